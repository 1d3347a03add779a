/*
 * Broadcasts attribution results through one shared instance built on java.util.Observable.
 * Callers register AttributionObserver subclasses. Each publishAttribution call passes the
 * AttributionNature to every observer's onAttributionChanged.
 */
package app.attribution.callback;

import kotlin.jvm.internal.Intrinsics;
import java.util.Observable;
import java.util.Observer;

public final class AttributionObservable extends Observable {
    public static final AttributionObservable instance = new AttributionObservable();


    public final void publishAttribution(AttributionNature nature){
        Intrinsics.checkNotNullParameter(nature, "attribution");
        // Observable.notifyObservers does nothing unless the changed flag is set, so setChanged
        // must come first. The flag is cleared again after notifying.
        setChanged();
        notifyObservers(nature);
    }

    public final void registerObserver(AttributionObserver attributionObserver) {
        Intrinsics.checkNotNullParameter(attributionObserver, "observer");
        addObserver(attributionObserver);
    }

    public abstract static class AttributionObserver implements Observer {

        @Override
        public final void update(Observable observable, Object args) {
            Intrinsics.checkNotNullParameter(observable, "observable");
            Intrinsics.checkNotNullParameter(args, "arg");
            // The casts assume the update came from this class with an AttributionNature argument.
            onAttributionChanged((AttributionObservable) observable, (AttributionNature) args);
        }

        public abstract void onAttributionChanged(AttributionObservable observable, AttributionNature attribution);
    }
}
