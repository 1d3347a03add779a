package app.sync.fetch.item;

import android.content.Context;

import account.prefs.SignedRequestLoader;

/**
 * Reads an account from an answer that is not tied to a login flow.
 */
public class ItemFactory extends SignedRequestLoader {
    public ItemFactory(Context context) {
        super(context, 0);
    }
}
