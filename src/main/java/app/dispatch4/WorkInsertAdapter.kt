package app.dispatch4

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.Data

/**
 * Inserts (or replaces) the progress of a work spec in WorkManager's WorkProgress table. kind is the
 * number the caller gives this adapter (4: work progress).
 */
class WorkInsertAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<WorkProgress>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: WorkProgress) {
        statement.bindString(1, entity.workSpecId)
        statement.bindBlob(2, Data.toByteArrayInternal(entity.progress))
    }
}
