/*
 * Stores the privacy-consent flag as one boolean in a SharedPreferences file that is opened once
 * and cached in a static field. Every read and write holds the shared LOCK. The editor's apply()
 * updates the in-memory value at once and writes to disk in the background, so a read straight
 * after agree() already sees true.
 */
package app.dialog2;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import app.common.StringDecoder;

public final class PrivacyPreferences implements PrivacyAgreement {
    public static final String KEY_AGREED = StringDecoder.decode("");
    public static final PrivacyPreferences INSTANCE = new PrivacyPreferences();
    public static final String PREFS_NAME = StringDecoder.decode("");
    /**
     * Volatile so that the double-checked lazy load in getPreferences publishes the opened
     * preferences to other threads; only getPreferences assigns it, and only while it is null.
     */
    public static volatile SharedPreferences cachedPreferences = null;
    public static final java.util.concurrent.locks.ReentrantLock LOCK = new ReentrantLock();

    /**
     * Opens the file in private mode (0) with the first caller's context, and later calls return
     * the cached object whatever context they pass. The second null check inside the monitor stops
     * two racing threads from both opening it.
     */
    public final SharedPreferences getPreferences(Context context) {
        if (cachedPreferences == null) {
            synchronized (this) {
                if (cachedPreferences == null) {
                    cachedPreferences = context.getSharedPreferences(PREFS_NAME, 0);
                }
                Unit unit = Unit.INSTANCE;
            }
        }
        SharedPreferences sharedPreferences = cachedPreferences;
        Intrinsics.checkNotNull(sharedPreferences);
        return sharedPreferences;
    }

    @Override
    public boolean isPrivacyAgreementAgreed(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Lock lock = LOCK;
        lock.lock();
        try {
            // A missing key reads as false, so a fresh install counts as not agreed until agree()
            // has run.
            return INSTANCE.getPreferences(context).getBoolean(KEY_AGREED, false);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void agree(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Lock lock = LOCK;
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPreferences(context).edit();
            Intrinsics.checkNotNullExpressionValue(editor, StringDecoder.decode(""));
            editor.putBoolean(KEY_AGREED, true);
            editor.apply();
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void disagree(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Lock lock = LOCK;
        lock.lock();
        try {
            SharedPreferences.Editor editor = INSTANCE.getPreferences(context).edit();
            Intrinsics.checkNotNullExpressionValue(editor, StringDecoder.decode(""));
            // Writes an explicit false instead of removing the key; isPrivacyAgreementAgreed
            // returns false either way.
            editor.putBoolean(KEY_AGREED, false);
            editor.apply();
            Unit unit = Unit.INSTANCE;
        } finally {
            lock.unlock();
        }
    }
}
