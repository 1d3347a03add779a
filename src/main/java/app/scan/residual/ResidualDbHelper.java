/*
 * Opens the residual-path SQLite file at version 1 and creates its tables inside one transaction.
 * pathquery and path_query_tmp share a schema keyed by a unique directory text, while langalert
 * and langname store unique text values under integer ids.
 */
package app.scan.residual;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ResidualDbHelper extends SQLiteOpenHelper {

    public ResidualDbHelper(Context context) {
        // Version 1 is the version Android compares with the one stored in the file to decide
        // whether onUpgrade runs.
        super(context, "mf_residual.db", (SQLiteDatabase.CursorFactory) null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.beginTransaction();

        // dir is UNIQUE, so inserting a row for a directory that is already stored fails unless
        // the insert names a conflict strategy. The numeric columns default to 0 when omitted.
        database.execSQL("create table if not exists pathquery (\npathid            integer default (0),\ndir              text unique,\nrescode           integer default (0),\ncleantype         integer default (0),\ncontenttype       integer default (0),\ncleanadv          integer default (0),\ndirs              text,\npkgs              text,\nrepkgs            text,\nlangnamealert     text,\nsubdirs           text,\ncleantime         integer default (0),\nsuffixinfo        text,\nunincleantime     integer default (0),\nut        integer default (0),\nstat              integer default (0)\n);\n");

        // Same columns and constraints as pathquery, so rows can be copied between the two tables
        // column for column.
        database.execSQL("create table if not exists path_query_tmp (\npathid            integer default (0),\ndir              text unique,\nrescode           integer default (0),\ncleantype         integer default (0),\ncontenttype       integer default (0),\ncleanadv          integer default (0),\ndirs              text,\npkgs              text,\nrepkgs            text,\nlangnamealert     text,\nsubdirs           text,\ncleantime         integer default (0),\nsuffixinfo        text,\nunincleantime     integer default (0),\nut        integer default (0),\nstat              integer default (0)\n);\n");

        database.execSQL("create table if not exists langalert (\n_id      integer primary key default (0),\nalert    text unique\n);");

        // name is UNIQUE, so each language name can be stored only once.
        database.execSQL("create table if not exists langname (\n_id     integer primary key default (0),\nname    text unique\n);");

        database.setTransactionSuccessful();
        database.endTransaction();
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
