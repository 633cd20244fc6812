// Stand-in for the shrunk build's name of the transport runtime's reader of the dropped-event counts
// (log_source, reason, events_dropped_count rows) into client metrics; kind 7 is that reader.
package d0

import android.database.Cursor

class P_2(
    private val store: z3.h_2,
    private val counts: HashMap<Any?, Any?>,
    private val builder: v3.b_2,
    private val kind: Int,
) : (Cursor) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cursor: Cursor): Any? {
        while (cursor.moveToNext()) {
            val perSource = counts.getOrPut(cursor.getString(0)) { ArrayList<Any?>() } as ArrayList<Any?>
            perSource.add(v3.c_2.entries.getOrNull(cursor.getInt(1)) to cursor.getLong(2))
        }
        builder.U = counts.map { (logSource, dropped) -> logSource to dropped }
        return builder.build()
    }
}
