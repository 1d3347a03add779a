/*
 * Runs a junk scan through a ScanEngine and turns its results into grouped JunkItem lists for a
 * ScanListener. start clears the run flags, records the start time, resets the manager and starts
 * the engine with coreListener. coreListener passes each group result to ScanManager.dispatch,
 * together with the current listener and cancel flag, and sends progress straight to the listener.
 * resultHandler and typeHandler are the callbacks ScanManager is built with: one rebuilds items,
 * the other reports the finished run once. start must run before engine callbacks arrive, because
 * they read listener and the flags it sets.
 */
package app.scan2;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeMap;

import app.callback2.EngineListener;
import app.callback2.JunkCategory;
import app.callback2.ScanFinishListener;
import app.callback2.ServiceRegistry;
import app.common.CallbackSupport;
import app.scan.model2.TypedScanResult;
import app.scan4.ScanEngine;
import app.worker.ScanManager;
import core.scan.model.ScanCallback;
import core.scan.model.ScanListener;
import app.scan.model.ScanType;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.clean.result.ScanSnapshot;

public final class ScanSession implements AudioCleaner {
   public ScanListener listener;
   /**
    * The engine is fetched from ServiceRegistry only on the first getValue call, so building a
    * session does not touch the registry.
    */
   public final Lazy engine = LazyKt.lazy(EngineProvider.INSTANCE);
   public final ScanManager manager;
   public final EngineListener coreListener;
   /**
    * scanning is true from start until the finish handler runs; cancelled is set by cancel and
    * cleared by start and after the finish report; notified makes sure the finish report happens
    * only once per run.
    */
   public boolean scanning;
   public boolean cancelled;
   public boolean notified;
   public long startTime;
   /**
    * resultHandler refills this same list in place, and this list object is what onFinish
    * receives.
    */
   public ArrayList<JunkItem> items = new ArrayList<>();
   public final Function2<Integer, ScanSnapshot, Unit> resultHandler = new Function2<Integer, ScanSnapshot, Unit>() {
      @Override
      public Unit invoke(Integer position, ScanSnapshot displayedResult) {
         this.invoke(position.intValue(), displayedResult);
         return Unit.INSTANCE;
      }

      // Clears items and rebuilds them from the snapshot, grouping by a "name_type" key where
      // types 0 to 2 count as 0. For example, "A" type 1 with size 10 and "A" type 2 with size 5
      // both go to "A_0", giving selectedSize 15. "A" type 3 goes to a separate "A_3" group.
      // position is ignored.
      public final void invoke(int position, ScanSnapshot displayedResult) {
         Intrinsics.checkNotNullParameter(displayedResult, "displayedResult");
         items.clear();
         ArrayList<JunkItem> target = items;
         TreeMap<String, JunkItem> groups = new TreeMap<>();
         Iterator<CleanItem> iterator = displayedResult.getItems().iterator();

         while(iterator.hasNext()) {
            CleanItem item = iterator.next();
            String name = item.getName();
            // Items with a null or empty name are dropped and add nothing to any total.
            if (TextUtils.isEmpty(name)) {
               continue;
            }

            Intrinsics.checkNotNull(name);
            int type = item.getType();
            Intrinsics.checkNotNullParameter(name, "abbrev");
            // types 0, 1 and 2 are grouped under one key
            if (type == 0 || type == 1 || type == 2) {
               type = 0;
            }

            String key = name + "_" + type;
            JunkItem group = groups.get(key);
            if (group == null) {
               group = new JunkItem();
               // Priority keeps the unfolded type of the first item in the group, so an "A_0"
               // group can have priority 0, 1 or 2.
               group.setPriority(item.getType());
               group.setTitle(name);
               group.setSubtitle(name);
               group.setItems(new ArrayList<>());
               groups.put(key, group);
            }

            group.setSelectedSize(group.getSelectedSize() + item.getSize());
            group.setCount(group.getCount() + item.getCount());
            // Items without children still add their size and count.
            if (item.getChildren() != null) {
               ArrayList groupItems = group.getItems();
               Intrinsics.checkNotNull(groupItems);
               ArrayList<CleanItem> children = item.getChildren();
               Intrinsics.checkNotNull(children);
               groupItems.addAll(children);
            }
         }

         // The groups are appended in TreeMap key order, which sorts them by the key string.
         Collection<JunkItem> values = new ArrayList<>(groups.values());
         target.addAll(values);
      }
   };

