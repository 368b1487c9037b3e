/*
 * Extends the program adapter with statement execution, forwarding update/delete and single-long
 * queries to the wrapped SQLiteStatement.
 */
package app.sqlite

import android.database.sqlite.SQLiteStatement
import sqlite.SqliteStatement

public class FrameworkSQLiteStatement(delegate: SQLiteStatement) : FrameworkSQLiteProgram(delegate), SqliteStatement {

    /**
     * Kept as its own field because the superclass holds the delegate privately and only as
     * SQLiteProgram.
     */
    private val delegate: SQLiteStatement = delegate

    override fun executeUpdateDelete(): Int {
        return delegate.executeUpdateDelete()
    }

    override fun simpleQueryForLong(): Long {
        return delegate.simpleQueryForLong()
    }
}
