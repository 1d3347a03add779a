/*
 * Supplies the create statement for table m_t. Because migrate is empty, a version change leaves
 * the existing table and its rows as they are.
 */
package app.experiment;

import android.database.sqlite.SQLiteDatabase;

public final class DatabaseSchema implements TableSchema {

    @Override
    public String createSql() {
        return "CREATE TABLE IF NOT EXISTS m_t (_id INTEGER PRIMARY KEY, m_n TEXT, m_i INTEGER, l_s_t INTEGER, c3 INTEGER, d TEXT);";
    }

    @Override
    public void migrate(SQLiteDatabase db, int oldVer, int newVer) {
        // no-op
    }
}
