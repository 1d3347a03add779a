/*
 * Starts a scan through ImageScanner and turns each result it reports into one JunkItem group,
 * built from the result's nested FileEntry tree. addListener resets the shared state (results,
 * finishedCount, complete, stopped) and registers an inner callback. Each onResult call appends
 * one group to results and forwards it to the listener. After the third result, the whole list
 * goes to the listener if it is a ScanCallback. stopScan sets stopped and cancels the scanner, and
 * that flag travels with the final list.
 */
package app.scan2;

import android.os.Bundle;
import android.os.SystemClock;

import app.callback2.JunkCategory;
import app.callback2.ScanCallback;
import app.scan.model2.FileEntry;
import app.scan.model2.TypedScanResult;
import app.scan4.ImageScanner;
import app.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.strings.StringKeys;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ScanManager3 implements app.scan2.ScanListener {
  /**
   * Shared by every callback of the current scan and cleared at each start, so it holds only
   * groups from the latest scan.
   */
  public final ArrayList<JunkItem> results = new ArrayList<>(
  );
  /**
   * Counts onResult calls since the last start; reaching three ends the scan.
   */
  public AtomicInteger finishedCount=new AtomicInteger(0);
  public boolean complete, stopped;


  /**
   * Reports complete, which is true from addListener until the third result arrives; the scanType
   * argument is ignored.
   */
  @Override public boolean isScanning(ScanType scanType) {
    return complete;
  }
  @Override
  public void addListener(final ScanType type, final ScanListener listener1) {
    // Reset before the scanner starts, so the new scan's callbacks never see the previous scan's
    // flags, count or groups.
    stopped=false;
    complete=true;
    SystemClock.elapsedRealtime();
    finishedCount.set(0);
    results.clear();
    app.callback2.ScanListener o=new app.callback2.ScanListener() {
      @Override
      public void onResult(ScanType st, JunkCategory originalType, TypedScanResult result, Bundle metaData) {
        // Counted even for a null result, so a null result still moves the scan toward completion.
        finishedCount.incrementAndGet();

        JunkItem ajoutJunk=new JunkItem();
        ajoutJunk.setFlag(101);

        // With a null result every branch below is skipped, and a group of size 0 with no items is
        // still added.
        Iterable<FileEntry> junks = result==null?null:result.items;
        long size = 0L;

        ArrayList<CleanItem> cleanItems=new ArrayList<>();
        // Types 133 and 135 are walked the same way. Each second-level entry becomes a CleanItem,
        // with its third-level entries attached as children. Top-level entries yield no item of
        // their own. An entry whose build returns null is dropped together with its subtree.
        boolean isViewByApp=result!=null && result.type==133;
        if(isViewByApp) {
          if (junks != null) for (FileEntry app : junks) {
            Iterable<FileEntry> apkCaches = app.children;
            if (apkCaches == null) continue;
            for (FileEntry g : apkCaches) {
              CleanItem cl = CleanItem.Companion.build(g,null);
              if(cl==null) continue;
              cl.setItems(new ArrayList<>());
              Iterable<FileEntry> subapkCaches = g.children;
              if (subapkCaches != null) for (FileEntry s : subapkCaches) {
                CleanItem subcl = CleanItem.Companion.build(s,null);
                if(subcl==null) continue;
                ArrayList<CleanItem> a=cl.getChildren();
                if(a==null) continue;a.add(subcl);
              }

              // Size sums the full size (timestamp) of the second-level items only; third-level
              // entries are not added again.
              size += cl.getTimestamp(); cleanItems.add(cl);
            }
          }
        }
        boolean gr=result!=null && result.type==135;
        if(gr) {
          if (junks != null) for (FileEntry app : junks) {
              Iterable<FileEntry> apkCaches = app.children;
              if (apkCaches == null) continue;
              for (FileEntry g : apkCaches) {
                CleanItem cl = CleanItem.Companion.build(g,null);
                if(cl==null) continue;
                cl.setItems(new ArrayList<>());
                Iterable<FileEntry> subapkCaches = g.children;
                if (subapkCaches != null) for (FileEntry s : subapkCaches) {
                  CleanItem subcl = CleanItem.Companion.build(s,null);
                  if(subcl==null) continue;
                  ArrayList<CleanItem> a=cl.getChildren();
                  if(a==null) continue;a.add(subcl);
                }

                size += cl.getTimestamp(); cleanItems.add(cl);
              }
          }
        }
        // For type 134, only top-level entries whose code is 34 are walked; all others are
        // skipped.
        boolean isCategoryByType=result!=null && result.type==134;
        if(isCategoryByType) {
          if (junks != null)
            for (FileEntry type : junks) {
              if(type.code!=34)continue;
              Iterable<FileEntry> imageCaches = type.children;
              if (imageCaches == null) continue;
              for (FileEntry g : imageCaches) {
                CleanItem cl = CleanItem.Companion.build(g,null);
                if(cl==null) continue;
                cl.setItems(new ArrayList<>());
                Iterable<FileEntry> subapkCaches = g.children;
                if (subapkCaches != null) for (FileEntry s : subapkCaches) {
                  CleanItem subcl = CleanItem.Companion.build(s,null);
                  if(subcl==null) continue;
                   cl.getChildren().add(subcl);
                }

                size += cl.getTimestamp(); cleanItems.add(cl);
              }
          }
        }
        // Without a result the priority keeps the JunkItem default, and the title is still looked
        // up from it.
        if(result!=null) ajoutJunk.setPriority(CleanItem.Companion.groupOf(result.type));
        int n=ajoutJunk.getPriority();
        ajoutJunk.setTitle(StringKeys.lookup.getStringKey(n));

        String k=ajoutJunk.getKey();
        ajoutJunk.setKey(k);
        // Selected size starts equal to the full size. For example, second-level items with
        // timestamps 100 and 250 give 350 for both.
        ajoutJunk.setSize(size);
        ajoutJunk.setSelectedSize(size);
        ajoutJunk.setItems(cleanItems);
        results.add(ajoutJunk);
        // Each group reaches the listener as it arrives, before the completion check.
        if(listener1 != null)listener1.onGroupFound(st,ajoutJunk.getPriority(),ajoutJunk);
          // the scan is done once the third result has arrived
          if (finishedCount.get() == 3) {

            // Only a ScanCallback listener gets the full list; complete is reset whatever the
            // listener type.
            if(listener1 instanceof ScanCallback)
              if(listener1 != null) ((ScanCallback)listener1)
                  .onResult(st,results,stopped);
              complete = false;
            }
          }
        @Override
        public void onProgress(ScanType type, JunkCategory cat, int percent, String path, long rate, Bundle extras) {
          // Percent and category are not passed on; only path, rate and extras reach the listener.
          if(listener1 != null)listener1.onCleanFinished(type,path,rate,extras);
        }
      };
      ImageScanner.INSTANCE.scan(type,o);
    }


  @Override
  public void stopScan(ScanType type) {
    // The flag is cleared only by the next addListener and is sent as the third argument of the
    // final onResult.
    stopped = true;
    ImageScanner.INSTANCE.cancel(type);
  }

  @Override
  public void removeListener(ScanListener l) {

  }

  @Override
  public void performCleanup(ArrayList<CleanItem> banned, app.scan.model.ScanCallback scanCallback) {
  }
}
