/*
 * Holds one shared Room database for recycle records and hands out its RecycleDao. getInstance
 * builds it lazily under a class-level lock, and the builder registers a migration that brings a
 * version-1 database to version 2 with two SQL statements. Queries are allowed on the main thread.
 */
package trade.cleanup.matrices.photocleaning.recycle.db.image;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.common.StringDecoder;
import app.storage.db.page.RecycleDao;

public abstract class ImageRecycleDatabase extends RoomDatabase {


    public static final String DB_NAME = StringDecoder.decode("");

    public static ImageRecycleDatabase INSTANCE = null;

    public abstract RecycleDao recycleDao();

    /**
     * Returns null when no instance exists yet and context is null. The second null check inside
     * the lock stops two racing threads from each building a database.
     */
    public static ImageRecycleDatabase getInstance(Context context) {

        if (INSTANCE == null) {

            if (context == null) return null;

            synchronized (ImageRecycleDatabase.class) {

                if (INSTANCE == null) {

                    // Using the application context keeps the shared instance from holding on to
                    // an Activity.
                    RoomDatabase.Builder builder = Room.databaseBuilder(context.getApplicationContext(), ImageRecycleDatabase.class, DB_NAME);
                    builder.addMigrations(MIGRATION_1_2);

                    builder.allowMainThreadQueries();
                    INSTANCE = (ImageRecycleDatabase) builder.build();
                }
            }
        }

        return INSTANCE;
    }


    /**
     * Room runs this when a database stored at version 1 is opened with schema version 2. The
     * statements run in the order listed.
     */
    public static final androidx.room.migration.Migration MIGRATION_1_2 = new androidx.room.migration.Migration(1, 2) {
        @Override
        public void migrate(androidx.sqlite.db.SupportSQLiteDatabase database) {
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
        }
    };
}
