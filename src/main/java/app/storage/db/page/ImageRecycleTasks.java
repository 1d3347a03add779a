/*
 * Moves cleanup items into a recycle area under the app's external files directory, removes them
 * for good, or puts them back, each time on a bolts background thread with an optional Kotlin
 * callback that runs afterwards on the UI thread. Staging copies each item's file or content URI
 * into a folder picked by a type number and saves one PageRecord per copy through
 * RecycleRepository. Restoring looks up an item's record by the group taken from its key, copies
 * the staged file back into the folder of the recorded original path, and then deletes the
 * restored records in one batch. deleteItems removes an item's records by group and its file at
 * the item's path, then sends a broadcast naming that path.
 */
package app.storage.db.page;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import app.common.StringDecoder;
import app.util.model.misc.FileCopier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.clean.result.CleanItem;
import bolts.Task;

public final class ImageRecycleTasks {
    /**
     * Shared instance through which the three async entry points are called; the worker and
     * callback helpers are static.
     */
    public static final ImageRecycleTasks INSTANCE = new ImageRecycleTasks();

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Path suffixes appended to the external files directory: BASE_DIR is the default, DIR_TWO is
     * used for type 2 and DIR_THREE for type 3.
     */
    public static final String BASE_DIR = StringDecoder.decode("");
    public static final String DIR_TWO = StringDecoder.decode("");
    public static final String DIR_THREE = StringDecoder.decode("");



    /**
     * Does nothing, and never calls function0, when context or list is null. continueWith runs
     * whether stageItems returned or threw, so the callback still runs on the UI thread after a
     * failure; a null callback is skipped.
     */
    public final void stageAsync(final Context context, final Integer num, final List<CleanItem> list, final Function0<Unit> function0) {
        if (context != null && list != null) {
            Task.callInBackground(() -> ImageRecycleTasks.stageItems(context, num, list))
                    .continueWith(result -> ImageRecycleTasks.onStageDone(function0, result), Task.UI_THREAD_EXECUTOR);
        }
    }



