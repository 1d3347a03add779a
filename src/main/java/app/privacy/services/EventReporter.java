package app.privacy.services;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.concurrent.locks.Lock;

import app.common.StringDecoder;
import app.clean.result.CleanItem;
import framework.core.service.common.AppContextType;
import framework.core.service.common.MissingInstanceException;
import scanner.model.source.ScanSource;

public interface EventReporter {
    final class Locator {
        public static final Locator instance = new Locator();

        public final EventReporter resolve() {
            Lock lock = AppContextType.instance.getLock();
            lock.lock();
            try {
                Object obj = AppContextType.instance.getServices().get(EventReporter.class);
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

    void logAction(ScanSource scanSource, CleanItem cleanItem, boolean success, int value);
    void logEvent(ScanSource eventName, CleanItem itemName, boolean success, int value, Fragment fragment);
    void setTag(Context appContext, String tag);
    String getSessionId();
    String getReferrer();
    void logScreen(ScanSource scanSource, CleanItem cleanItem, boolean success, int paidUsers);
    void logPageView(ScanSource scanSource, CleanItem cleanItem, boolean success, int paidUsers);
final class DefaultImpls {
        public static void logEvent(EventReporter reporter, ScanSource eventName, CleanItem itemName, boolean success, int value, Fragment fragment, int flag, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException(StringDecoder.decode(""));
            }
            reporter.logEvent(eventName, itemName, success, value, (flag & 16) != 0 ? null : fragment);
        }
    }

}
