/*
 * Keeps a data file bundled as an archive in assets in step with an installed copy under
 * files/<parentName>. FileSpec.resolve reads an integer version from a text file in assets and
 * from the installed copy of that file. When the asset version is higher or the data file is
 * missing, it re-extracts the archive through ArchiveExtractor and copies the version file next to
 * it. The two preset specs share the "ccn" folder but use distinct file names.
 */
package app.storage2;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

public final class AssetDbLocator {
    public static AssetDbLocator.FileSpec primary;

    public static AssetDbLocator.FileSpec secondary;

    static {
        // Arguments are the data file name, the version file name, the archive asset name and the
        // parent folder under getFilesDir().
        primary = new AssetDbLocator.FileSpec("ccn.db", "tcv.nkp", "tc.nkp", "ccn");
        secondary = new AssetDbLocator.FileSpec("cfm.db", "rtcv.nkp", "rtc.nkp", "ccn");
        // These checks only assert that constant strings are non-null; no spec is built or stored
        // from them.
        Intrinsics.checkNotNullParameter("c_rule_c.db", "dataFileName");
        Intrinsics.checkNotNullParameter("c_rule_c.v", "versionFileName");
        Intrinsics.checkNotNullParameter("c_rule_c.dat", "assetFileName");
        Intrinsics.checkNotNullParameter("ccn", "parentName");
    }

    /**
     * Describes one asset-backed data file. The fields are public and mutable, so changing them
     * changes where resolve reads and writes.
     */
    public static final class FileSpec {
        public String dataFileName;
        public String versionFileName;
        public String assetFileName;
        public String parentName;

        public FileSpec(String dataFileName, String versionFileName, String assetFileName, String parentName) {
            Intrinsics.checkNotNullParameter(dataFileName, "dataFileName");
            Intrinsics.checkNotNullParameter(versionFileName, "versionFileName");
            Intrinsics.checkNotNullParameter(assetFileName, "assetFileName");
            Intrinsics.checkNotNullParameter(parentName, "parentName");
            this.dataFileName = dataFileName;
            this.versionFileName = versionFileName;
            this.assetFileName = assetFileName;
            this.parentName = parentName;
        }

        /**
         * Mengembalikan path file data; extract ulang dari asset kalau versi
         * yang terpasang lebih lama dari versi di asset atau file data belum ada.
         */
        public String resolve(Context cxt) {
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            // ver1 is the version shipped in assets; it stays -1 when the version asset name is
            // empty, the asset cannot be opened, or its text is not an integer.
            int ver1 = -1;

            if(!TextUtils.isEmpty(this.versionFileName)) {
                Intrinsics.checkNotNull(cxt);
                String assetPath = this.versionFileName;
                Intrinsics.checkNotNullParameter(cxt, "cxt");
                String assetVersion = null;
                int pathEmpty;
                if (assetPath != null && assetPath.length() != 0) {
                    pathEmpty = 0;
                } else {
                    pathEmpty = 1;
                }

                if (pathEmpty == 0) {
                    try {
                        InputStream is = cxt.getAssets().open(assetPath);
                        Intrinsics.checkNotNullExpressionValue(is, "cxt.assets.open(assetPath)");
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        String text;

                        try {
                            BufferedReader it = reader;
                            StringBuilder sb = new StringBuilder();

                            String line;
                            // Lines are joined without separators, so a file holding "12" and then
                            // "3" on the next line parses as 123; surrounding spaces make parseInt
                            // fail and give -1.
                            while ((line = it.readLine()) != null) {
                                sb.append(line);
                            }

                            text = sb.toString();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(reader, e);
                            }
                        }

                        CloseableKt.closeFinally(reader, null);
                        assetVersion = text;
                    } catch (Exception ignored) {
                    }
                }

                if (assetVersion != null) {
                    try {
                        ver1 = Integer.parseInt(assetVersion);
                    } catch (Exception ignored) {
                        ver1 = -1;
                    }
                }
            }

            // ver2 is the installed version read from files/<parentName>/<versionFileName>; it
            // stays -1 if that file is absent, unreadable or not an integer.
            int ver2 = -1;
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            Intrinsics.checkNotNullParameter(cxt, "cxt");
            File versionFile = new File(new File(cxt.getFilesDir(), this.parentName), this.versionFileName);
            if (versionFile.exists()) {
                String versionPath = versionFile.getAbsolutePath();
                int versionPathEmpty;
                if (versionPath != null && versionPath.length() != 0) {
                    versionPathEmpty = 0;
                } else {
                    versionPathEmpty = 1;
                }

                String installedVersion = null;
                if (versionPathEmpty == 0) {
                    try {
                        FileInputStream is = new FileInputStream(new File(versionPath));
                        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
                        String text;

                        try {
                            BufferedReader it = reader;
                            StringBuilder sb = new StringBuilder();

                            String line;
                            while ((line = it.readLine()) != null) {
                                sb.append(line);
                            }

                            text = sb.toString();
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(reader, e);
                            }
                        }

                        CloseableKt.closeFinally(reader, null);
                        installedVersion = text;
                    } catch (Exception ignored) {
                    }
                }

                try {
                    // A null installedVersion after a read failure throws here and is caught,
                    // leaving ver2 at -1.
                    Intrinsics.checkNotNull(installedVersion);
                    ver2 = Integer.parseInt(installedVersion);
                } catch (Exception ignored) {}
            }

            Intrinsics.checkNotNullParameter(cxt, "cxt");
            File file = new File(new File(cxt.getFilesDir(), this.parentName), this.dataFileName);
            // Example: asset version 5 with installed version 4 gives 4 < 5, so the file is
            // re-extracted. When ver1 is -1 because the asset version could not be read, no ver2
            // is lower, so an existing data file is kept and extraction happens only when it is
            // missing.
            if(ver2 < ver1 || !file.exists()) {
                File folder = file.getParentFile();
                if (file.exists()) {
                    file.delete();
                }

                if (folder != null && !folder.exists()) {
                    folder.mkdirs();
                }

                // The archive is unpacked into the parent folder, and on success the returned path
                // is dataFileName inside it, whether or not the archive produced that file.
                boolean extracted = ArchiveExtractor.extract(cxt, this.assetFileName, folder.getAbsolutePath(), true);
                if (!extracted) {
                    // On failure the installed version file is left as it was, so the next call
                    // compares the same versions and tries again.
                    return null;
                } else {
                    Intrinsics.checkNotNullParameter(cxt, "cxt");
                    File newVersionFile = new File(new File(cxt.getFilesDir(), this.parentName), this.versionFileName);
                    // The version file is replaced from assets only after a successful extraction,
                    // so ver2 then matches ver1 and later calls skip extraction.
                    newVersionFile.delete();
                    AssetCopier.copyAsset(cxt, this.versionFileName, newVersionFile.getAbsolutePath());
                    return file.getAbsolutePath();
                }
            }else {
                return file.getAbsolutePath();
            }
        }
    }
}
