package database

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Runs a query on a Room database with no cancellation signal, as the generated DAOs do. */
object DbQueries {

    @JvmStatic
    fun runRawQuery(database: RoomDatabase, query: SupportSQLiteQuery): Cursor = database.query(query, null)
}
