package app.dispatch4

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

/**
 * The delete statements of WorkManager's WorkProgress table: kind 2 deletes the progress of one work
 * spec (bound to its id), kind 3 deletes all progress.
 */
class WorkStatement(database: RoomDatabase, @JvmField val kind: Int) : SharedSQLiteStatement(database) {
    override fun createQuery(): String = when (kind) {
        2 -> "DELETE from WorkProgress where work_spec_id=?"
        else -> "DELETE FROM WorkProgress"
    }
}
