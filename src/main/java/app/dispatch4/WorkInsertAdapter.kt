package app.dispatch4

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import androidx.work.Data
import androidx.work.impl.model.WorkTag

/** The insertion adapter under the name the WorkTag DAO's copy (DispatchHelper) uses. */
typealias EntityInserter = WorkInsertAdapter

/**
 * The insertion adapters of WorkManager's tables, chosen by kind: 4 inserts (or replaces) the
 * progress of a work spec in WorkProgress, 6 inserts a tag of a work spec into WorkTag (a tag
 * already there is kept).
 */
class WorkInsertAdapter(database: RoomDatabase, @JvmField val kind: Int) : EntityInsertionAdapter<Any>(database) {
    override fun createQuery(): String = when (kind) {
        6 -> "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)"
        else -> "INSERT OR REPLACE INTO `WorkProgress` (`work_spec_id`,`progress`) VALUES (?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            6 -> {
                val workTag = entity as WorkTag
                statement.bindString(1, workTag.tag)
                statement.bindString(2, workTag.workSpecId)
            }
            else -> {
                val workProgress = entity as WorkProgress
                statement.bindString(1, workProgress.workSpecId)
                statement.bindBlob(2, Data.toByteArrayInternal(workProgress.progress))
            }
        }
    }
}
