/*
 * Opened through Reporter with a scan type, a code or a path, the group's selection and a title;
 * onCreate picks the matching files out of the result held by CleanupActivity's snapshot. It lists
 * each file with path and size under one check box whose changes go to ActionReceiver, as a path
 * message when a path was given and as an action with the code otherwise.
 */
package defPackage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.about.ActionReceiver;
import app.clean.result.CleanItem;
import app.clean.result.JunkItem;
import app.files.opener.FileSizeKt;
import app.particles.scene.Snapshot;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.ScanType;

/**
 * A group of the category page opened on its own (written: the list adapters report a tapped row to
 * `FileSelectActivity.reporter`, the tree lacks it): lists the group's files with their sizes, and its
 * check box hands the group's selection back to the list through ActionReceiver.
 */
public final class FileSelectActivity extends Activity {
    public static final Reporter reporter = new Reporter();

    public static final class Reporter {
        public final void report(Context context, ScanType scanType, int code, boolean selected, String title) {
            // report and reportCode send the same extras; reportPath sends code 0 plus the path,
            // and that path decides how the page matches and reports.
            start(context, scanType, code, null, selected, title);
        }

        public final void reportCode(Context context, ScanType scanType, int code, boolean selected, String title) {
            start(context, scanType, code, null, selected, title);
        }

        public final void reportPath(Context context, ScanType scanType, String path, boolean selected, String title) {
            start(context, scanType, 0, path, selected, title);
        }

        final void start(Context context, ScanType scanType, int code, String path, boolean selected, String title) {
            Intent intent = new Intent(context, FileSelectActivity.class)
                    .putExtra("type", scanType).putExtra("code", code).putExtra("path", path)
                    .putExtra("selected", selected).putExtra("title", title);
            context.startActivity(intent);
        }
    }

    /**
     * Stays empty when there is no snapshot or its tag is not a ResultProvider, leaving only the
     * check box on screen.
     */
    public List<CleanItem> files = new ArrayList<>();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        ScanType type = (ScanType) intent.getSerializableExtra("type");
        int code = intent.getIntExtra("code", 0);
        String path = intent.getStringExtra("path");
        Snapshot snapshot = CleanupActivity.Companion.getSnapshot();
        if (snapshot != null && snapshot.getTag() instanceof ResultProvider) {
            for (JunkItem group : ((ResultProvider) snapshot.getTag()).getResult().getData()) {
                // Groups without an item list are skipped.
                if (group.items == null) continue;
                for (CleanItem item : group.items) {
                    // APK scans match each file by its own type against the code; otherwise a
                    // whole group matches, by its key equal to the path or, with no path, by its
                    // priority equal to the code. Example: path "x" takes every file of the group
                    // whose key is "x".
                    boolean match = type == ScanType.APK ? item.type == code
                            : path != null ? path.equals(group.key) : group.priority == code;
                    if (match) files.add(item);
                }
            }
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CheckBox check = new CheckBox(this);
        check.setText(intent.getStringExtra("title"));
        // The initial state is set before the listener is attached, so restoring it sends nothing.
        check.setChecked(intent.getBooleanExtra("selected", false));
        check.setOnCheckedChangeListener((view, checked) -> {
            // Reports the same way the page was opened: by path if one came in, else by code.
            if (path != null) {
                ActionReceiver.HELPER.sendMessage(this, checked, path);
            } else {
                ActionReceiver.HELPER.sendAction(this, checked, code);
            }
        });
        root.addView(check);
        for (CleanItem item : files) {
            TextView row = new TextView(this);
            row.setText(item.path + "  " + FileSizeKt.formatSize(item.size));
            root.addView(row);
        }
        setContentView(root);
    }
}
