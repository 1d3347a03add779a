/*
 * Builds RuleConfig rules for a set of directories. It first reads cached rows from a content
 * provider, then asks a remote query service about directories still unresolved, falling back to a
 * process-wide in-memory map. Remote answers are merged into the static records map, which flush
 * later writes to the provider in batches of 200 before emptying it. queryRecords keys results by
 * normalized dir and sets level 3 for provider rows and level 1 for remote or in-memory records.
 * loadDirs re-keys them by the caller's own path. A Cancelable is polled between steps, so work
 * can stop early.
 */
package app.cleaner;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.config3.CacheRecord;
import app.config3.RuleConfig;
import app.device.DeviceInfo;
import app.device.UrlKt;
import app.provider.CleanerProvider;
import app.net.query.QueryClient;
import app.storage2.CollectionJoiner;
import app.storage2.LanguageUtils;
import app.storage2.PathHelper;

public class DirScanCache {

	/**
	 * Polled between phases and inside loops; once it returns true, queryRecords returns null at
	 * its next check.
	 */
	public interface Cancelable {
		boolean isCancelled();
	}
	
	/**
	 * Shared by all instances and guarded by synchronizing on the map itself; every access in this
	 * class takes that lock.
	 */
	public static HashMap<String, CacheRecord> records = new HashMap<String, CacheRecord>(); 
	
	/**
	 * Reassigned from UrlKt.isEnabled() at the start of each queryRecords call. When true, the
	 * remote request and the follow-up lookups use the caller's original paths instead of
	 * normalized ones.
	 */
	public static boolean useRealPaths = false;
	
	public static CacheRecord getCached(String dir) {
		synchronized (records) {
			return records.get(dir);
		}
	}
	
	/**
	 * Writes every cached record to the provider while holding the records lock, so lookups wait
	 * until it finishes. If a full batch insert throws, its items are not cleared and are sent
	 * again with the next batch or with the remainder.
	 */
	public static void flush(Context context) {
		Uri uri = CleanerProvider.uriWithLimit(200);
		ArrayList<ContentValues> items = new ArrayList<ContentValues>();
		ContentValues[] values;
		synchronized (records) {
			if (records.isEmpty()) {
				return;
			}
			for (CacheRecord rec: records.values()) {
				items.add(rec.toContentValues());
				// Sends a batch each time the list reaches a multiple of 200. For example, 450
				// records trigger inserts at 200 and 400 (if the first succeeded), then 50 in the
				// remainder step.
				if (items.size() % 200 == 0) {
					values = items.toArray(new ContentValues[items.size()]);
                    try {
                        context.getContentResolver().bulkInsert(uri, values);
                        items.clear();
                    }
                    catch (Exception e) { }
				}
			}
			if (!items.isEmpty()) {
				values = items.toArray(new ContentValues[items.size()]);
                try {
                    context.getContentResolver().bulkInsert(uri, values);
                }
                catch (Exception e) { }
                items.clear();
			}
			// Emptied whether or not the inserts succeeded, so records from a failed insert are
			// dropped from memory.
			records.clear();
		}
	}

	public Cancelable cancelCheck = null;

	public DirScanCache(Cancelable cancelCheck) {
		this.cancelCheck = cancelCheck;
	}

	/**
	 * Returns the rules keyed by relativePath, the caller's original spelling, instead of the
	 * normalized dir. A null or empty result from queryRecords is passed through unchanged.
	 * Cancellation mid-loop returns the entries copied so far.
	 */
	public HashMap<String, RuleConfig> loadDirs(Context context, Set<String> dirlist, long ut) {
		HashMap<String, RuleConfig> ret = new HashMap<String, RuleConfig>();
		HashMap<String, RuleConfig> map = queryRecords(context, dirlist);
		if (map == null || map.isEmpty()) {
			return map;
		}
		for (RuleConfig dirRecord: map.values()) {
		    if (cancelCheck != null && cancelCheck.isCancelled()) {
                break;
            }
			if (TextUtils.isEmpty(dirRecord.relativePath)) {
				throw new RuntimeException("no relatvie path for " + dirRecord);
			}
			ret.put(dirRecord.relativePath, dirRecord);
		}
		return ret;
	}
	
