// Stand-in for the shrunk build's name of the transport runtime's SQLite event store (SQLiteEventStore):
// its database, wall clock and config, with the members the merged code calls.
package z3

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class h_2(
    private val helper: SQLiteOpenHelper,
    /** The wall clock. */
    @JvmField val U: r4.a_2,
    @JvmField val W: Config,
) : d_2 {
    /** The store's settings: [d] is how long an event is kept, in milliseconds. */
    class Config(@JvmField val d: Long)

    /** The database. */
    fun c(): SQLiteDatabase = helper.writableDatabase

    /** Runs [work] on the database in one transaction. */
    fun g(work: (SQLiteDatabase) -> Any?): Any? {
        // The database is fetched once, with no retry, while the transport runtime's store retries
        // while the database is locked.
        val database = c()
        database.beginTransaction()
        try {
            val result = work(database)
            database.setTransactionSuccessful()
            return result
        } finally {
            database.endTransaction()
        }
    }

    /** Adds [count] events of [logSource] dropped for [reason] to its counter. */
    fun k(count: Int, reason: v3.c_2, logSource: String) {
        g { database ->
            val args = arrayOf<Any>(count, logSource, reason.ordinal)
            val known = u(database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", arrayOf(logSource, reason.ordinal.toString()))) { it.moveToNext() }
            if (known == true) {
                database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", args)
            } else {
                database.execSQL("INSERT INTO log_event_dropped (events_dropped_count, log_source, reason) VALUES (?, ?, ?)", args)
            }
        }
    }

    companion object {
        /** Runs [read] on [cursor], then closes it. */
        @JvmStatic
        fun u(cursor: Cursor, read: (Cursor) -> Any?): Any? = cursor.use(read)
    }
}
