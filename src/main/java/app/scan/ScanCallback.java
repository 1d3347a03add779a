/*
 * Wraps a caller's ScanListener so that a finished media scan first moves the entries gathered in
 * CacheQueues into the ScanGroups collections, then passes the result on. Any result, MEDIA or
 * LOG, clears MediaScanner.isScanning, which lets a later scan start. Progress events are checked
 * for null arguments and not forwarded.
 */
package app.scan;

import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;
import app.callback2.JunkCategory;
import app.callback2.ScanListener;
import app.queue.CacheQueues;
import app.scan.model.ScanType;
import app.scan.model2.FileEntry;
import app.scan.model2.ScanGroups;
import app.scan.model2.TypedScanResult;

public final class ScanCallback extends ScanListener {
	/**
	 * Receives every result after the queues are drained, always with a null result object and the
	 * original extras.
	 */
	public final ScanListener delegate;
	
	public ScanCallback(ScanListener delegate) {
		this.delegate = delegate;
	}
	
	@Override
	public void onResult(ScanType scanType, JunkCategory category, TypedScanResult result, Bundle extras) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");
		Intrinsics.checkNotNullParameter(category, "internalScanType");
		ScanListener cb = delegate;
		// Cleared before the category check, so either category of result ends the scanning state.
		MediaScanner.isScanning = false;
		JunkCategory cat = JunkCategory.MEDIA;
		// Only MEDIA results drain the queues; a LOG result is forwarded unchanged.
		if (category == cat) {
			CacheQueues cq = CacheQueues.instance;
			java.util.Iterator it;
			// Image, video and audio entries whose path is already a key in ScanGroups.paths are
			// dropped.
			it = CacheQueues.pendingItems.iterator();
			while (it.hasNext()) {
				FileEntry entry = (FileEntry) it.next();
				if (!ScanGroups.paths.containsKey(entry.path)) {
					ScanGroups.imageEntries.add(entry);
				}
			}
			// Clearing after the copy keeps the same entries from being added again when a later
			// MEDIA result arrives.
			CacheQueues.pendingItems.clear();
			
			it = CacheQueues.runningItems.iterator();
			while (it.hasNext()) {
				FileEntry entry2 = (FileEntry) it.next();
				if (!ScanGroups.paths.containsKey(entry2.path)) {
					ScanGroups.videoFiles.add(entry2);
				}
			}
			CacheQueues.runningItems.clear();
			
			it = CacheQueues.completedItems.iterator();
			while (it.hasNext()) {
				FileEntry entry3 = (FileEntry) it.next();
				if (!ScanGroups.paths.containsKey(entry3.path)) {
					ScanGroups.audioItems.add(entry3);
				}
			}
			CacheQueues.completedItems.clear();
			
			// Entries in scannedItems are copied with no path check at all.
			it = CacheQueues.scannedItems.iterator();
			while (it.hasNext()) {
				FileEntry entry4 = (FileEntry) it.next();
				ScanGroups.fileItems.add(entry4);
			}
			CacheQueues.scannedItems.clear();
			
			it = CacheQueues.failedItems.iterator();
			while (it.hasNext()) {
				FileEntry entry5 = (FileEntry) it.next();
				// Failed items are checked against seenPaths instead of paths.
				if (!ScanGroups.seenPaths.containsKey(entry5.path)) {
					ScanGroups.copyQueue.add(entry5);
				}
			}
			CacheQueues.failedItems.clear();
		} else {
			JunkCategory junkCategory2 = JunkCategory.LOG;
		}
		// The incoming result argument is replaced by null when forwarding.
		cb.onResult(scanType, category, null, extras);
	}
	
	@Override
	public void onProgress(ScanType scanType, JunkCategory category, int progress, String path, long size, Bundle extras) {
		Intrinsics.checkNotNullParameter(scanType, "scanType");
		Intrinsics.checkNotNullParameter(category, "internalScanType");
		Intrinsics.checkNotNullParameter(path, "scanPath");
	}
}
