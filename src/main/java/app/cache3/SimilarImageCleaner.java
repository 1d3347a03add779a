/*
 * Finds groups of visually similar images among cache entries and returns them as a tree. Only
 * entries whose paths match a camera keyword are kept. A histogram is computed for each, and
 * images with equal dimensions and histogram correlation of at least 0.99 are grouped. Overlapping
 * groups are merged, and each group's file sizes and dates are refreshed from disk. Every group
 * becomes a node labelled with its earliest timestamp, with one leaf per image. Nodes are sorted
 * oldest first under a root. ImageUtils.busy doubles as the cancel signal for the histogram loop.
 */
package app.cache3;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import app.clean.AppContextHolder;
import app.image.CorrelationCalculator;
import app.image.ImageData;
import app.image.ImageItem;
import app.image.ImageUtils;
import app.model.MediaContainer;
import app.scan.model2.FileEntry;
import app.storage2.DateFormatter;

public final class SimilarImageCleaner extends CacheCleaner {

    @Override
    public void cancel() {
        // Setting busy stops the histogram loop below; process clears it again before that loop
        // starts.
        this.cancelled = true;
        ImageUtils.busy = true;
    }

    @Override
    public FileEntry process(ArrayList<FileEntry> cacheItems) {
        Intrinsics.checkNotNullParameter(cacheItems, "cacheItems");
        this.cancelled = false;
        // Without an application context nothing is scanned and the result is null.
        if (AppContextHolder.instance.getAppContext() == null) {
            return null;
        }
        // Keeps only camera-path entries, then copies each entry's timestamp, path and size into
        // an ImageItem for the histogram step.
        int mediaIndex = 0;
        ArrayList mediaList = new ArrayList();
        Iterator iterator = cacheItems.iterator();
        while (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (matchesKeyword(((FileEntry) candidate).path)) {
                mediaList.add(candidate);
            }
        }
        ArrayList imageList = new ArrayList();
        while (mediaIndex < mediaList.size()) {
            Object media = mediaList.get(mediaIndex);
            FileEntry fileEntry = (FileEntry) media;
            ImageItem imageItem = new ImageItem();
            imageItem.lastModified = fileEntry.timestamp;
            imageItem.filePath = fileEntry.path;
            imageItem.fileSize = fileEntry.size;
            imageList.add(imageItem);
            mediaIndex++;
        }
        ImageUtils.busy = false;
        ArrayList imageGroupList = new ArrayList();
        HashSet groupedPaths = new HashSet();
        HashMap imageDataMap = new HashMap();
        HashMap imageItemMap = new HashMap();
        int imageIndex = 0;
        // Stops early if cancel sets busy, leaving only the images read so far for comparison.
        while (imageIndex < imageList.size() && !ImageUtils.busy) {
            Object image = imageList.get(imageIndex);
            ImageItem candidateImage = (ImageItem) image;
            if (!TextUtils.isEmpty(candidateImage.filePath)) {
                try {
                    // An image is recorded in imageItemMap even when no histogram is returned.
                    // Only images with histogram data enter imageDataMap, and only those keys are
                    // compared. If the call throws, the image is left out of both maps.
                    ImageData imageData = ImageUtils.computeHistogram(candidateImage.filePath);
                    if (imageData != null) {
                        imageDataMap.put(candidateImage.filePath, imageData);
                    }
                    imageItemMap.put(candidateImage.filePath, candidateImage);
                } catch (Exception ignored) {
                }
            }
            imageIndex++;
        }
        // With fewer than two histograms nothing can pair up, so imageGroupList stays empty and
        // the method returns null.
        if (imageDataMap.size() > 1) {
            ArrayList compareArray = new ArrayList();
            // Keys come from a HashMap, so the comparison order, and thus which image starts each
            // group, is not fixed.
            compareArray.addAll(imageDataMap.keySet());
            for (int index = 0; index < compareArray.size(); index++) {
                Object key = compareArray.get(index);
                String path = (String) key;
                // Only a group's starting path is added to groupedPaths. An image matched into a
                // group can still start its own group later, or join others, so groups may
                // overlap.
                if (!TextUtils.isEmpty(path) && !groupedPaths.contains(path)) {
                    MediaContainer group = new MediaContainer();
                    group.items.add((ImageItem) imageItemMap.get(path));
                    groupedPaths.add(path);
                    Object data = imageDataMap.get(path);
                    ImageData firstData = (ImageData) data;
                    for (int otherIndex = index + 1; otherIndex < compareArray.size(); otherIndex++) {
                        Object otherKey = compareArray.get(otherIndex);
                        String otherPath = (String) otherKey;
                        if (!TextUtils.isEmpty(otherPath) && !groupedPaths.contains(otherPath)) {
                            Object otherData = imageDataMap.get(otherPath);
                            ImageData secondData = (ImageData) otherData;
                            // Two images match only if width and height are equal, both histograms
                            // exist with equal length, and their correlation is at least 0.99.
                            if (firstData.width == secondData.width && firstData.height == secondData.height && firstData.histogram != null && secondData.histogram != null && firstData.histogram.length == secondData.histogram.length && new CorrelationCalculator(firstData.histogram, secondData.histogram).correlation >= 0.99d) {
                                group.items.add((ImageItem) imageItemMap.get(otherPath));
                            }
                        }
                    }
                    // A group holding only its starting image has no similar partner and is
                    // dropped.
                    if (group.items.size() > 1) {
                        imageGroupList.add(group);
                    }
                }
            }
            // Merges overlapping groups. pathToGroup maps each path to the merged group that holds
            // it. A group sharing any path with an earlier one is folded into it, adding only
            // paths not already present; otherwise it starts a new merged group. E.g. {A,B} then
            // {B,C} become one group {A,B,C}.
            ArrayList mergedGroups = new ArrayList();
            HashMap pathToGroup = new HashMap();
            if (imageGroupList.size() > 0) {
                for (int groupIndex = 0; groupIndex < imageGroupList.size(); groupIndex++) {
                    Object groupObject = imageGroupList.get(groupIndex);
                    MediaContainer currentGroup = (MediaContainer) groupObject;
                    Iterator itemIterator = currentGroup.items.iterator();
                    boolean found = false;
                    MediaContainer existingGroup = null;
                    while (true) {
                        if (!itemIterator.hasNext()) {
                            break;
                        }
                        Object groupItem = itemIterator.next();
                        // The first member already mapped decides which existing group absorbs
                        // this one.
                        existingGroup = (MediaContainer) pathToGroup.get(((ImageItem) groupItem).filePath);
                        if (existingGroup != null) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        if (existingGroup != null) {
                            for (ImageItem newItem : currentGroup.items) {
                                boolean present = false;
                                Iterator existingIterator = existingGroup.items.iterator();
                                while (true) {
                                    if (existingIterator.hasNext()) {
                                        ImageItem existingItem = (ImageItem) existingIterator.next();
                                        if (newItem.filePath.equals(existingItem.filePath)) {
                                            present = true;
                                            break;
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                if (present) {
                                    continue;
                                } else {
                                    existingGroup.items.add(newItem);
                                }
                            }
                            // Maps every member to the absorbing group so later groups touching
                            // any of them also merge there.
                            for (ImageItem groupedItem : currentGroup.items) {
                                pathToGroup.put(groupedItem.filePath, existingGroup);
                            }
                        }
                    } else {
                        mergedGroups.add(currentGroup);
                        for (ImageItem groupedItem : currentGroup.items) {
                            pathToGroup.put(groupedItem.filePath, currentGroup);
                        }
                    }
                }
            }
            // Replaces the sizes and dates copied from the cache entries with current values for
            // files that still exist on disk.
            if (mergedGroups.size() > 0) {
                Iterator groupIterator = mergedGroups.iterator();
                while (groupIterator.hasNext()) {
                    for (ImageItem groupedItem : ((MediaContainer) groupIterator.next()).items) {
                        File file = new File(groupedItem.filePath);
                        if (file.exists()) {
                            groupedItem.fileSize = file.length();
                            groupedItem.lastModified = file.lastModified();
                        }
                    }
                }
            }
            // From here on only the merged groups are used.
            imageGroupList = mergedGroups;
        }
        ArrayList listResult = imageGroupList;
        Intrinsics.checkNotNullExpressionValue(listResult, "listResult");
        // Builds the result only when at least one group was found; otherwise it returns null.
        if (!listResult.isEmpty()) {
            FileEntry result = new FileEntry();
            result.children = new ArrayList();
            result.action = "str_res_alis_similar_image";
            result.code = 34;
            result.leaf = false;
            result.size = 0L;
            result.selected = false;
            result.expandable = false;
            Iterator resultIterator = listResult.iterator();
            while (resultIterator.hasNext()) {
                MediaContainer container = (MediaContainer) resultIterator.next();
                // Each similar-image group becomes a node with code 37, whose size is the sum of
                // its images' sizes.
                FileEntry dateGroup = new FileEntry();
                dateGroup.selected = false;
                dateGroup.expandable = false;
                dateGroup.code = 37;
                dateGroup.size = 0L;
                result.leaf = false;
                dateGroup.children = new ArrayList();
                Iterable iterable = container.items;
                Intrinsics.checkNotNullExpressionValue(iterable, "it.itemList");
                for (ImageItem imageItem : (Iterable<ImageItem>) iterable) {
                    // Each image becomes a leaf with code 35, carrying the refreshed path, size
                    // and modification time.
                    FileEntry imageEntry = new FileEntry();
                    imageEntry.selected = false;
                    imageEntry.expandable = false;
                    String path = imageItem.filePath;
                    Intrinsics.checkNotNullExpressionValue(path, "imageItem.filePath");
                    imageEntry.path = path;
                    imageEntry.leaf = true;
                    imageEntry.size = imageItem.fileSize;
                    imageEntry.code = 35;
                    imageEntry.timestamp = imageItem.lastModified;
                    dateGroup.size += imageEntry.size;
                    ArrayList<FileEntry> groupChildren = dateGroup.children;
                    Intrinsics.checkNotNull(groupChildren);
                    groupChildren.add(imageEntry);
                }
                Collection collection = dateGroup.children;
                Intrinsics.checkNotNull(collection);
                // Groups whose node ended up with no children are not added to the result.
                if (!collection.isEmpty()) {
                    Intrinsics.checkNotNullParameter(dateGroup, "item");
                    ArrayList<FileEntry> children = dateGroup.children;
                    if (children != null) {
                        Intrinsics.checkNotNull(children);
                        if (!children.isEmpty()) {
                            Iterable childEntries = dateGroup.children;
                            Intrinsics.checkNotNull(childEntries);
                            Iterator childIterator = childEntries.iterator();
                            // Finds the smallest child timestamp, using 0 as "not yet set"; e.g.
                            // 200, 100, 300 gives 100.
                            long earliest = 0;
                            while (childIterator.hasNext()) {
                                FileEntry child = (FileEntry) childIterator.next();
                                if (earliest == 0) {
                                    earliest = child.timestamp;
                                } else {
                                    long childTimestamp = child.timestamp;
                                    if (earliest > childTimestamp) {
                                        earliest = childTimestamp;
                                    }
                                }
                            }
                            dateGroup.timestamp = earliest;
                        }
                    }
                    Intrinsics.checkNotNullParameter(dateGroup, "item");
                    // The group's label is its earliest timestamp formatted as a date, which is
                    // why these nodes act as date groups.
                    dateGroup.action = DateFormatter.patternFormatter.format2(dateGroup.timestamp);
                    result.size += dateGroup.size;
                    ArrayList<FileEntry> resultChildren = result.children;
                    Intrinsics.checkNotNull(resultChildren);
                    resultChildren.add(dateGroup);
                }
            }
            // Orders the group nodes by their earliest timestamp, oldest first.
            sortItems(result.children);
            return result;
        }
        return null;
    }
}
