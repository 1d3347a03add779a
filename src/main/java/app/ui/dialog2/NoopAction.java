/*
 * Kotlin-compatible zero-argument function whose invoke does nothing and returns Unit; the single
 * shared INSTANCE serves as a do-nothing callback.
 */
package app.ui.dialog2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopAction extends Lambda implements Function0 {
    public static final NoopAction INSTANCE = new NoopAction();

    public NoopAction() {
        super(0);
    }

    @Override
    public Object invoke() {
        this.invokeBody();
        return Unit.INSTANCE;
    }

    public final void invokeBody() {
    }
}