	public HashMap<String, RuleConfig> queryRecords(Context context, Set<String> dirs) {

		System.currentTimeMillis();
		useRealPaths = UrlKt.isEnabled();
		
		if (dirs == null || dirs.isEmpty()) {
			return null;
		}
		
		// Copies the input so the caller's set is never modified.
		Set<String> dirlist = new HashSet<String>(dirs);
		HashMap<String, String> dirMap = new HashMap<String, String>();
		String tmp;
		// Maps each normalized path to the caller's path. If two inputs normalize to the same
		// path, the one iterated later wins.
		for (String dir: dirlist) {
			tmp = PathHelper.utils.normalizePath(dir);
			dirMap.put(tmp, dir);
		}
	    if (cancelCheck != null && cancelCheck.isCancelled()) {
	        return null;
	    }
		// From here on, dirlist holds only the normalized keys.
		dirlist.clear();
		dirlist.addAll(dirMap.keySet());
		
		String joined = CollectionJoiner.join(dirlist, true);
		
		HashMap<String, RuleConfig> ret = new HashMap<String, RuleConfig>();

		Uri uri = CleanerProvider.uriWithLimit(200);
		// Only rows whose ut is positive and not later than the current time are read.
		String selection = "(dir in (" + joined + ")) and (ut>0) and (ut<=" + System.currentTimeMillis() + ")";
			
		CacheRecord item;
		int pathId;
		String dir;
		int rescode;
		int cleanType;
		int contentType;
		int cleanAdv;
		String dirsValue;
		String pkgs;
		String repkgs;
		String rawData;
		String subdirs;
		int cleanTime;
		String suffixInfo;
		int uninCleanTime;
		
		Cursor cursor = null;
		// Any exception while querying or reading ends the scan silently. Rows added to ret before
		// it are kept, and the cursor is still closed below.
		try {
		    cursor = context.getContentResolver().query(uri, null, selection, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    while (true) {
                        if (cancelCheck != null && cancelCheck.isCancelled()) {
                            break;
                        }
                        // Each column is read only when the cursor has it; a missing column leaves
                        // the default 0 or null.
                        pathId = 0;
                        tmp = "pathid";
                        int index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            pathId = cursor.getInt(index);
                        }
                        dir = null;
                        tmp = "dir";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            dir = cursor.getString(index);
                        }
                        rescode = 0;
                        tmp = "rescode";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            rescode = cursor.getInt(cursor.getColumnIndex(tmp));
                        }
                        cleanType = 0;
                        tmp = "cleantype";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            cleanType = cursor.getInt(cursor.getColumnIndex(tmp));
                        }
                        contentType = 0;
                        tmp = "contenttype";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            contentType = cursor.getInt(cursor.getColumnIndex(tmp));
                        }
                        cleanAdv = 0;
                        tmp = "cleanadv";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            cleanAdv = cursor.getInt(index);
                        }
                        dirsValue = null;
                        tmp = "dirs";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            dirsValue = cursor.getString(index);
                        }
                        pkgs = null;
                        tmp = "pkgs";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            pkgs = cursor.getString(index);
                        }
                        repkgs = null;
                        tmp = "repkgs";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            repkgs = cursor.getString(index);
                        }
                        rawData = null;
                        tmp = "langnamealert";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            rawData = cursor.getString(index);
                        }
                        subdirs = null;
                        tmp = "subdirs";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            subdirs = cursor.getString(index);
                        }
                        cleanTime = 0;
                        tmp = "cleantime";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            cleanTime = cursor.getInt(index);
                        }
                        suffixInfo = null;
                        tmp = "suffixinfo";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            suffixInfo = cursor.getString(index);
                        }
                        uninCleanTime = 0;
                        tmp = "unincleantime";
                        index = cursor.getColumnIndex(tmp);
                        if (index > -1) {
                            uninCleanTime = cursor.getInt(index);
                        }
                        // Column names and fields differ in places: cleanadv fills priority and
                        // langnamealert fills rawData.
                        RuleConfig dirRecord = new RuleConfig();
                        dirRecord.pathId = pathId;
                        dirRecord.dir = dir;
                        dirRecord.rescode = rescode;
                        dirRecord.cleanType = cleanType;
                        dirRecord.contentType = contentType;
                        dirRecord.priority = cleanAdv;
                        dirRecord.dirs = dirsValue;
                        dirRecord.pkgs = pkgs;
                        dirRecord.repkgs = repkgs;
                        dirRecord.rawData = rawData;
                        dirRecord.subdirs = subdirs;
                        dirRecord.cleanTime = cleanTime;
                        dirRecord.suffixInfo = suffixInfo;
                        dirRecord.uninCleanTime = uninCleanTime;

                        // The row's dir must be one of the normalized keys. Otherwise the
                        // RuntimeException is caught by the outer handler, which stops reading
                        // further rows.
                        dirRecord.relativePath = dirMap.get(dirRecord.dir);
                        if (TextUtils.isEmpty(dirRecord.relativePath)) {
                            throw new RuntimeException("can't find real dir map for " + dirRecord.dir);
                        }
                        // Level 3 marks rules from the provider; those built from remote or
                        // in-memory records get level 1. The parse calls run only after every
                        // field is set.
                        dirRecord.level = 3;
                        dirRecord.parseDirs();
                        dirRecord.parseCleanTime();
                        dirRecord.parseRepkgs();
                        dirRecord.parseSuffix();
                        ret.put(dirRecord.dir, dirRecord);

                        if (!cursor.moveToNext()) {
                            break;
                        }
                    }
                }
            }

        }
        catch (Throwable e) {
        }
        if (cursor != null) {
            try {
                cursor.close();
            }
            catch (Throwable e) {
            }
        }
		
		if (cancelCheck != null && cancelCheck.isCancelled()) {
		    return null;
		}
		
		// Whatever remains was not found in the provider and needs a remote or in-memory lookup.
		dirlist.removeAll(ret.keySet());
		
		if (dirlist.isEmpty()) {
			return ret;
		}
		
		List<String> requestDirs = new ArrayList<String>();
		// requestDirs keeps every unresolved dir in request form, even those cached in memory.
		// dirlist is trimmed next only to decide whether any remote call is needed.
		if (useRealPaths) {
			for (String dir1: dirlist) {
				requestDirs.add(dirMap.get(dir1));
			}
		}
		else {
			requestDirs.addAll(dirlist);
		}
		
		// If every unresolved dir is already cached in memory, dirlist becomes empty and no remote
		// request is made.
		synchronized (records) {
			dirlist.removeAll(records.keySet());
		}
		
		Map<String, CacheRecord> checked = null;
		QueryClient queryClient = new QueryClient();

		SystemClock.elapsedRealtime();
		
		if (!dirlist.isEmpty()) {
			
			int pageSize = 200;
			List<String> parts = new ArrayList<String>();
			int total = requestDirs.size();
			int processed = 0;
			Map<String, String> params = null;
			for (String dir1: requestDirs) {
			    if (cancelCheck != null && cancelCheck.isCancelled()) {
			        return null;
			    }
				processed += 1;
				parts.add(dir1);
				// Sends a page every 200 dirs and at the last one. For example, 450 dirs produce
				// requests of 200, 200 and 50.
				if (processed % pageSize == 0 || processed == total) {
					// Device parameters are rebuilt for each page. A page that throws is skipped,
					// and its dirs are still cleared so later pages go on.
					try {
						params = DeviceInfo.instance.create().params(context);
						Map<String, CacheRecord> map = queryClient.queryFileInfo(parts,LanguageUtils.getLocaleTag(), params);
						if (map != null) {
						    if (checked == null) {
						        checked = new HashMap<String, CacheRecord>();
						    }
							checked.putAll(map);
						}
					}
					catch (Exception e) {
					}
					parts.clear();
				}
			}
			// If no page returned anything, the lookups below fall back to the memory cache and
			// the local hits found above are kept.
			if (checked == null) {
				checked = new HashMap<String, CacheRecord>();
			}
		}
		else {
			checked = new HashMap<String, CacheRecord>();
		}
		
		// The remote answer takes precedence over the in-memory cache. Dirs found in neither are
		// simply left out of the result.
		List<CacheRecord> foundItems = new ArrayList<CacheRecord>();
		for (String dir1: requestDirs) {
			item = checked.get(dir1);
			if (item == null) {
				item = DirScanCache.getCached(dir1);
			}
			if (item == null) {
				continue;
			}
			foundItems.add(item);
		}

	    if (cancelCheck != null && cancelCheck.isCancelled()) {
	        return null;
	    }
		
		// Merges remote answers into the shared map so later calls and flush can use them.
		if (!checked.isEmpty()) {
			synchronized (records) {
				records.putAll(checked);
			}
		}
		
		// Only this path sets extraDirs, and dirsAlt fills dirs. Unlike the provider loop, a dir
		// that has no normalized key throws out of this method.
		for (CacheRecord item1: foundItems) {
			
			RuleConfig dirRecord = new RuleConfig();
			dirRecord.pathId = item1.pathId;
			dirRecord.dir = item1.dir;
			dirRecord.rescode = item1.rescode;
			dirRecord.cleanType = item1.cleanType;
			dirRecord.contentType = item1.contentType;
			dirRecord.priority = item1.cleanAdv;
			dirRecord.dirs = item1.dirsAlt;
			dirRecord.pkgs = item1.pkgs;
			dirRecord.repkgs = item1.repkgs;
			dirRecord.rawData = item1.langNameAlert;
			dirRecord.extraDirs = item1.extraDirs;
			dirRecord.subdirs = item1.subdirs;
			dirRecord.cleanTime = item1.cleanTime;
			dirRecord.suffixInfo = item1.suffixInfo;
			dirRecord.uninCleanTime = item1.uninCleanTime;

			dirRecord.relativePath = dirMap.get(dirRecord.dir);
			if (TextUtils.isEmpty(dirRecord.relativePath)) {
				throw new RuntimeException("can't find real dir map for " + dirRecord.dir);
			}
			dirRecord.level = 1;
			dirRecord.parseDirs();
			dirRecord.parseCleanTime();
			dirRecord.parseRepkgs();
			dirRecord.parseSuffix();
			
			ret.put(dirRecord.dir, dirRecord);
		}
		// Clearing checked leaves records intact, since putAll copied the entries into that map.
		checked.clear();

		System.currentTimeMillis();
		return ret;
	}
}
