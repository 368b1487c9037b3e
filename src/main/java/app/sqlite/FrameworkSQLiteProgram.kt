/*
 * Adapts an Android SQLiteProgram to the SqliteProgram interface by forwarding each bind and close
 * call to it.
 */
package app.sqlite

import android.database.sqlite.SQLiteProgram
import sqlite.SqliteProgram

public open class FrameworkSQLiteProgram(delegate: SQLiteProgram) : SqliteProgram {

    private val delegate: SQLiteProgram = delegate

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun close() {
        delegate.close()
    }

    /**
     * This method takes the value first, unlike the other bind methods, and swaps the two for the
     * framework call, which takes the index first.
     */
    override fun bindDouble(value: Double, index: Int) {
        delegate.bindDouble(index, value)
    }
}
