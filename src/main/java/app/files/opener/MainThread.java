/*
 * Holds one Handler bound to the main Looper, created when the class is first loaded. It is
 * exposed both through a static getter and through the accessor instance that MainThreadKt uses.
 */
package app.files.opener;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import org.jetbrains.annotations.NotNull;

public final class MainThread {
    public static final MainThread.MainHandlerAccessor accessor = new MainHandlerAccessor((DefaultConstructorMarker)null);
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final class MainHandlerAccessor {
        public MainHandlerAccessor() {
        }

        /**
         * The marker argument is ignored; this constructor only delegates to the no-argument one.
         */
        public MainHandlerAccessor(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final Handler getHandler() {
            return MainThread.getMainHandler();
        }

    }

    @NotNull
    public static final Handler getMainHandler() {
        return mainHandler;
    }
}
