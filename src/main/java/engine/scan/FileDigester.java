package engine.scan;

/** Base of app.io.codec.BigFileCleaner, which uses it only as its supertype: nothing else describes it. */
public class FileDigester<T> {
}
