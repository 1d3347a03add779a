/*
 * Lazily builds and caches the app's scan engines and file scanners, one kotlin Lazy per service,
 * each fed a FileItem$N singleton lambda. Class initialization creates only the Lazy wrappers, in
 * textual order; no engine or handler exists until a getter calls getValue, which runs that lambda
 * once and returns the cached object on every later call. The scan-engine lambdas read themeAttrs
 * and return existing singletons, while the file.info lambdas check emptyMediaHolder and construct
 * a new object. Getters cast the cached Object to ScanEngine or FileScanner.
 */
package app.callback2;

import app.file.info.EmptyMediaHolder;
import app.scan.ActionSheetFragment;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceRegistry {
    /**
     * Initialized first; the engine lambdas read it, so invoking one makes the JVM initialize this
     * class before an engine is returned.
     */
    public static final ActionSheetFragment themeAttrs = new ActionSheetFragment();
    /**
     * LazyKt.lazy defaults to synchronized mode, so the first getValue from any thread runs
     * FileItem$31 once and all callers then share FastScanEngine.INSTANCE.
     */
    public static final Lazy fastScanEngine$delegate =
                LazyKt.lazy(FileItem$31.INSTANCE);
    public static final Lazy scanCoordinator$delegate =
                LazyKt.lazy(FileItem$22.INSTANCE);
    public static final Lazy wechatScanEngine$delegate =
                LazyKt.lazy(FileItem$9.INSTANCE);
    public static final Lazy qqScanEngine$delegate =
                LazyKt.lazy(FileItem$37.INSTANCE);
    public static final Lazy whatsAppScanEngine$delegate =
                LazyKt.lazy(FileItem$36.INSTANCE);
    public static final Lazy lineScanEngine$delegate =
                LazyKt.lazy(FileItem$35.INSTANCE);
    public static final Lazy kaKaoTalkScanEngine$delegate =
                LazyKt.lazy(FileItem$17.INSTANCE);
    /**
     * Backed by FileItem$42, which returns AudioCleaner.INSTANCE; that is the object
     * getDefaultScanEngine hands out.
     */
    public static final Lazy defaultScanEngine$delegate =
                LazyKt.lazy(FileItem$42.INSTANCE);
    public static final Lazy tiktokScanEngine$delegate =
                LazyKt.lazy(FileItem$5.INSTANCE);
    public static final Lazy viberScanEngine$delegate =
                LazyKt.lazy(FileItem$24.INSTANCE);
    public static final Lazy youtubeScanEngine$delegate =
                LazyKt.lazy(FileItem$41.INSTANCE);
    public static final Lazy faceBookScanEngine$delegate =
                LazyKt.lazy(FileItem$23.INSTANCE);
    public static final Lazy cacheScanner$delegate =
                LazyKt.lazy(FileItem$19.INSTANCE);
    public static final Lazy garbageScanner$delegate =
                LazyKt.lazy(FileItem$10.INSTANCE);
    public static final Lazy scanCacheHelper$delegate =
                LazyKt.lazy(FileItem$27.INSTANCE);
    public static final Lazy systemScanManager$delegate =
                LazyKt.lazy(FileItem$4.INSTANCE);
    public static final Lazy mediaScanner$delegate =
                LazyKt.lazy(FileItem$40.INSTANCE);
    public static final Lazy sdCardScanner$delegate =
                LazyKt.lazy(FileItem$2.INSTANCE);
    static {
        // delegate created but not stored
        LazyKt.lazy(FileItem$12.INSTANCE);
    }
    public static final Lazy logScanner$delegate =
                LazyKt.lazy(FileItem$15.INSTANCE);
    public static final Lazy residualScanner$delegate =
                LazyKt.lazy(FileItem$14.INSTANCE);
    public static final Lazy memoryScanner$delegate =
                LazyKt.lazy(FileItem$34.INSTANCE);
    public static final Lazy stopScanner$delegate =
                LazyKt.lazy(FileItem$6.INSTANCE);
    /**
     * FileItem$7 returns app.scan4.ActionSheetFragment.INSTANCE, a different class from the
     * app.scan.ActionSheetFragment type of themeAttrs.
     */
    public static final Lazy scanProvider$delegate =
                LazyKt.lazy(FileItem$7.INSTANCE);
    public static final Lazy imageScanner$delegate =
                LazyKt.lazy(FileItem$38.INSTANCE);
    static {
        // delegate created but not stored
        LazyKt.lazy(FileItem$33.INSTANCE);
    }
    public static final Lazy codeMatcher$delegate =
                LazyKt.lazy(FileItem$29.INSTANCE);
    /**
     * FileItem$11 supplies ApkCleaner.INSTANCE for this delegate.
     */
    public static final Lazy plainScanEngine$delegate =
                LazyKt.lazy(FileItem$11.INSTANCE);
    public static final Lazy downloadScanner$delegate =
                LazyKt.lazy(FileItem$21.INSTANCE);
    public static final Lazy documentScanEngine$delegate =
                LazyKt.lazy(FileItem$13.INSTANCE);
    /**
     * The file.info lambdas throw NullPointerException while this field is null. Because a lambda
     * only runs on its Lazy's first getValue, this field is normally assigned by then; only a
     * getValue reached during class initialization before this line would find it null.
     */
    public static final EmptyMediaHolder emptyMediaHolder = new EmptyMediaHolder();
    /**
     * Unlike the engine delegates, each file.info delegate constructs a new object on its first
     * getValue, for example one ImageFileHandler, and returns that same object afterwards.
     */
    public static final Lazy imageFileHandler$delegate =
                LazyKt.lazy(FileItem$28.INSTANCE);
    public static final Lazy videoFetcher$delegate =
                LazyKt.lazy(FileItem$18.INSTANCE);
    public static final Lazy audioItemCreator$delegate =
                LazyKt.lazy(FileItem$25.INSTANCE);
    public static final Lazy apkInfoProvider$delegate =
                LazyKt.lazy(FileItem$39.INSTANCE);
    public static final Lazy documentFileHandler$delegate =
                LazyKt.lazy(FileItem$16.INSTANCE);
    public static final Lazy tempCacheStrategy$delegate =
                LazyKt.lazy(FileItem$20.INSTANCE);
    public static final Lazy fileItemCreator$delegate =
                LazyKt.lazy(FileItem$30.INSTANCE);
    public static final Lazy unknownCacheStrategy$delegate =
                LazyKt.lazy(FileItem$3.INSTANCE);
    public static final Lazy emptyFileFetcher$delegate =
                LazyKt.lazy(FileItem$1.INSTANCE);
    public static final Lazy imageFetcher$delegate =
                LazyKt.lazy(FileItem$32.INSTANCE);
    public static final Lazy tempFileHandler$delegate =
                LazyKt.lazy(FileItem$8.INSTANCE);
    public static final Lazy unknownInfoProvider$delegate =
                LazyKt.lazy(FileItem$26.INSTANCE);
    /**
     * The first call runs FileItem$39: it passes the emptyMediaHolder check, constructs an
     * ApkInfoProvider and caches it, so every later call returns that same object cast to
     * FileScanner.
     */
    public static final app.scan5.FileScanner getApkInfoProvider() {
        return (app.scan5.FileScanner) apkInfoProvider$delegate.getValue();
    }
    public static final app.scan5.FileScanner getVideoFetcher() {
        return (app.scan5.FileScanner) videoFetcher$delegate.getValue();
    }
    /**
     * Calling any static getter initializes this class first, so every Lazy field already exists;
     * here FileItem$14 yields ResidualScanner.INSTANCE.
     */
    public static final app.scan4.ScanEngine getResidualScanner() {
        return (app.scan4.ScanEngine) residualScanner$delegate.getValue();
    }
    public static final app.scan5.FileScanner getImageFetcher() {
        return (app.scan5.FileScanner) imageFetcher$delegate.getValue();
    }
    public static final app.scan5.FileScanner getImageFileHandler() {
        return (app.scan5.FileScanner) imageFileHandler$delegate.getValue();
    }
    /**
     * The cast is checked at runtime and throws ClassCastException if the cached object is not a
     * ScanEngine.
     */
    public static final app.scan4.ScanEngine getCacheScanner() {
        return (app.scan4.ScanEngine) cacheScanner$delegate.getValue();
    }
    /**
     * Resolves through FileItem$10 to GarbageScanner.INSTANCE; repeated calls return the same
     * instance.
     */
    public static final app.scan4.ScanEngine getGarbageScanner() {
        return (app.scan4.ScanEngine) garbageScanner$delegate.getValue();
    }
    public static final app.scan4.ScanEngine getDownloadScanner() {
        return (app.scan4.ScanEngine) downloadScanner$delegate.getValue();
    }
    public static final app.scan4.ScanEngine getSdCardScanner() {
        return (app.scan4.ScanEngine) sdCardScanner$delegate.getValue();
    }
    public static final app.scan5.FileScanner getAudioItemCreator() {
        return (app.scan5.FileScanner) audioItemCreator$delegate.getValue();
    }
    public static final app.scan4.ScanEngine getMemoryScanner() {
        return (app.scan4.ScanEngine) memoryScanner$delegate.getValue();
    }
    public static final app.scan4.ScanEngine getLogScanner() {
        return (app.scan4.ScanEngine) logScanner$delegate.getValue();
    }
    public static final app.scan4.ScanEngine getMediaScanner() {
        return (app.scan4.ScanEngine) mediaScanner$delegate.getValue();
    }
    /**
     * Traces as defaultScanEngine$delegate to FileItem$42 to AudioCleaner.INSTANCE, so the result
     * is that cleaner viewed as a ScanEngine.
     */
    public static final app.scan4.ScanEngine getDefaultScanEngine() {
        return (app.scan4.ScanEngine) defaultScanEngine$delegate.getValue();
    }
    public static final app.scan4.ScanEngine getSystemScanManager() {
        return (app.scan4.ScanEngine) systemScanManager$delegate.getValue();
    }
    /**
     * Yields ScanCacheHelper.INSTANCE from FileItem$27, cached after the first call like the other
     * getters.
     */
    public static final app.scan4.ScanEngine getScanCacheHelper() {
        return (app.scan4.ScanEngine) scanCacheHelper$delegate.getValue();
    }
}
