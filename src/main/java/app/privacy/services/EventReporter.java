/*
 * Declares a reporting service whose calls take an activity, a CleanItem, a success flag and an
 * int, and a Locator that resolves its implementation from the service map of
 * AppContextType.instance while holding the shared lock. DefaultImpls supplies a default for the
 * optional Fragment argument of showFragment.
 */
package app.privacy.services;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import app.clean.result.CleanItem;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;
import androidx.appcompat.app.AppCompatActivity;

public interface EventReporter {
    final class Locator {
        public static final Locator instance = new Locator();

        public final EventReporter resolve() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(EventReporter.class);
                // An entry that is missing or not an EventReporter is treated alike and raises
                // MissingInstanceException naming this interface.
                EventReporter reporter = obj instanceof EventReporter ? (EventReporter)obj : null;
                if (reporter == null) {
                    String className = EventReporter.class.getName();
                    throw new MissingInstanceException(className);
                }
                return reporter;
            } finally {
                lock.unlock();
            }
        }
    }

    Locator locator = Locator.instance;

    void logEvent(AppCompatActivity scanSource, CleanItem cleanItem, boolean success, int value);
    void showFragment(AppCompatActivity eventName, CleanItem itemName, boolean success, int value, Fragment fragment);
    void setTag(Context appContext, String tag);
    String getCategory();
    String getAction();
    void openVideoPlayer(AppCompatActivity scanSource, CleanItem cleanItem, boolean success, int paidUsers);
    void openVideoPreview(AppCompatActivity scanSource, CleanItem cleanItem, boolean success, int paidUsers);
final class DefaultImpls {
        /**
         * A non-null obj always throws UnsupportedOperationException; otherwise bit value 16 in
         * flag replaces fragment with null, so flag 16 forwards null and flag 0 forwards the given
         * fragment, with the other four arguments passed unchanged.
         */
        public static void showFragment(EventReporter reporter, AppCompatActivity eventName, CleanItem itemName, boolean success, int value, Fragment fragment, int flag, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            reporter.showFragment(eventName, itemName, success, value, (flag & 16) != 0 ? null : fragment);
        }
    }

}
