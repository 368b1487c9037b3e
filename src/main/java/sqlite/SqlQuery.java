/*
 * Pairs SQL text with a step that binds that query's arguments onto a SqliteProgram.
 */
package sqlite;

public interface SqlQuery {

    String getSql();

    void bindTo(SqliteProgram program);
}
