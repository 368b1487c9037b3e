package app.dispatch4

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/** The shared statement under the name the WorkTag DAO's copy (DispatchHelper) uses. */
typealias SharedStatement = WorkStatement

/**
 * The delete statements of WorkManager's tables, chosen by kind: 2 deletes the progress of one work
 * spec (bound to its id), 3 deletes all progress, 19 deletes the tags of one work spec.
 */
class WorkStatement(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        2 -> "DELETE from WorkProgress where work_spec_id=?"
        19 -> "DELETE FROM worktag WHERE work_spec_id=?"
        else -> "DELETE FROM WorkProgress"
    }
}
