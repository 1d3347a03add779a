/*
 * Wraps the RecycleDao from the ImageRecycleDatabase instance so callers need no null checks: each
 * write becomes a no-op and each query returns an empty list when no DAO is available.
 */
package app.storage.db.page;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import trade.cleanup.matrices.photocleaning.recycle.db.image.ImageRecycleDatabase;

import app.common.StringDecoder;
import app.files.opener.DateHelper;

public class RecycleRepository {

    /**
     * Null when ImageRecycleDatabase.getInstance returns null; every method checks it before use.
     */
    public final RecycleDao dao;

    static {
        StringDecoder.decode("");
    }

    public RecycleRepository(Context context) {
        ImageRecycleDatabase database = ImageRecycleDatabase.getInstance(context.getApplicationContext());
        this.dao = database == null ? null: database.recycleDao();
    }

    /**
     * Builds a new repository on every call, and each one fetches the database instance again.
     */
    public static RecycleRepository create(Context context) {
        return new RecycleRepository(context.getApplicationContext());
    }

    public void insert(PageRecord... images) {
        if (dao != null) {
            dao.insert(images);
        }
    }

    public void delete(PageRecord... images) {
        if (dao != null) {
            dao.delete(images);
        }
    }

    public List<PageRecord> queryByGroup(String groupId) {
        List<PageRecord> result = dao != null ? dao.queryByGroup(groupId) : null;
        return result == null ? new ArrayList<>() : result;
    }

    public List<PageRecord> queryBefore(int type, long timestamp) {
        timestamp = DateHelper.threeDaysAgoMillis();
        List<PageRecord> result = dao != null ? dao.queryBefore(type, timestamp) : null;
        return result == null ? new ArrayList<>() : result;
    }

    public void deleteByGroup(String group) {
        if (dao != null) {
            dao.deleteByGroup(group);
        }
    }
}