   @Override
   public void setListener(ScanListener listener) {
      // The argument is not stored; listener is set only by start.
      Intrinsics.checkNotNullParameter(this, "this");
   }

   @Override
   public void start(ScanType scanType, ScanListener listener) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      this.listener = listener;
      this.scanning = true;
      this.cancelled = false;
      this.notified = false;
      // Reset happens before the engine starts, so callbacks from the new run reach a manager that
      // has been reset.
      this.manager.reset();
      this.startTime = SystemClock.elapsedRealtime();
      ((ScanEngine)this.engine.getValue()).start(scanType, this.coreListener);
   }

   @Override
   public void cancel(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // The flag is set before the engine is told to cancel, so any dispatch or finish report that
      // follows sees cancelled as true.
      this.cancelled = true;
      ((ScanEngine)this.engine.getValue()).cancel(scanType);
   }

   @Override
   public boolean isScanning(ScanType scanType) {
      Intrinsics.checkNotNullParameter(scanType, "scanType");
      // Returns the single session-wide flag for every scanType.
      return this.scanning;
   }

   @Override
   public void setCallback(ArrayList<CleanItem> list, ScanCallback callback) {
      CallbackSupport.requireCallback(this, callback);
   }

   public ScanSession() {
      // reports the finished scan to the listener only once per run
      Function1 typeHandler = new Function1() {
         @Override
         public Object invoke(Object value) {
            ScanType scanType = (ScanType)value;
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            ScanSession session = ScanSession.this;
            if (!session.notified) {
               session.notified = true;
               SystemClock.elapsedRealtime();
               long startedAt = ScanSession.this.startTime;
               ScanListener current = ScanSession.this.listener;
               ScanFinishListener finishListener;
               // Only listeners that implement ScanFinishListener get the finished items; a plain
               // ScanListener gets no finish call here.
               if (current instanceof ScanFinishListener) {
                  finishListener = (ScanFinishListener)current;
               } else {
                  finishListener = null;
               }

               if (finishListener != null) {
                  finishListener.onFinish(scanType, ScanSession.this.items, ScanSession.this.cancelled);
               }

               ScanSession.this.cancelled = false;
               ScanSession.this.scanning = false;
            }

            return Unit.INSTANCE;
         }
      };
      this.manager = new ScanManager(this.resultHandler, typeHandler);
      this.coreListener = new EngineListener() {
         @Override
         public void onScanGroup(ScanType scanType, JunkCategory internalScanType, TypedScanResult result, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            ScanSession session = ScanSession.this;
            // Reads listener and cancelled again on every call, so a cancel made partway through a
            // run affects later groups.
            session.manager.dispatch(scanType, internalScanType, result, session.listener, session.cancelled, bundle);
         }

         @Override
         public void onProgress(ScanType scanType, JunkCategory internalScanType, int progress, String scanPath, long size, Bundle bundle) {
            Intrinsics.checkNotNullParameter(scanType, "scanType");
            Intrinsics.checkNotNullParameter(internalScanType, "internalScanType");
            Intrinsics.checkNotNullParameter(scanPath, "scanPath");
            ScanListener current = ScanSession.this.listener;
            if (current != null) {
               // The progress value and internalScanType are not passed on to the listener.
               current.onProgress(scanType, scanPath, size, bundle);
            }

         }
      };
   }

   public static final class EngineProvider extends Lambda implements Function0<ScanEngine> {
      public static final EngineProvider INSTANCE = new EngineProvider();

      public EngineProvider() {
         super(0);
      }

      @Override
      public final ScanEngine invoke() {
         return (ScanEngine)ServiceRegistry.scanEngine.getValue();
      }
   }
}
