/*
 * Mutable record for one queued entry: its path or document Uri, its level, the leaf and finished
 * marks, and the name-based category flags that DirectoryScanner sets and passes down.
 */
package app.scan3;

import android.net.Uri;

import app.fileindex.DocumentInfo;

public final class ScanItem {

    public String path;
    public Uri uri;
    public DocumentInfo document;
    public int level;
    public boolean finished;
    public boolean leaf;
    public boolean root;
    public boolean child;
    public boolean dataDir;
    public boolean android;
    public boolean media;
    public boolean downloads;
    public boolean downloadsChild;
    public boolean camera;
    public boolean cameraChild;
    public boolean screenshots;
    public boolean tencent;
    public boolean ucDownloads;
    public boolean obb;
    public boolean misc;
}
