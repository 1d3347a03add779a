/*
 * Asks the user, through the system folder picker, for access to the primary volume's Android/data
 * tree, and detects whether that access is held. jump launches the picker for a result with
 * request code 10003. check later tries to take a persistable grant on the same TREE_URI, so it
 * can only pass after a grant for that tree has reached this app. Both methods treat older API
 * levels as already granted.
 */
package permission.guard.rules;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import app.permission.JumpStrategy;
import app.permission.PermissionLogger;

public final class AndroidDataTreeRule extends JumpStrategy {
    /**
     * Tree URI of the external-storage documents provider, whose encoded document id names
     * primary:Android/data; jump opens it and check takes grants on it.
     */
    public static final Uri TREE_URI =
            Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fdata");
    /**
     * Filled lazily from the first Context passed to check and reused after that.
     */
    public ContentResolver resolver;

    @Override
    public boolean shouldSkipCheck() {
        return false;
    }

    @Override
    public boolean jump(Activity activity) {
        // ACTION_OPEN_DOCUMENT_TREE with EXTRA_INITIAL_URI needs API 26; on older levels nothing
        // is launched and true is returned.
        if (Build.VERSION.SDK_INT >= 26) {
            // Choose a directory using the system's file picker.
            Uri initialUri = DocumentsContract.buildDocumentUriUsingTree(TREE_URI,
                    DocumentsContract.getTreeDocumentId(TREE_URI));
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                    | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
            // Open the picker at the Android/data directory.
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);

            try {
                activity.startActivityForResult(intent, 10003);
                return true;
            } catch (Exception e) {
                PermissionLogger.log("request_private_file_error", Build.BRAND + "_" + Build.MODEL, Build.VERSION.RELEASE);
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean check(Context context, String permission) {
        // Below API 30 access counts as granted. From 30 up, takePersistableUriPermission throws
        // SecurityException when no matching grant is held, and that becomes false here.
        if (Build.VERSION.SDK_INT >= 30) {
            if (resolver == null) {
                resolver = context.getContentResolver();
            }
            try {
                int takeFlags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION;
                resolver.takePersistableUriPermission(TREE_URI, takeFlags);
                return true;
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
}
