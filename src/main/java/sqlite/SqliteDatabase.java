/*
 * Database contract covering transactions, raw and bound queries, compiled statements and checks
 * on open and transaction state.
 */
package sqlite;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.io.Closeable;

public interface SqliteDatabase extends Closeable {

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    void execSql(String sql);

    void yieldIfContended();

    Cursor rawQuery(String sql);

    Cursor query(SqlQuery query);

    /**
     * The CancellationSignal lets a caller cancel this query while it is still running.
     */
    Cursor queryWithSignal(SqlQuery query, CancellationSignal signal);

    boolean isWriteAheadEnabled();

    SqliteStatement compileStatement(String sql);

    boolean isOpen();

    boolean inTransaction();
}
