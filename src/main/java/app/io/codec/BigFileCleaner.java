/*
 * Holds a single shared instance of a FileDigester that produces Boolean results, reachable
 * through INSTANCE.
 */
package app.io.codec;

import engine.scan.FileDigester;

public final class BigFileCleaner extends FileDigester<Boolean> {
    public static final BigFileCleaner INSTANCE = new BigFileCleaner();
}
