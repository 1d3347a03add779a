package com.dec.un7z;

/**
 * Stands in for the un7zip native extractor (com.dec.un7z, libun7zip.so), which no registry serves.
 * Only the member ArchiveExtractor calls. Without the native library nothing is extracted: the call
 * fails, and ArchiveExtractor.extract then answers false.
 */
public final class Z7Extractor {
    private Z7Extractor() {
    }

    /** Extracts the 7z archive at filePath into outPath; the native library does the work. */
    public static int extractFile(String filePath, String outPath, Object callback) {
        throw new UnsupportedOperationException("libun7zip is not available");
    }
}
