package androidx.room

import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

/**
 * Room's pooled query (RoomSQLiteQuery) under its renamed name, as the first commit's copies of the
 * WorkManager and preference DAOs use it: a = acquire, l = bind a string (null binds null), f = release.
 */
class y_2 private constructor(private val query: RoomSQLiteQuery) :
    SupportSQLiteQuery by query, SupportSQLiteProgram by query {

    fun l(index: Int, value: String?) = if (value == null) query.bindNull(index) else query.bindString(index, value)

    fun f() = query.release()

    fun release() = query.release()

    companion object {
        @JvmStatic
        fun a(argCount: Int, sql: String): y_2 = y_2(RoomSQLiteQuery.acquire(sql, argCount))
    }
}
