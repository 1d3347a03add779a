package app.settings.store;

@Deprecated
public class LegacyStore extends BaseStore {

    protected LegacyStore() {
        super(null, null, null, false);
    }

}
