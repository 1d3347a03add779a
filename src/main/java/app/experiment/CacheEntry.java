package app.experiment;

import android.content.ContentValues;
import android.database.Cursor;

import app.core.SdkFacade;

import java.io.File;

public final class CacheEntry {
    public final String key;
    public String path;
    public int flags;
    public final String source;
    public final String label;
    public int size;
    public String checksum;
    public String mime;
    public int hits;
    public long expires;
    public long fetchedAt;
    public String dirName;
    public int pending;

    public CacheEntry(Cursor cursor) {
        this.key = cursor.getString(cursor.getColumnIndex(""));
        this.flags = cursor.getInt(cursor.getColumnIndex(""));
        this.source = cursor.getString(cursor.getColumnIndex(""));
        this.label = cursor.getString(cursor.getColumnIndex(""));
        this.size = cursor.getInt(cursor.getColumnIndex(""));
        this.checksum = cursor.getString(cursor.getColumnIndex(""));
        this.mime = cursor.getString(cursor.getColumnIndex(""));
        this.hits = cursor.getInt(cursor.getColumnIndex(""));
    }

    public CacheEntry(ManifestEntry manifestEntry, long fetchedAt) {
        this.key = manifestEntry.getKey();
        this.flags = manifestEntry.getFlags();
        this.source = manifestEntry.getSource();
        this.label = manifestEntry.getPackageName();
        this.size = manifestEntry.getSize();
        this.checksum = manifestEntry.getChecksum();
        this.mime = manifestEntry.getMime();
        this.expires = manifestEntry.getExpires();
        this.hits = 0;
        this.dirName = "";
        this.fetchedAt = fetchedAt;
        this.pending = 1;
    }

    public CacheEntry(MessageEntryTable messageEntryTable, long fetchedAt) {
        this.key = messageEntryTable.getStringSlot4();
        this.flags = messageEntryTable.getByteSlot6();
        this.source = messageEntryTable.getStringSlot8();
        this.label = messageEntryTable.getStringSlot10();
        this.size = messageEntryTable.getIntSlot12();
        this.checksum = messageEntryTable.getStringSlot14();
        this.mime = messageEntryTable.getStringSlot16();
        this.expires = messageEntryTable.getLongSlot18();
        this.hits = 0;
        this.dirName = messageEntryTable.getStringSlot24();
        this.fetchedAt = fetchedAt;
    }

    @Override
    public final String toString() {
        return super.toString();
    }

    public final File getFile() {
        return new File(FileHelper.getFilesDir(SdkFacade.getContext()), key);
    }

    public final ContentValues toValues() {
        ContentValues values = new ContentValues();
        values.put("", key);
        values.put("", path);
        values.put("", Integer.valueOf(flags));
        values.put("", Integer.valueOf(hits));
        values.put("", source);
        values.put("", label);
        values.put("", Integer.valueOf(size));
        values.put("", checksum);
        values.put("", mime);
        return values;
    }
}
