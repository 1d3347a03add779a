package scandata.dao;

/**
 * The data access object of ScanCacheDB2's four scan-cache tables; ScanCacheDB2_Impl names it
 * (it needs no type converters). No caller queries through it.
 */
public interface ScanCacheDao {
}
