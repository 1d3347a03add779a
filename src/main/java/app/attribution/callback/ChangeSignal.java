/*
 * Process-wide change notification built on java.util.Observable. notifyChanged marks the state as
 * changed before notifying, because notifyObservers does nothing otherwise, and ChangeListener
 * turns update into a typed onChanged call.
 */
package app.attribution.callback;

import java.util.Observable;
import java.util.Observer;

/**
 * 简单状态变化通知。
 */
public final class ChangeSignal extends Observable {
    public static final ChangeSignal INSTANCE = new ChangeSignal();

    public final void notifyChanged() {
        setChanged();
        notifyObservers();
    }

    public final void addListener(ChangeListener observer) {
        addObserver(observer);
    }

    public abstract static class ChangeListener implements Observer {
        public abstract void onChanged(ChangeSignal observable);

        @Override
        public final void update(Observable observable, Object unused) {
            onChanged((ChangeSignal) observable);
        }
    }
}
