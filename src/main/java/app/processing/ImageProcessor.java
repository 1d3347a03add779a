package app.processing;

import java.util.ArrayList;

import app.scan.model2.FileEntry;

/**
 * One grouping pass of the image scan (app.cache3's album, similar and dim-image cleaners): turns
 * the scanned images into one result tree, or stops a running pass.
 */
public interface ImageProcessor {
    FileEntry process(ArrayList<FileEntry> items);

    void cancel();
}
