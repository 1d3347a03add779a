/*
 * Counts named events in a per-process Properties file, with every change to the counts made by
 * one Handler on a Looper given to init. init runs once, creates that Handler and loads earlier
 * counts from the file; calls to recordEvent or scheduleFlush made before init are dropped because
 * the Handler is still null. recordEvent posts a record message that adds one to the event's
 * counter and then asks for a delayed or immediate save. scheduleFlush asks for a delayed flush
 * that reports each positive counter through ReportSender, notes the flush time, clears all counts
 * and saves the now empty set.
 */
package app.channel2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import app.cache.util.store.Quota;
import common.util.runtime.env.AppRuntime;
import app.io.util.IoUtils;

import app.common.StringDecoder;

public class EventCounter implements Handler.Callback {

    public static final String FILE_NAME = AppRuntime.getProcessName() + StringDecoder.decode("");
    private static final int MSG_FLUSH = 3;
    private static final int MSG_RECORD = 1;
    private static final int MSG_SAVE = 2;
    private static final long SAVE_DELAY_MS = 3000;
    public static boolean initialized;
    public static final Properties counts = new Properties();
    public static Handler eventHandler;
    public final Context context;
    /**
     * Records since the last successful save; it is touched only on the Handler's thread.
     */
    public int pendingCount;

    public EventCounter(Context context) {
        this.context = context;
    }

    /**
     * Removing the pending flush first means a burst of calls yields one flush, 3 s after the last
     * call.
     */
    public static void scheduleFlush() {
        if (eventHandler == null) {
            return;
        }
        eventHandler.removeMessages(MSG_FLUSH);
        eventHandler.sendEmptyMessageDelayed(MSG_FLUSH, SAVE_DELAY_MS);
    }

    public static void recordEvent(String name) {
        if (eventHandler == null) {
            return;
        }
        eventHandler.sendMessage(eventHandler.obtainMessage(MSG_RECORD, name));
    }

    public static void init(Context context, Looper looper) {
        if (initialized) {
            return;
        }
        initialized = true;
        eventHandler = new Handler(looper, new EventCounter(context));
        FileInputStream fis = null;
        try {
            fis = context.openFileInput(FILE_NAME);
            if (fis != null) {
                counts.load(fis);
            } else {
                ReportSender.reportError(22);
            }
        } catch (IOException e) {
        } catch (IllegalArgumentException e2) {
            // A damaged counter file is removed
            if (e2.getMessage() != null && e2.getMessage().contains(StringDecoder.decode(""))) {
                context.deleteFile(FILE_NAME);
                ReportSender.reportError(21);
            }
        } finally {
            if (fis != null) {
                IoUtils.closeInputQuietly(fis);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_RECORD /* 1 */:
                String name = (String) msg.obj;
                String key = StringDecoder.decode("") + name;
                int count = 0;
                try {
                    // A missing key or a value that is not a number counts as 0, so the first
                    // record for a name stores 1.
                    count = Integer.parseInt(counts.getProperty(key, StringDecoder.decode("")));
                } catch (NumberFormatException e) {
                }
                counts.setProperty(key, String.valueOf(count + 1));
                pendingCount++;
                // The save is pushed back 3 s for each of the first nine unsaved records; on the
                // tenth, pendingCount is 10 and the save jumps to the front of the queue.
                eventHandler.removeMessages(MSG_SAVE);
                if (pendingCount < 10) {
                    eventHandler.sendEmptyMessageDelayed(MSG_SAVE, SAVE_DELAY_MS);
                } else {
                    eventHandler.sendMessageAtFrontOfQueue(eventHandler.obtainMessage(MSG_SAVE));
                    break;
                }
                break;
            case MSG_SAVE /* 2 */:
                FileOutputStream fos = null;
                try {
                    fos = context.openFileOutput(FILE_NAME, 0);
                    if (fos != null) {
                        counts.store(fos, null);
                        // pendingCount is reset only after a successful store, so if writing fails
                        // each following record asks for an immediate save.
                        pendingCount = 0;
                    }
                } catch (AssertionError e2) {
                } catch (Exception e3) {
                } finally {
                    if (fos != null) {
                        IoUtils.closeOutputQuietly(fos);
                    }
                }
                break;
            case MSG_FLUSH /* 3 */:
                Enumeration<Object> names = counts.keys();
                while (names.hasMoreElements()) {
                    String fullName = (String) names.nextElement();
                    // Keys without the prefix are not reported, but the clear below still drops
                    // them.
                    if (fullName.startsWith(StringDecoder.decode(""))) {
                        String eventName = fullName.substring(StringDecoder.decode("").length());
                        int value = 0;
                        try {
                            value = Integer.parseInt(counts.getProperty(fullName, StringDecoder.decode("")));
                        } catch (NumberFormatException e4) {
                        }
                        // Zero, negative or unreadable counts are not reported.
                        if (value > 0) {
                            Bundle args = new Bundle();
                            args.putString(StringDecoder.decode(""), eventName);
                            args.putInt(StringDecoder.decode(""), value);
                            try {
                                Thread.sleep(1L);
                            } catch (InterruptedException e5) {
                            }
                            ReportSender.getSender().logWithBundle(67297397, args);
                        }
                    }
                }
                Quota.setLastFlushTime(System.currentTimeMillis());
                counts.clear();
                // Saving the emptied set overwrites the file, so counts that were just reported
                // are not loaded again by a later init.
                eventHandler.sendEmptyMessage(MSG_SAVE);
                break;
        }
        // Returning false lets the plain Handler's own handleMessage run as well, which does
        // nothing.
        return false;
    }
}
