/*
 * Stores lists of PackageRecord and VersionInfo objects as serialized arrays in the app's private
 * files directory, and gathers scattered files into one file per identity tag. Each merge method
 * lists the files directory. If a matching file exists besides the identity-tagged target, it
 * reads every file whose name contains a decoded fragment, then appends all of their records to
 * the target. A successful read deletes the file it read, so reading also consumes it. Files over
 * 2 MiB are reported and deleted without being read. Failures are swallowed: readers return an
 * empty list and writers return false.
 */
package app.cache.util.store;

import app.channel2.ReportSender;
import app.core.SdkFacade;
import app.common.StringDecoder;
import app.version.PackageRecord;
import app.version.VersionInfo;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LogFileManager {

    /**
     * Missing paths and directories count as length 0, so the size check in the readers lets them
     * through to the open call, which then fails quietly.
     */
    public static long fileLength(File source) {
        return source.exists() && source.isFile() ? source.length() : 0L;
    }

    public static void mergeLogFiles() {
        File f = new File("" + SdkFacade.getContext().getFilesDir());
        List lp = new ArrayList();
        String filesList[] = f.list();
        String fileName = StringDecoder.decode("");

        // This is skipped when the only matching entry is the identity-tagged target itself, so an
        // already merged file is not merged into itself again.
        if (hasMatchingFile(filesList, fileName)) {

            for (int i = 0; i < filesList.length; i++) {

                if (filesList[i] != null && filesList[i].contains(StringDecoder.decode(""))) {
                    lp.addAll(readLogFile(filesList[i]));
                }

            }
            // Each file the loop read has already been deleted, so its records now exist only in
            // lp until saveLogs writes them out.
            saveLogs(lp, SessionUploader.getIdentityTag() + StringDecoder.decode("") + StringDecoder.decode(""));
        }

    }

    public static boolean saveLogs(List<PackageRecord> packagesList, String fileName) {
        boolean logSaved = false;
        // A null or empty list returns false before any read, so an existing target file is
        // neither read nor deleted.
        if (packagesList != null && packagesList.size() > 0) {
            ObjectOutputStream oos = null;

            try {
                // readLogFile deletes the target after reading it. Its old records must therefore
                // be copied into the new list before openFileOutput (mode 0) replaces the file, or
                // they would be lost.
                List packagesFromFile = readLogFile(fileName);
                List newPackagesList = new ArrayList();
                newPackagesList.addAll(packagesFromFile);
                newPackagesList.addAll(packagesList);
                oos = new ObjectOutputStream(
                        new BufferedOutputStream(SdkFacade.getContext().openFileOutput(fileName, 0)
                        )
                );
                // Written as a typed array because readLogFile casts the object it reads to
                // PackageRecord[]. Writing a List would break every later read.
                PackageRecord p[] = new PackageRecord[newPackagesList.size()];
                newPackagesList.toArray(p);
                oos.writeObject(p);
                // Set only after writeObject returns; closing the stream in the finally block
                // flushes the buffer.
                logSaved = true;
            } catch (Exception ignored) {

            } finally {
                try {
                    if (oos != null)
                        oos.close();
                } catch (Exception ie) {

                }
            }
        }
        return logSaved;
    }

    public static void mergeAttributionLogs() {
        File f = new File("" + SdkFacade.getContext().getFilesDir());
        List lp = new ArrayList();
        String filesList[] = f.list();
        String fileName = StringDecoder.decode("");

        if (hasMatchingFile(filesList, fileName)) {

            for (int i = 0; i < filesList.length; i++) {

                if (filesList[i] != null && filesList[i].contains(StringDecoder.decode(""))) {
                    lp.addAll(readAttributionFile(filesList[i]));
                }

            }
            writeAttributionLogs(lp, SessionUploader.getIdentityTag() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }

    public static List<PackageRecord> readLogFile(String fileName) {
        ObjectInputStream oos = null;
        List packagesFromFile = new ArrayList();
        try {
            long length = fileLength(new File(SdkFacade.getContext().getFilesDir() + StringDecoder.decode("") + fileName));
            // Oversized files are reported and dropped instead of being read
            if (length > 2097152L) {
                // Error code 31 marks an oversized log file; readAttributionFile reports 30
                // instead.
                ReportSender.reportError(31);
                SdkFacade.getContext().deleteFile(fileName);
            } else {
                oos = new ObjectInputStream(
                        SdkFacade.getContext().openFileInput(fileName)
                );
                PackageRecord[] data = (PackageRecord[]) oos.readObject();
                // Arrays.asList gives a fixed-size view of the array; callers only copy it through
                // addAll.
                packagesFromFile = Arrays.asList(data);
                // The delete runs only after deserialization succeeds, so a file that throws while
                // being read stays on disk.
                SdkFacade.getContext().deleteFile(fileName);
            }

        } catch (FileNotFoundException fe) {
        } catch (ClassNotFoundException ce) {
        } catch (IOException ie) {
        } finally {
            try {
                if (oos != null)
                    oos.close();
            } catch (IOException ie) {
            }
        }
        // This is an empty list if the file was missing, oversized or unreadable.
        return packagesFromFile;
    }

    /**
     * Runs the same steps as mergeAttributionLogs.
     */
    public static void mergeAttributionLogsRetry() {
        File f = new File("" + SdkFacade.getContext().getFilesDir());
        List lp = new ArrayList();
        String filesList[] = f.list();
        String fileName = StringDecoder.decode("");

        if (hasMatchingFile(filesList, fileName)) {

            for (int i = 0; i < filesList.length; i++) {

                if (filesList[i] != null && filesList[i].contains(StringDecoder.decode(""))) {
                    lp.addAll(readAttributionFile(filesList[i]));
                }

            }
            writeAttributionLogs(lp, SessionUploader.getIdentityTag() + StringDecoder.decode("") + StringDecoder.decode(""));
        }
    }

    /**
     * Runs the same steps as mergeLogFiles.
     */
    public static void mergeLogFilesRetry() {
        File f = new File("" + SdkFacade.getContext().getFilesDir());
        List lp = new ArrayList();
        String filesList[] = f.list();
        String fileName = StringDecoder.decode("");

        if (hasMatchingFile(filesList, fileName)) {

            for (int i = 0; i < filesList.length; i++) {

                if (filesList[i] != null && filesList[i].contains(StringDecoder.decode(""))) {
                    lp.addAll(readLogFile(filesList[i]));
                }

            }
            saveLogs(lp, SessionUploader.getIdentityTag() + StringDecoder.decode("") + StringDecoder.decode(""));
        }

    }

    public static boolean writeAttributionLogs(List<VersionInfo> packagesList, String fileName) {
        boolean logSaved = false;
        if (packagesList != null && packagesList.size() > 0) {
            ObjectOutputStream oos = null;
            // The existing file is read outside the try because readAttributionFile catches all
            // its own exceptions. Its records are appended first, so older records come before new
            // ones.
            List packagesFromFile = readAttributionFile(fileName);
            List newPackagesList = new ArrayList();
            newPackagesList.addAll(packagesFromFile);
            newPackagesList.addAll(packagesList);

            try {
                oos = new ObjectOutputStream(
                        new BufferedOutputStream(SdkFacade.getContext().openFileOutput(fileName, 0)
                        )
                );
                VersionInfo p[] = new VersionInfo[newPackagesList.size()];
                newPackagesList.toArray(p);
                oos.writeObject(p);
                logSaved = true;
            } catch (Exception ignored) {

            } finally {
                try {
                    if (oos != null)
                        oos.close();
                } catch (Exception ie) {

                }
            }
        }
        return logSaved;
    }

    /**
     * Returns true if any entry contains fileName and is not exactly the identity tag plus
     * fileName. For example, the list [tag+name] alone returns false, while [tag+name, other+name]
     * returns true.
     */
    public static boolean hasMatchingFile(String filesList[], String fileName) {

        if (filesList != null) {
            for (int i = 0; i < filesList.length; i++) {
                if (filesList[i].contains(fileName) && !filesList[i].equals(SessionUploader.getIdentityTag() + fileName))
                    return true;
            }
        }
        return false;
    }

    public static List<VersionInfo> readAttributionFile(String fileName) {
        ObjectInputStream oos = null;
        List packagesFromFile = new ArrayList();
        try {
            long length = fileLength(new File(SdkFacade.getContext().getFilesDir() + StringDecoder.decode("") + fileName));
            // Oversized files are reported and dropped instead of being read
            if (length > 2097152L) {
                ReportSender.reportError(30);
                SdkFacade.getContext().deleteFile(fileName);
            } else {
                oos = new ObjectInputStream(
                        SdkFacade.getContext().openFileInput(fileName));
                VersionInfo[] data = (VersionInfo[]) oos.readObject();
                packagesFromFile = Arrays.asList(data);
                SdkFacade.getContext().deleteFile(fileName);
            }

        } catch (Exception ie) {
        } finally {
            try {
                if (oos != null)
                    oos.close();
            } catch (IOException ie) {
                ie.printStackTrace();
            }
        }
        return packagesFromFile;
    }

}
