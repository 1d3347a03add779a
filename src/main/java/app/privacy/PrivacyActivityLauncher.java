/*
 * Opens the duplicate cleaner screen when asked to prepare; the single shared INSTANCE is what
 * ProviderRegistrant stores as the Preparer service.
 */
package app.privacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import defPackage.DuplicateCleanerActivity;

import app.privacy.services.Preparer;

public final class PrivacyActivityLauncher implements Preparer {
    public static final PrivacyActivityLauncher INSTANCE = new PrivacyActivityLauncher();

    @Override
    public void prepare(Context context) {
        Intent intent = new Intent(context, DuplicateCleanerActivity.class);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK: required when starting from a non-activity context
            intent.addFlags(268435456);
        }
        // Each prepare call launches the activity again, with no check for an already open screen.
        context.startActivity(intent);
    }
}
