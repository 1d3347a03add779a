/*
 * An Initializer whose only work is to start ScanActivity with the given context; its single
 * INSTANCE is the object that ServiceRegistrant registers.
 */
package app.startup3;

import android.content.Context;

import androidx.annotation.NonNull;

import defPackage.ScanActivity;

import app.privacy.services.Initializer;

public final class ContextInitializer implements Initializer {
    public static final ContextInitializer INSTANCE = new ContextInitializer();

    @Override
    public void initialize(@NonNull Context context) {
        ScanActivity.Companion.start(context);
    }
}
