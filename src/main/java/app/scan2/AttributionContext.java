/*
 * Acts as a process-wide registry: a static initializer builds one instance of each listed
 * component when the class first loads, and static getters hand out those same instances, so every
 * caller shares one object per component. Construction happens once, in the order the assignments
 * appear. The reportListener field is the exception: it is left unset and can be reassigned by any
 * caller.
 */
package app.scan2;

import app.report.ReportListener;

/**
 * All members are static, so the components are reached through the class itself rather than
 * through an instance of it.
 */
public final class AttributionContext {
    /**
     * Each final field is assigned exactly once in the static block below, so its reference never
     * changes after class loading, although the object it points to may still change state.
     */
    public static final AbstractCleaner abstractCleaner;
    public static final FileType fileType;
    public static final CleanerInitializer cleanerInitializer;
    public static final CellProbe cellProbe;
    public static final Strings2 strings2;
    public static final BigFileCleaner bigFileCleaner;
    public static final ChildSectionAdapter childSectionAdapter;
    public static final ScanPresenter scanPresenter;
    public static final MediaType mediaType;
    public static final CleanCallback cleanCallback;
    public static final FileItem fileItem;
    public static final TaskScheduler taskScheduler;
    public static final ApkCleaner apkCleaner;
    public static final StateHolder stateHolder;
    public static final ScanSession scanSession;
    public static final CrashLogManager crashLogManager;
    public static final AudioVolumeProbe audioVolumeProbe;
    public static final ActionSheetFragment actionSheetFragment;
    public static final CacheEntry cacheEntry;
    public static final FileDigester fileDigester;
    public static final ScanController scanController;
    public static final Encoder encoder;
    public static final DatabaseSchema databaseSchema;
    /**
     * Unlike the fields above, this one is neither final nor assigned in the static block, so it
     * stays null until code outside this class sets it, and readers must allow for null.
     */
    public static ReportListener reportListener;

    static {
        // Components are created one after another in this order; a constructor that read an
        // AttributionContext field assigned further down would see null at that moment, so a new
        // entry that depends on another belongs after it.
        abstractCleaner = new AbstractCleaner();
        fileType = new FileType();
        cleanerInitializer = new CleanerInitializer();
        cellProbe = new CellProbe();
        strings2 = new Strings2();
        bigFileCleaner = new BigFileCleaner();
        childSectionAdapter = new ChildSectionAdapter();
        scanPresenter = new ScanPresenter();
        mediaType = new MediaType();
        cleanCallback = new CleanCallback();
        fileItem = new FileItem();
        taskScheduler = new TaskScheduler();
        apkCleaner = new ApkCleaner();
        stateHolder = new StateHolder();
        scanSession = new ScanSession();
        crashLogManager = new CrashLogManager();
        audioVolumeProbe = new AudioVolumeProbe();
        actionSheetFragment = new ActionSheetFragment();
        cacheEntry = new CacheEntry();
        fileDigester = new FileDigester();
        scanController = new ScanController();
        encoder = new Encoder();
        databaseSchema = new DatabaseSchema();
    }

    /**
     * Each getter returns the instance built during class loading, with no lazy creation or null
     * check, so repeated calls yield the same object.
     */
    public static final ActionSheetFragment getActionSheetFragment() {
        return actionSheetFragment;
    }

    public static final CleanerInitializer getCleanerInitializer() {
        return cleanerInitializer;
    }

    public static final MediaType getMediaType() {
        return mediaType;
    }

    public static final CacheEntry getCacheEntry() {
        return cacheEntry;
    }

    public static final FileDigester getFileDigester() {
        return fileDigester;
    }

    public static final StateHolder getStateHolder() {
        return stateHolder;
    }

    public static final ScanSession getScanSession() {
        return scanSession;
    }

    public static final Strings2 getStrings2() {
        return strings2;
    }

    public static final CellProbe getCellProbe() {
        return cellProbe;
    }

    public static final CleanCallback getCleanCallback() {
        return cleanCallback;
    }

    public static final ApkCleaner getApkCleaner() {
        return apkCleaner;
    }

    public static final FileItem getFileItem() {
        return fileItem;
    }

    public static final TaskScheduler getTaskScheduler() {
        return taskScheduler;
    }

    public static final BigFileCleaner getBigFileCleaner() {
        return bigFileCleaner;
    }

    public static final ChildSectionAdapter getChildSectionAdapter() {
        return childSectionAdapter;
    }

    /**
     * ChildSectionAdapter calls this from both startScan and stopScan, so a stop request reaches
     * the same FileType object that is running the big-file scan.
     */
    public static final FileType getFileType() {
        return fileType;
    }

    public static final ScanController getScanController() {
        return scanController;
    }

    public static final Encoder getEncoder() {
        return encoder;
    }
}
