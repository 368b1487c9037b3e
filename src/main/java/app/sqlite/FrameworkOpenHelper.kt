/*
 * Opens a framework-backed SQLite database lazily on first request, and closes it only if it was
 * ever created.
 */
package app.sqlite

import android.content.Context
import kotlin.Lazy
import sqlite.OpenHelper
import sqlite.OpenHelperCallback
import sqlite.SqliteDatabase

public class FrameworkOpenHelper(
    private val context: Context, 
    public val name: String?, 
    private val callback: OpenHelperCallback, 
    private val useWriteAheadLogging: Boolean, 
    private val useNoBackupDirectory: Boolean
) : OpenHelper {

    /**
     * The constructor options are kept here until the first writableDatabase call builds the
     * database.
     */
    private val delegate: Lazy<FrameworkSQLiteDatabase> = lazy {
        FrameworkSQLiteDatabase(context, name, callback, useWriteAheadLogging, useNoBackupDirectory)
    }

    private var closed: Boolean = false

    public fun writableDatabase(): SqliteDatabase {
        return delegate.value.openDatabase(true)
    }

    override fun close() {
        // Checking isInitialized keeps close() from building a database just to close it.
        if (delegate.isInitialized()) {
            delegate.value.close()
        }
    }
}
