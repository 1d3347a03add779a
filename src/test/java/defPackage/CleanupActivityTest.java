/*
 * Runs CleanupActivity end to end under Robolectric: a host activity calls Companion.launch with a
 * ScanType, and the intent it starts builds the real page. The test then waits for the scan to
 * fill the resumed list fragment, checks group counts and sizes, and drives the delete dialog
 * until the files are gone. Static state shared between tests (scan caches, flags, the permission
 * rule cache, the preference store) is reset by newProcess and by clearStrippedPreferences after
 * each test. prepareDeletingPage registers what a deleting page needs. Media-store scans read rows
 * from the fake provider that mediaStore registers.
 */
package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.LayoutInflater;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieCompositionFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Proxy;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import app.about.MessageDialogFragment;
import app.cache.ui2.CacheListFragment;
import app.cache.ui2.ChildSectionAdapter;
import app.clean.cleaner.ActionSheetFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.clean.AppContextHolder;
import app.cleanup.DeleteTracker;
import app.duplicate.DuplicateFinder;
import app.scan.model2.FileInfoLoader;
import app.scan.model2.ScanResultCache;
import app.clean.CleanFacadeTest;
import app.common.StringDecoder;
import app.core.SdkFacade;
import app.dialog2.PrivacyPreferences;
import app.privacy.services.SettingsProvider;
import app.scan.model.ScanType;
import framework.core.service.common.AppContextType;
import app.storage2.DigestUtils;
import app.storage2.RuleDatabaseTest;
import permission.guard.rules.PermissionManager;

/** The category page: opened from the cleanup tab's call, it lists the files of its kind with their size and deletes the chosen group. */
@RunWith(RobolectricTestRunner.class)
public class CleanupActivityTest {

