package app.asset;

import android.content.Context;

import java.io.InputStream;
import java.nio.ByteBuffer;

import app.io.util.IoUtils;

/** Reads a file of the app's assets. */
public final class AssetLoader {
    private AssetLoader() {
    }

    /** The asset's bytes, or null when it cannot be read. */
    public static ByteBuffer readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return ByteBuffer.wrap(IoUtils.readAll(in));
        } catch (Exception e) {
            return null;
        }
    }
}
