/*
 * Data-access contract for PageRecord rows: batch insert and delete, lookup or removal by group,
 * and a type-and-time query.
 */
package app.storage.db.page;

import java.util.List;

public interface RecycleDao {
    void delete(PageRecord... images);
    void insert(PageRecord... images);
    void deleteByGroup(String group);
    List<PageRecord> queryByGroup(String group);
    List<PageRecord> queryBefore(int type, long timestamp);
}
