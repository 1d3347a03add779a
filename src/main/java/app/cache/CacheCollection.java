package app.cache;

import java.util.ArrayList;

import app.scan.model2.FileEntry;

/**
 * Result of the rule walk (app.prefetch.CacheScanEngine.scan): the package entries of each chat or
 * video app, the system garbage entry, and the advice cache files (entries). A list stays null
 * when its package was not scanned.
 */
public class CacheCollection {
    public ArrayList<FileEntry> entries;
    public ArrayList<FileEntry> whatsapp;
    public ArrayList<FileEntry> facebook;
    public ArrayList<FileEntry> wechat;
    public ArrayList<FileEntry> qq;
    public ArrayList<FileEntry> garbage;
    public ArrayList<FileEntry> line;
    public ArrayList<FileEntry> kakao;
    public ArrayList<FileEntry> telegram;
    public ArrayList<FileEntry> viber;
    public ArrayList<FileEntry> tiktok;
    public ArrayList<FileEntry> youtube;
}
