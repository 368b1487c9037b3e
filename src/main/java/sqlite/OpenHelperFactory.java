/*
 * Single-method factory turning a SupportSQLiteOpenHelper.Configuration into an OpenHelper.
 */
package sqlite;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public interface OpenHelperFactory {
    OpenHelper createOpenHelper(SupportSQLiteOpenHelper.Configuration config);
}
