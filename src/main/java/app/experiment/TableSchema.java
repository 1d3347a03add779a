package app.experiment;

import android.database.sqlite.SQLiteDatabase;

/** A table's schema: the SQL that creates it and its upgrade step (DatabaseSchema is the m_t table's). */
public interface TableSchema {
    String createSql();

    void migrate(SQLiteDatabase db, int oldVer, int newVer);
}
