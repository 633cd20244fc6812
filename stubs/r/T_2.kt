// Stand-in for the shrunk build's name of the transport runtime's query of the transport contexts that
// have stored events (loadActiveContexts), run by the event store in a transaction.
package r

import android.database.sqlite.SQLiteDatabase

class T_2 : (SQLiteDatabase) -> Any? {
    /**
     * Reads only a name per context from events. The transport runtime joins transport_contexts
     * for each context's backend name, priority and extras.
     */
    override fun invoke(database: SQLiteDatabase): Any? =
        z3.h_2.u(database.rawQuery("SELECT DISTINCT transport_name FROM events", arrayOf())) { cursor ->
            val contexts = ArrayList<s3.j_2>()
            while (cursor.moveToNext()) contexts.add(s3.j_2(cursor.getString(0)))
            contexts
        }
}