    /**
     * Fills the file with the given number of zero bytes, so its length equals that number; the
     * size assertions add up these lengths.
     */
    static File file(File dir, String name, int bytes) throws Exception {
        File f = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[bytes]);
        }
        return f;
    }

    /**
     * Polls every 20 ms for up to 30 seconds and returns silently on timeout, so the caller's
     * assertions must report the failure.
     */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Robolectric's main looper only runs posted work, such as UI updates from a scan,
            // when it is idled.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** What a new process starts without: cached and deleted scan results, the clean/scan flags, the storage roots. */
    static void newProcess() {
        ScanResultCache.instance.clear();
        DuplicateFinder.cachedResult = null;
        DeleteTracker.instance.clear();
        AppContextHolder.INSTANCE.setScanningFlag(false);
        AppContextHolder.INSTANCE.setScanState(false);
        // The root, the cached paths and the initialized flag are reset together, so the next scan
        // does not reuse what an earlier test found.
        FileInfoLoader.primaryRoot = null;
        FileInfoLoader.cachedPaths = null;
        FileInfoLoader.initialized = false;
    }

    /**
     * What a page that deletes needs from the start-up: the facade, the SDK's settings, the main module's settings
     * service (registered by the tab host's registrar; the clean reports its time to it), no chosen option, and the
     * page's animation, a packaged asset whose name is stripped (""), stood in for in Lottie's cache.
     */
    static void prepareDeletingPage(Application app) {
        CleanFacadeTest.initFacade(app);
        SdkFacade.configure(app, 1, app.getPackageName(), false, "1.0", "test", 0);
        // A dynamic proxy implementing SettingsProvider whose methods all return null, put in the
        // services map the page reads it from.
        AppContextType.instance.getServices().put(SettingsProvider.class, Proxy.newProxyInstance(
                CleanupActivityTest.class.getClassLoader(), new Class[]{SettingsProvider.class}, (proxy, method, args) -> null));
        CleanupActivity.setSelectedOption(null);
        // A minimal composition with no layers, stored under the cache key "asset_", so the page's
        // animation can be found in Lottie's cache.
        LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":1,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
    }

    /**
     * Hidden-string collision: the stripped prefs file "" holds keys of several stores; a new process reads it
     * afresh, without the privacy store the previous start-up cached.
     */
    @After
    public void clearStrippedPreferences() {
        // Clears every key of that preference file and commits synchronously before the next test
        // starts.
        RuntimeEnvironment.getApplication().getSharedPreferences(StringDecoder.decode(""), 0).edit().clear().commit();
        // Drops the cached instance so the next read opens the preferences afresh.
        PrivacyPreferences.cachedPreferences = null;
    }

    @Test
    public void listsTheDocumentsWithTheirSizeAndDeletesTheChosenGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        prepareDeletingPage(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        // 3000 + 1000 bytes are the document group expected below; the 2000-byte zip is not part
        // of it.
        File pdf = file(dir, "report.pdf", 3000);
        File txt = file(dir, "notes.txt", 1000);
        File zip = file(dir, "backup.zip", 2000);

        // the cleanup tab opens the page through the companion
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // launch only records the intent on the shadow host; getNextStartedActivity takes it, and
        // setup takes the page through create, start and resume.
        CleanupActivity.Companion.launch(host, ScanType.DOCUMENT);
        Intent started = shadowOf(host).getNextStartedActivity();
        CleanupActivity activity = Robolectric.buildActivity(CleanupActivity.class, started).setup().get();
        // list returns null until the list fragment is resumed, so that is checked before its
        // items.
        await(() -> list(activity) != null && list(activity).items.size() == 1);

        ChildSectionAdapter page = list(activity);
        assertEquals(1, page.items.size());
        assertEquals(2, page.items.get(0).getParticle().items.size());
        // 3000 + 1000: the chosen group holds only the pdf and the txt.
        assertEquals(4000L, page.calculateSelectedSize());

        deleteFirstGroup(page);
        await(() -> !pdf.exists() && !txt.exists() && page.items.isEmpty());

        assertFalse(pdf.exists());
        assertFalse(txt.exists());
        // The zip was not in the deleted group, so it stays.
        assertTrue(zip.exists());
        assertTrue(page.items.isEmpty());
    }

    @Test
    public void theChatPagesListTheFilesTheirRuleNamesAndDeleteThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepareDeletingPage(app);
        // Installed once for both pages, since installRuleDatabase fails if its folder already
        // exists; each page gets its own newProcess in chatFiles.
        installChatRules(app);

        chatPageListsAndDeletes(ScanType.WECHAT, "tencent/MicroMsg/xlog");
        chatPageListsAndDeletes(ScanType.QQ, "tencent/MobileQQ/log");
    }

    /** Mounted storage, and one rule per chat app in the installed rule database: every file of its log folder. */
    static void installChatRules(Application app) throws Exception {
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // One rule per chat package, whose folder matches the folder chatFiles creates for that
        // page.
        RuleDatabaseTest.installRuleDatabase(app, logFolderRule("com.tencent.mm", "MicroMsg", "xlog"),
                logFolderRule("com.tencent.mobileqq", "MobileQQ", "log"));
    }

    /** A new process, and two files (100 and 300 bytes) in the chat app's folder. */
    static File[] chatFiles(String folder) throws Exception {
        newProcess();
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        return new File[]{file(dir, "a.tmp", 100), file(dir, "b.tmp", 300)};
    }

    static ContentValues logFolderRule(String pkg, String appFolder, String logFolder) {
        ContentValues rule = new ContentValues();
        rule.put("a", 101);
        rule.put("b", 7);
        // Column c holds the package's key, the column the rule lookup filters on.
        rule.put("c", DigestUtils.HASHER.packageKey(pkg));
        // The folder pattern joins, with "+", the hashed "tencent", the hashed app folder and the
        // plain log folder, matching for example tencent/MicroMsg/xlog.
        rule.put("f", DigestUtils.HASHER.hashDirectory("tencent") + "+" + DigestUtils.HASHER.hashDirectory(appFolder) + "+" + logFolder);
        rule.put("i", 1);
        rule.put("j", 1);
        return rule;
    }

    /** Opens the chat app's page from the cleanup tab's call: it lists the two files of the rule's folder, and deleting the group removes them. */
    static void chatPageListsAndDeletes(ScanType type, String folder) throws Exception {
        File[] files = chatFiles(folder);
        File first = files[0];
        File second = files[1];
        // Set before launch, since the page checks the storage permission while scanning.
        standInStoragePermission();

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, type);
        Intent started = shadowOf(host).getNextStartedActivity();
        CleanupActivity activity = Robolectric.buildActivity(CleanupActivity.class, started).setup().get();
        await(() -> list(activity) != null && list(activity).items.size() == 1);
        PermissionManager.cachedRules.remove(StringDecoder.decode(""));

        ChildSectionAdapter page = list(activity);
        assertEquals(1, page.items.size());
        assertEquals(2, page.items.get(0).getParticle().items.size());
        // 100 + 300 bytes, the two files chatFiles wrote.
        assertEquals(400L, page.calculateSelectedSize());
        deleteFirstGroup(page);
        await(() -> !first.exists() && !second.exists() && page.items.isEmpty());

        assertFalse(first.exists());
        assertFalse(second.exists());
        assertTrue(page.items.isEmpty());
    }

    @Test
    public void theImagesPageListsTheFoldersWithTheirSizeAndOpensTheFolderGrid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        // This page deletes nothing, so it only needs the facade and the animation, not the full
        // prepareDeletingPage.
        CleanFacadeTest.initFacade(app);
        LottieCompositionFactory.fromJsonStringSync("{\"v\":\"5.5.7\",\"fr\":30,\"ip\":0,\"op\":1,\"w\":10,\"h\":10,\"layers\":[]}", "asset_");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File first = file(dir, "a.jpg", 3000);
        File second = file(dir, "b.jpg", 1000);
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added"});
        rows.addRow(new Object[]{1, first.getAbsolutePath(), 3000L, "image/jpeg", 0L, 2L});
        rows.addRow(new Object[]{2, second.getAbsolutePath(), 1000L, "image/jpeg", 0L, 1L});
        // Every non-thumbnail query gets these two rows, sized 3000 and 1000.
        mediaStore(rows);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, ScanType.IMAGE);
        CleanupActivity activity = Robolectric.buildActivity(CleanupActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // Waits until a listener for the image scan is registered with the scan API before waiting
        // for folders to appear.
        await(() -> AppContextHolder.INSTANCE.getScanApi().getListeners().get(ScanType.IMAGE) != null);

        await(() -> folders(activity) != null && folders(activity).items != null && !folders(activity).items.isEmpty());

        CacheListFragment page = folders(activity);
        // the camera album holds both photos; the blank test images also make a dim-image group
        assertTrue(page.items.stream().anyMatch(folder -> folder.size == 4000L));
        RecyclerView list = page.binding.recycler;
        // Tapping the first row's caption, whichever group that row is, must start AboutActivity2.
        list.getChildAt(0).findViewById(com.selmelor.bjgjercts.R.id.itemCaption).performClick();
        assertEquals(AboutActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A photo page that a new process restores holds no scan result: it shows its empty view. */
    @Test
    public void aPhotoPageRestoredWithoutAScanShowsItsEmptyView() {
        Application app = RuntimeEnvironment.getApplication();
        prepareDeletingPage(app);
        // Built straight from an intent, without a launch or a scan, as a restored process would
        // have it.
        AboutActivity2 page = Robolectric.buildActivity(AboutActivity2.class, new Intent(app, AboutActivity2.class)).setup().get();
        assertEquals(android.view.View.VISIBLE, page.getBinding().emptyView.getVisibility());
    }

    /**
     * Returns the first resumed CacheListFragment, or null while none is resumed.
     */
    static CacheListFragment folders(CleanupActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CacheListFragment && f.isResumed()) {
                return (CacheListFragment) f;
            }
        }
        return null;
    }

    @Test
    public void listsTheDownloadsOfTheMediaStoreWithTheirSizeAndDeletesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        prepareDeletingPage(app);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Download");
        dir.mkdirs();
        File apk = file(dir, "game.apk", 5000);
        File mp3 = file(dir, "song.mp3", 2000);
        // the Downloads collection's rows (the scan reads the media store, which has no provider under Robolectric)
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"});
        rows.addRow(new Object[]{1, apk.getAbsolutePath(), 5000L, "application/vnd.android.package-archive", 0L, 2L, 0L});
        rows.addRow(new Object[]{2, mp3.getAbsolutePath(), 2000L, "audio/mpeg", 0L, 1L, 0L});
        mediaStore(rows);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, ScanType.DOWNLOAD);
        CleanupActivity activity = Robolectric.buildActivity(CleanupActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> list(activity) != null && list(activity).items.size() == 1);

        ChildSectionAdapter page = list(activity);
        assertEquals(2, page.items.get(0).getParticle().items.size());
        // 5000 + 2000: the apk and the mp3 form one group.
        assertEquals(7000L, page.calculateSelectedSize());

        deleteFirstGroup(page);
        await(() -> !apk.exists() && !mp3.exists() && page.items.isEmpty());

        assertFalse(apk.exists());
        assertFalse(mp3.exists());
        assertTrue(page.items.isEmpty());
    }

    @Test
    public void theDeepCleanPageListsTheJunkInStorageAndDeletesTheChosenGroup() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        newProcess();
        prepareDeletingPage(app);
        standInStoragePermission();
        ShadowEnvironment.addExternalDir("sdcard");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        new File(root, "logs").mkdirs();
        File log = file(new File(root, "logs"), "app.log", 3000);
        File tmp = file(root, "data.tmp", 2000);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, ScanType.DEEP_CLEAN);
        CleanupActivity activity = Robolectric.buildActivity(CleanupActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        await(() -> list(activity) != null && !list(activity).items.isEmpty());
        PermissionManager.cachedRules.remove(StringDecoder.decode(""));

        // the deep clean's groups: memory junk (512 KiB a package, the test's one app), the log file, the cache file
        ChildSectionAdapter page = list(activity);
        assertEquals(3, page.items.size());
        // 512 KiB (524288) plus the 3000-byte log and the 2000-byte tmp gives 529288.
        assertEquals(529288L, page.calculateSelectedSize());
        int logGroup = 0;
        while (!log.getPath().equals(page.items.get(logGroup).getParticle().items.get(0).getFilePath())) logGroup++;
        deleteGroup(page, logGroup);
        // the clean ends (its flag cleared) once the deleted group is gone
        await(() -> !log.exists() && page.items.size() == 2 && !AppContextHolder.INSTANCE.isCleaning());

        assertFalse(log.exists());
        assertTrue(tmp.exists());
        assertEquals(2, page.items.size());
        assertFalse(AppContextHolder.INSTANCE.isCleaning());
        // the deep clean cached every group's result (the document scan reads group 119): a new process starts without them
        newProcess();
    }

    @Test
    public void aPageClosedWhileItsScanRunsIsNoLongerHeldByTheScanTask() throws Exception {
        newProcess();
        prepareDeletingPage(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, ScanType.DOCUMENT);
        // Only create is run, so the page is destroyed while its scan may still be running.
        ActivityController<CleanupActivity> page = Robolectric.buildActivity(CleanupActivity.class, shadowOf(host).getNextStartedActivity()).create();

        page.destroy();
        // The destroyed page's callback must no longer be in the scan listeners.
        assertFalse(ActionSheetFragment.INSTANCE.getScanListeners().contains(page.get().callback));
        // Waits for the scan to finish so it does not run on into the next test.
        await(() -> !ActionSheetFragment.INSTANCE.isRunning());
    }

    @Test
    public void aScanEndingWhileThePageIsAwayShowsTheListOnReturn() throws Exception {
        newProcess();
        prepareDeletingPage(RuntimeEnvironment.getApplication());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        file(dir, "report.pdf", 3000);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CleanupActivity.Companion.launch(host, ScanType.DOCUMENT);
        ActivityController<CleanupActivity> page = Robolectric.buildActivity(CleanupActivity.class, shadowOf(host).getNextStartedActivity()).create().start().resume();

        // The page leaves the foreground before its list is shown; the scan ends while it is
        // stopped.
        page.pause().stop();
        await(() -> !ActionSheetFragment.INSTANCE.isRunning());
        page.restart().resume();
        await(() -> list(page.get()) != null);

        // The only document is the 3000-byte pdf.
        assertEquals(3000L, list(page.get()).calculateSelectedSize());
    }

    /** Chooses the page's first group, taps its delete button and confirms in the dialog. */
    static void deleteFirstGroup(ChildSectionAdapter page) {
        deleteGroup(page, 0);
    }

    static void deleteGroup(ChildSectionAdapter page, int group) {
        // setRunning(true) on the group is how this helper marks it chosen before the delete
        // button is updated.
        page.items.get(group).setRunning(true);
        page.updateDeleteButton();
        page.getBinding().title.performClick();
        // Idles the main looper so the confirmation dialog is committed before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        MessageDialogFragment dialog = (MessageDialogFragment) page.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDialogFragment).findFirst().get();
        dialog.getBinding().confirmButton.performClick();
    }

    /** The pages check a storage permission whose name is stripped (""): stand in for it with the storage rule. */
    static void standInStoragePermission() {
        // The entry stays in the static cache until a test removes it.
        PermissionManager.cachedRules.put(StringDecoder.decode(""), PermissionManager.ruleMap.get("android.permission.WRITE_EXTERNAL_STORAGE"));
    }

    /** The pages' list adapters ask for the layout inflater by a stripped ("") service name: stand in for it. */
    static void standInInflaterService(Application app) {
        shadowOf(app).setSystemService(StringDecoder.decode(""), LayoutInflater.from(app));
    }

    /** A file of the given size in a folder of the mounted storage, the media store's one row. */
    static File mediaFile(String folder, String name, int bytes, String mime) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), folder);
        dir.mkdirs();
        File f = file(dir, name, bytes);
        MatrixCursor rows = new MatrixCursor(new String[]{"_id", "_data", "_size", "mime_type", "date_modified", "date_added", "duration"});
        // The row's size is the file's length; duration is 60000 and date_added is 1.
        rows.addRow(new Object[]{1, f.getAbsolutePath(), (long) bytes, mime, 0L, 1L, 60000L});
        mediaStore(rows);
        return f;
    }

    /** The media store's rows for the scans that query it (Robolectric has no media provider); no thumbnails. */
    public static void mediaStore(MatrixCursor rows) {
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            // Every query returns the same cursor, except for paths containing "thumbnails", which
            // get null.
            @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return uri.getPath().contains("thumbnails") ? null : rows; }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues values) { return null; }
            // Insert, delete and update change nothing, so the tests check deletion by whether the
            // files still exist.
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /**
     * Returns the first resumed ChildSectionAdapter fragment, or null while none is resumed; the
     * await conditions test for null first.
     */
    static ChildSectionAdapter list(CleanupActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChildSectionAdapter && f.isResumed()) {
                return (ChildSectionAdapter) f;
            }
        }
        return null;
    }
}
