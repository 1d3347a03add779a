package trade.cleanup.matrices.photocleaning.recycle.db.image;

import android.content.Context;

import u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u932u938u902u930;
import u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u932u94du915u942u932u91f;

import app.common.StringDecoder;
import app.storage.db.page.RecycleDao;

public abstract class ImageRecycleDatabase extends u932u94du915u942u932u91f {


    public static final String DB_NAME = StringDecoder.decode("");

    public static ImageRecycleDatabase INSTANCE = null;

    public abstract RecycleDao recycleDao();

    public static ImageRecycleDatabase getInstance(Context context) {

        if (INSTANCE == null) {

            if (context == null) return null;

            synchronized (ImageRecycleDatabase.class) {

                if (INSTANCE == null) {

                    u932u94du915u942u932u91f.u915u932 builder = u932u938u902u930.कल(context.getApplicationContext(), ImageRecycleDatabase.class, DB_NAME);
                    builder.सआिसं(MIGRATION_1_2);

                    builder.ल्ंरटस्ि();
                    INSTANCE = (ImageRecycleDatabase) builder.ललि();
                }
            }
        }

        return INSTANCE;
    }


    public static final u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u91fu932u93fu932u930u932.u915u932 MIGRATION_1_2 = new u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u91fu932u93fu932u930u932.u915u932(1, 2) {
        @Override
        public void कल(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 database) {
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
        }
    };
}
