/*
 * Supplies a new empty ArrayList of CleanCallback each time it is invoked, and serves as the
 * initializer for GatedCleanTask's lazily created callback list.
 */
package app.clean.cleaner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

/**
 * CleanCallback 列表工厂
 */
public final class CleanCallbackListFactory extends Lambda<List<CleanCallback>> implements Function0<List<CleanCallback>> {
    public static final CleanCallbackListFactory INSTANCE;

    public CleanCallbackListFactory() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }

    @Override
    public final List<CleanCallback> invoke() {
        return new ArrayList<>();
    }

    static  {
        CleanCallbackListFactory instance = new CleanCallbackListFactory();
        INSTANCE = instance;
    }
}
