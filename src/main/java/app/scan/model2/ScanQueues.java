/*
 * Holds process-wide concurrent state: fourteen queues of FileEntry items, a map from long ids to
 * entry lists, and six maps from path strings to integer counts. Every field is static, so all
 * callers share the same contents. The singleton instance serves to call clear, which empties each
 * structure in turn.
 */
package app.scan.model2;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

/** Shared queues and counters for {@link FileEntry} items. */
public final class ScanQueues
{
	/**
	 * The instance carries no state of its own; clear only touches the static fields.
	 */
	public static final ScanQueues cleaner = new ScanQueues();
	public static final ConcurrentLinkedQueue<FileEntry> pendingChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> doneChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> failedChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> retryChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> skippedChmods = new ConcurrentLinkedQueue<>();
	/**
	 * currentChmods and nextChmods are not final, so other code may assign new queues; clear
	 * empties whichever queues they reference when it runs.
	 */
	public static ConcurrentLinkedQueue<FileEntry> currentChmods = new ConcurrentLinkedQueue<>();
	public static ConcurrentLinkedQueue<FileEntry> nextChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> rootChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> childChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> ownerChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> groupChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> modeChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> recursiveChmods = new ConcurrentLinkedQueue<>();
	public static final ConcurrentLinkedQueue<FileEntry> finishedChmods = new ConcurrentLinkedQueue<>();
	/**
	 * Like the count maps below, this reference is not final, so it can be replaced as well as
	 * cleared.
	 */
	public static ConcurrentHashMap<Long, ArrayList<FileEntry>> chmodsById = new ConcurrentHashMap<>();
	public static ConcurrentHashMap<String, Integer> countByPathA = new ConcurrentHashMap<>();
	public static ConcurrentHashMap<String, Integer> countByPathB = new ConcurrentHashMap<>();
	public static ConcurrentHashMap<String, Integer> countByPathC = new ConcurrentHashMap<>();
	public static ConcurrentHashMap<String, Integer> countByPathD = new ConcurrentHashMap<>();
	public static ConcurrentHashMap<String, Integer> countByPathE = new ConcurrentHashMap<>();
	public static ConcurrentHashMap<String, Integer> countByPathF = new ConcurrentHashMap<>();
	/**
	 * Each structure is emptied by its own call, so the whole set is not cleared as one atomic
	 * step; an item added concurrently to a structure that was already cleared remains there.
	 */
	public final void clear() {
		pendingChmods.clear();
		doneChmods.clear();
		failedChmods.clear();
		retryChmods.clear();
		skippedChmods.clear();
		currentChmods.clear();
		nextChmods.clear();
		rootChmods.clear();
		childChmods.clear();
		ownerChmods.clear();
		groupChmods.clear();
		modeChmods.clear();
		recursiveChmods.clear();
		finishedChmods.clear();
		// The lists held as values are dropped together with the map entries rather than emptied
		// one by one.
		chmodsById.clear();
		countByPathA.clear();
		countByPathB.clear();
		countByPathC.clear();
		countByPathD.clear();
		countByPathE.clear();
		countByPathF.clear();
	}

}
