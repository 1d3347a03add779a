/*
 * Holds a three-state flag shared across threads: null until first set, then false or true. The
 * flag is saved as boolean "us" in the "dmsv_sp" preferences, and registered StateListeners hear
 * of each change on the main thread. setAccepted is the writer and restore reloads the stored
 * value; both notify while holding this object's lock. Once the flag is true the listener list is
 * cleared, so no later notices go out.
 */
package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import app.system.StateListener;

public final class ConsentStore {
    /**
     * null means neither setAccepted nor a restore that found a stored value has run yet; volatile
     * so reads outside the lock see the latest value.
     */
    public volatile Boolean accepted;
    /**
     * In the shown code this list is only used while holding this object's lock, and it is emptied
     * whenever the flag becomes true.
     */
    public final List<StateListener> listeners = new ArrayList<>();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public ConsentStore() {
        this.accepted = null;
    }

    public final void setAccepted(Context context, boolean newState, Listener2 listener) {
        synchronized (this) {
            // Only two changes are allowed: from unset to either value, or from false to true.
            // Once true, later calls do nothing; for example, true then false leaves true, and
            // false then false neither notifies nor saves again.
            if (this.accepted == null || (!this.accepted && newState)) {
                this.accepted = newState;
                for (StateListener stateListener : listeners) {
                    notifyListener(stateListener, this.accepted);

                }
                if (this.accepted) {
                    // onGranted runs before the list is cleared and before the value is saved.
                    listener.onGranted();
                    listeners.clear();
                }
                SharedPreferences sp = context.getSharedPreferences("dmsv_sp", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // apply writes in the background; restore reads this same key later.
                editor.putBoolean("us", this.accepted).apply();
            }
        }
    }

    /**
     * Returns false only when a stored true is found, and true when nothing is stored or the
     * stored value is false. Listeners are notified only if a value was stored.
     */
    public final boolean restore(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dmsv_sp", Context.MODE_PRIVATE);
        if (sp.contains("us")) {
            synchronized (this) {
                this.accepted = sp.getBoolean("us", false);
                for (StateListener stateListener : listeners) {
                    notifyListener(stateListener, this.accepted);
                }
                if (accepted) {
                    listeners.clear();
                    return false;
                }
                return true;
            }
        }
        return true;
    }

    public final void notifyListener(StateListener listener, boolean accepted) {
        // Calls back inline when already on the main thread; otherwise it posts, so onStateChanged
        // always runs on the main looper, possibly after the lock has been released.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onStateChanged(accepted);
        } else {
            handler.post(() -> listener.onStateChanged(accepted));
        }
    }

    public interface Listener2 {
        void onGranted();
    }
}
