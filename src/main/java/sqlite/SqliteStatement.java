/*
 * Program that can also run an update or delete and return a single long result.
 */
package sqlite;

public interface SqliteStatement extends SqliteProgram {
    int executeUpdateDelete();

    long simpleQueryForLong();
}
