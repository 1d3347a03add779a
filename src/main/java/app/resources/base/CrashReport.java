package app.resources.base;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The report of one crash while the collectors fill it: its texts and attachments, the files
 * stored beside it, and how each attachment is kept from being sent again. A report is kept on disk
 * as a serialized object until it is sent.
 */
public interface CrashReport extends Serializable {

    ReportWriter getWriter();

    Storage getStorage();

    /** Attachments whose names start with the mask are sent once per crash stack or content. */
    void putEntry(String mask, CacheStrategy strategy);

    /** What an attachment already sent is recognised by. */
    enum CacheStrategy {
        /** the crash's stack */
        PRIMARY,
        /** the attachment's content */
        FALLBACK,
        /** both together */
        COMBINED,
        /** either one */
        BOTH
    }

    interface ReportWriter extends Serializable {
        /** A short text field of the report. */
        void putLimited(String key, String value);

        /** A text attachment. */
        void putString(String key, String value);

        void putStream(String key, InputStream in);

        void putFile(String key, File file) throws FileNotFoundException;

        byte[] getBytes(String key);
    }

    /** Files kept in the report's own folder. */
    interface Storage extends Serializable {
        void writeFile(String key, File file) throws IOException;

        File getFile(String key);
    }
}
