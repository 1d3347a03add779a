/*
 * Implements the EventReporter callbacks by turning each one into a screen launch. The methods
 * that take a host activity and a CleanItem build an Intent from the target activity's companion
 * factory and start it for a result, so the outcome returns to onActivityResult with the supplied
 * requestCode. setTag instead hands the context and tag to MediaSelectActivity's companion starter
 * and expects no result. The two getters return decoded strings, and no state is kept beyond the
 * shared INSTANCE.
 */
package app.attribution.shim;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import defPackage.DownloadCleanActivity;
import defPackage.DownloadDetailActivity;
import defPackage.MediaSelectActivity;
import defPackage.VideoPlayerActivity;
import defPackage.VideoPreviewActivity;

import androidx.appcompat.app.AppCompatActivity;
import app.clean.result.CleanItem;
import app.common.StringDecoder;
import app.privacy.services.EventReporter;

/**
 * EventReporter 接口实现
 */
public final class AttributionContext implements EventReporter {

    /**
     * Shared instance callers can use instead of constructing one; the class declares no fields,
     * so any instance behaves the same.
     */
    public static final AttributionContext INSTANCE = new AttributionContext();

    @Override
    public void logEvent(@NotNull AppCompatActivity host,
                         @NotNull CleanItem item,
                         boolean forUri,
                         int requestCode) {
        host.startActivityForResult(
                DownloadCleanActivity.Companion.createIntent(host, item, forUri),
                requestCode);
    }

    @Override
    public void setTag(@NotNull Context context,
                                @NotNull String tag) {
        MediaSelectActivity.Companion.start(context, tag);
    }

    @Override
    public void showFragment(@NotNull AppCompatActivity host,
                             @NotNull CleanItem item,
                             boolean forUri,
                             int requestCode,
                             @Nullable Fragment fragment) {
        // When a fragment is given, it starts the activity itself, so the result goes to that
        // fragment's onActivityResult; otherwise the host activity receives it.
        Intent intent = DownloadDetailActivity.Companion.createIntent(host, item, forUri);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            host.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void openVideoPlayer(@NotNull AppCompatActivity host,
                                @NotNull CleanItem item,
                                boolean forUri,
                                int requestCode) {
        host.startActivityForResult(
                VideoPlayerActivity.Companion.createIntent(host, item, forUri),
                requestCode);
    }

    @Override
    public void openVideoPreview(@NotNull AppCompatActivity host,
                                 @NotNull CleanItem item,
                                 boolean forUri,
                                 int requestCode) {
        host.startActivityForResult(
                VideoPreviewActivity.Companion.createIntent(host, item, forUri),
                requestCode);
    }

    @Override
    @NotNull
    public String getCategory() {
        // The value comes from StringDecoder on every call and is not cached.
        return StringDecoder.decode("");
    }

    @Override
    @NotNull
    public String getAction() {
        return StringDecoder.decode("");
    }
}