    /**
     * A null context makes checkNotNullParameter throw on the caller's thread before any work is
     * queued; list may be null and is handed to PageWriteTask as is.
     */
    public final void deleteAsync(Context context, List<CleanItem> list, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Task.callInBackground(new PageWriteTask(list, context))
                .continueWith(result -> ImageRecycleTasks.onDeleteDone(function0, result), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same shape as deleteAsync, but the background work is RestoreCallable, which runs
     * restoreItems; function0 then runs on the UI thread.
     */
    public final void restoreAsync(Context context, List<CleanItem> list, final Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Task.callInBackground(new RestoreCallable(list, context))
                .continueWith(result -> ImageRecycleTasks.onRestoreDone(function0, result), Task.UI_THREAD_EXECUTOR);
    }



    /**
     * Returns the PageRecords built for copied items, or an empty list when the external files
     * directory is unavailable. All records are inserted in one batch after the loop, so an
     * exception anywhere inside the try is printed, stops the remaining items and skips the
     * insert, while the records gathered so far are still returned.
     */
    public static final List stageItems(Context context, Integer num, List<CleanItem> list) {
        List recordList = new ArrayList();
        File filesDir = context.getExternalFilesDir((String) null);
        if (filesDir != null) {
            try {
                // The target folder depends on the recycle type
                String pathString = Intrinsics.stringPlus(filesDir.getAbsolutePath(), BASE_DIR);
                // Example: num 2 gives filesDir plus DIR_TWO, num 3 gives filesDir plus DIR_THREE,
                // and null or any other value keeps filesDir plus BASE_DIR.
                if (num != null && num.intValue() == 2) {
                    pathString = Intrinsics.stringPlus(filesDir.getAbsolutePath(), DIR_TWO);
                } else if (num != null && num.intValue() == 3) {
                    pathString = Intrinsics.stringPlus(filesDir.getAbsolutePath(), DIR_THREE);
                }
                File dir = new File(pathString);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // A fixed-name file is created inside the folder; if creating it fails, the error
                // is ignored and staging goes on.
                File mediaFile = new File(dir, StringDecoder.decode(""));
                if (!mediaFile.exists()) {
                    try {
                        mediaFile.createNewFile();
                    } catch (Exception unused) {
                    }
                }
                for (CleanItem item : list) {
                    // Items whose category equals this constant are passed over and get no record.
                    if (!Intrinsics.areEqual(StringDecoder.decode(""), item.getCategory())) {
                        String uuid = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(uuid, StringDecoder.decode(""));
                        // The random UUID, with a constant substring removed, names the staged
                        // copy and becomes the record title, so every copy gets a fresh name even
                        // when two items share a path.
                        String title = StringsKt.replace(uuid, StringDecoder.decode(""), "", false);
                        String groupKey = item.getKey();
                        String group = groupKey;
                        String content = "";
                        try {
                            if (!TextUtils.isEmpty(groupKey)) {
                                Intrinsics.checkNotNull(groupKey);
                                // The key is split on a separator, and its last segment with a
                                // constant prefix is kept as content, which restoreItems appends
                                // to the restored file name. A failure here is printed and leaves
                                // content empty.
                                String[] strings = StringsKt.split((CharSequence) groupKey, new String[]{StringDecoder.decode("")}, false, 0).toArray(new String[0]);
                                content = Intrinsics.stringPlus(StringDecoder.decode(""), strings[strings.length - 1]);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        String backupPath = Intrinsics.stringPlus(StringDecoder.decode(""), title);
                        String path = item.getPath();
                        String outPath = Intrinsics.stringPlus(pathString, backupPath);
                        File file = null;
                        Uri uri = null;
                        // A non-empty URI string wins over the path: file stays null and the copy
                        // reads from the URI instead.
                        if (!TextUtils.isEmpty(item.getUriString())) {
                            uri = Uri.parse(item.getUriString());
                        } else {
                            file = new File(path);
                        }
                        File outFile = new File(outPath);
                        // Skipped only when there is no URI and the path's file does not exist; an
                        // item with a URI is never skipped here, because its target is not
                        // checked.
                        if ((file == null || !file.exists()) && uri == null) {
                            continue;
                        } else {
                            if (!outFile.exists()) {
                                outFile.createNewFile();
                            }
                            FileCopier.INSTANCE.copy(file, uri, outFile);
                            PageRecord pageRecord = new PageRecord();
                            pageRecord.title = title;
                            pageRecord.hash = group;
                            pageRecord.source = backupPath;
                            pageRecord.content = content;
                            pageRecord.path = path;
                            // uri holds the staged copy's full path and path holds the source
                            // path; restoreItems copies from the first back into the folder of the
                            // second.
                            pageRecord.uri = pathString + backupPath;
                            pageRecord.createdAt = item.getDate();
                            pageRecord.size = System.currentTimeMillis();
                            pageRecord.mimeType = String.valueOf(item.getCategory());
                            // A null num throws here and the outer catch prints it, so a type is
                            // required for any record to be saved.
                            Intrinsics.checkNotNull(num);
                            pageRecord.type = num;
                            recordList.add(pageRecord);
                        }
                    }
                }
                if (recordList.size() > 0) {
                    RecycleRepository create = RecycleRepository.create(context);
                    Object[] array = recordList.toArray(new PageRecord[0]);
                    if (array != null) {
                        create.insert(Arrays.copyOf((PageRecord[]) array, ((PageRecord[]) array).length));
                    } else {
                        throw new NullPointerException(StringDecoder.decode(""));
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return recordList;
    }

    /**
     * Returns Unit when a callback ran and null otherwise; stageAsync does not read the value.
     */
    public static final Object onStageDone(Function0 function0, Task referenceHolder) {
        if (function0 == null) {
            return null;
        }
        function0.invoke();
        return Unit.INSTANCE;
    }

    /**
     * The group is the second segment of each item's key after splitting, so a non-null key
     * without the separator throws IndexOutOfBoundsException and ends the loop, and a null key
     * passes a null group to deleteByGroup. Returns the same list it was given.
     */
    public static final List deleteItems(List list, Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CleanItem item = (CleanItem) it.next();
                String groupKey = item.getKey();
                String group = groupKey == null ? null : StringsKt.split((CharSequence) groupKey, new String[]{StringDecoder.decode("")}, false, 0).get(1);
                // A new repository is created for each item, and the item's rows are removed
                // before its file.
                RecycleRepository.create(context).deleteByGroup(group);
                String path = item.getPath();
                if (path != null) {
                    File originalFile = new File(path);
                    if (originalFile.exists()) {
                        // The result of delete is not checked, and the broadcast below is sent
                        // whether or not the file existed.
                        originalFile.delete();
                    }
                    // The intent's data URI is a constant prefix followed by the item's path.
                    context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.parse(Intrinsics.stringPlus(StringDecoder.decode(""), path))));
                }
            }
        }
        return list;
    }

    public static final Object onDeleteDone(Function0 function0, Task referenceHolder) {
        if (function0 != null) {
            function0.invoke();
        }
        return null;
    }

    /**
     * Takes each item's group from the second key segment, as deleteItems does, and restores only
     * the first record of that group, and only when its staged copy still exists. Restored records
     * are gathered and deleted together after the loop; records whose staged copy is missing, or
     * whose restore threw, stay in the database. Returns the input list, not the restored records.
     */
    public static final List restoreItems(List list, Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        List recordList = new ArrayList();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                CleanItem item = (CleanItem) it.next();
                String groupKey = item.getKey();
                String str = null;
                if (groupKey != null) {
                    str = StringsKt.split((CharSequence) groupKey, new String[]{StringDecoder.decode("")}, false, 0).get(1);
                }
                List queryByGroup = RecycleRepository.create(context).queryByGroup(str);
                if (queryByGroup != null && queryByGroup.size() > 0) {
                    try {
                        PageRecord pageRecord = (PageRecord) queryByGroup.get(0);
                        File outFile = new File(pageRecord.path);
                        // pageRecord.path is the original location and pageRecord.uri the staged
                        // copy written by stageItems.
                        File originalFile = new File(pageRecord.uri);
                        if (originalFile.exists()) {
                            if (!outFile.getParentFile().exists()) {
                                outFile.getParentFile().mkdirs();
                            }
                            // Any file at the original path is removed, but the copy is written
                            // under a new name in the same folder rather than at that path.
                            if (outFile.exists()) {
                                outFile.delete();
                            }
                            String name = pageRecord.getTitle();
                            Intrinsics.checkNotNullExpressionValue(name, StringDecoder.decode(""));
                            // Example: original /a/b/x, title T and content C give /a/b/ followed
                            // by T with a constant substring removed, then C.
                            String restoredPath = outFile.getParentFile().getAbsolutePath() + "/" + StringsKt.replace(name, StringDecoder.decode(""), "", false) + pageRecord.getContent();
                            File file = new File(restoredPath);
                            if (!file.exists()) {
                                file.createNewFile();
                            }
                            FileCopier.INSTANCE.copy(originalFile, file);
                            // The staged copy is deleted only after copy returns; if copy throws,
                            // the catch leaves the staged file and its record in place.
                            originalFile.delete();
                            Intrinsics.checkNotNullExpressionValue(pageRecord, StringDecoder.decode(""));
                            recordList.add(pageRecord);
                            context.sendBroadcast(new Intent(StringDecoder.decode(""), Uri.parse(Intrinsics.stringPlus(StringDecoder.decode(""), restoredPath))));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        RecycleRepository create = RecycleRepository.create(context);
        Object[] array = recordList.toArray(new PageRecord[0]);
        if (array != null) {
            // One batch delete of every restored record; when nothing was restored it gets an
            // empty array.
            create.delete(Arrays.copyOf((PageRecord[]) array, ((PageRecord[]) array).length));
            return list;
        }
        throw new NullPointerException(StringDecoder.decode(""));
    }

    /**
     * Runs function0 on the UI thread when it is set; the task's result and error are not
     * inspected.
     */
    public static final Object onRestoreDone(Function0 function0, Task referenceHolder) {
        if (function0 == null) {
            return null;
        }
        function0.invoke();
        return null;
    }
}
