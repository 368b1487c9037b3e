/*
 * Binds values to numbered parameters; bindDouble takes the value before the index, unlike the
 * other binders.
 */
package sqlite;

import java.io.Closeable;

public interface SqliteProgram extends Closeable {
    void bindLong(int i, long value);

    void bindBlob(int i, byte[] value);

    void bindDouble(double value, int i);

    void bindNull(int i);

    void bindString(int i, String value);
}
