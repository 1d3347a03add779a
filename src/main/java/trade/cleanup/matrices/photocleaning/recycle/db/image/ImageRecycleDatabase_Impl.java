package trade.cleanup.matrices.photocleaning.recycle.db.image;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u906u938u942u902u93fu915;
import u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u917u942u91fu94du91fu902u907;
import u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u92cu942u932u938.u91fu902u930u902u915u932_2;
import u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u930u938u932u94du932u902u932u907;

import app.common.StringDecoder;
import app.storage.db.page.PageDaoImpl;
import app.storage.db.page.RecycleDao;

public final class ImageRecycleDatabase_Impl extends ImageRecycleDatabase {

    public volatile RecycleDao recycleDao;

    @Override
    public u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u930u92cu94du938u917u915_2 रबसकसरइकल(u906u938u942u902u93fu915 configuration) {
        final u917u942u91fu94du91fu902u907 _openCallback = new u917u942u91fu94du91fu902u907(configuration, new u917u942u91fu94du91fu902u907.u915u932(2) {
            @Override
            public void कल(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 _db) {
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
            }

            @Override
            public void सआिसं(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 _db) {
                _db.execSQL(StringDecoder.decode(""));
            }

            // Notifies the registered callbacks that the database was created.
            @Override
            public void रब्सगक(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 _db) {
                if (ImageRecycleDatabase_Impl.this.टंरंकल != null) {
                    for (int _i = 0, _size = ImageRecycleDatabase_Impl.this.टंरंकल.size(); _i < _size; _i++) {
                        ImageRecycleDatabase_Impl.this.टंरंकल.get(_i).कल(_db);
                    }
                }
            }

            // Keeps the opened database, sets up invalidation tracking and notifies the registered callbacks.
            @Override
            public void ललि(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 _db) {
                ImageRecycleDatabase_Impl.this.कल = _db;
                ImageRecycleDatabase_Impl.this.टग(_db);
                if (ImageRecycleDatabase_Impl.this.टंरंकल != null) {
                    for (int _i = 0, _size = ImageRecycleDatabase_Impl.this.टंरंकल.size(); _i < _size; _i++) {
                        ImageRecycleDatabase_Impl.this.टंरंकल.get(_i).रब्सगक(_db);
                    }
                }
            }

            @Override
            public void रबसकसरइकल(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 _db) {
                u91fu902u930u902u915u932.u92cu94du93fu930u915u91fu938u94d.u92cu942u932u938.u930u92cu94du938u917u915_2.कल(_db);
            }

            @Override
            public void ल्ंरटस्ि(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 _db) {
            }

            // Compares the expected table layout with the one read from the database.
            @Override
            public void गर्ल्इरकल(u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u938u906u93fu938u902 _db) {
                final HashMap<String, u91fu902u930u902u915u932_2.u915u932> _columnsImageRecycle = new HashMap<String, u91fu902u930u902u915u932_2.u915u932>(10);
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), true, 1));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), true, 0));
                _columnsImageRecycle.put(StringDecoder.decode(""), new u91fu902u930u902u915u932_2.u915u932(StringDecoder.decode(""), StringDecoder.decode(""), false, 0));
                final HashSet<u91fu902u930u902u915u932_2.u938u906u93fu938u902> _foreignKeysImageRecycle = new HashSet<u91fu902u930u902u915u932_2.u938u906u93fu938u902>(0);
                final HashSet<u91fu902u930u902u915u932_2.u932u932u93f_2> _indicesImageRecycle = new HashSet<u91fu902u930u902u915u932_2.u932u932u93f_2>(0);
                final u91fu902u930u902u915u932_2 _infoImageRecycle = new u91fu902u930u902u915u932_2(StringDecoder.decode(""), _columnsImageRecycle, _foreignKeysImageRecycle, _indicesImageRecycle);
                final u91fu902u930u902u915u932_2 _existingImageRecycle = u91fu902u930u902u915u932_2.कल(_db, StringDecoder.decode(""));
                if (!_infoImageRecycle.equals(_existingImageRecycle)) {
                    throw new IllegalStateException(StringDecoder.decode("")
                            + _infoImageRecycle + StringDecoder.decode("")
                            + _existingImageRecycle);
                }
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        final u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u930u92cu94du938u917u915_2.u938u906u93fu938u902.u915u932 _sqliteConfigBuilder = u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u930u92cu94du938u917u915_2.u938u906u93fu938u902.कल(configuration.सआिसं);
        _sqliteConfigBuilder.रब्सगक(configuration.रब्सगक);
        _sqliteConfigBuilder.सआिसं(_openCallback);
        final u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u930u92cu94du938u917u915_2.u938u906u93fu938u902 _sqliteConfig = _sqliteConfigBuilder.कल();
        final u91fu902u930u902u915u932.u91fu93fu93fu938u932u932.u915u932.u930u92cu94du938u917u915_2 _helper = configuration.कल.कल(_sqliteConfig);
        return _helper;
    }

    @Override
    public u930u938u932u94du932u902u932u907 ल्ंरटस्ि() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new u930u938u932u94du932u902u932u907(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""));
    }


    // Lazily creates the DAO once per database instance.
    @Override
    public RecycleDao recycleDao() {
        if (recycleDao != null) {
            return recycleDao;
        } else {
            synchronized(this) {
                if(recycleDao == null) {
                    recycleDao = new PageDaoImpl(this);
                }
                return recycleDao;
            }
        }
    }
}
