package app.cache.ui2;

import defPackage.CleanupActivity;

import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseFragment;
import app.particles.scene.Snapshot;
import app.scan.grouping.model.ResultProvider;
import app.scan.model.ScanType;

public abstract class AttributionContext<T extends ViewBinding> extends BaseFragment<T> {
    public ScanType scanType;

    public final void setScanType(ScanType scanType) {
        this.scanType = scanType;
    }

    public final ResultProvider getProvider() {
        Snapshot snapshot = ((CleanupActivity) getActivity()).getSnapshot();
        // Only an enabled snapshot whose tag is a provider yields results
        if (!Boolean.TRUE.equals(snapshot == null ? null : Boolean.valueOf(snapshot.isEnabled())) || !(snapshot.getTag() instanceof ResultProvider)) {
            return null;
        }
        return (ResultProvider) snapshot.getTag();
    }

    public final ScanType getScanType() {
        return scanType;
    }

    /** Fills the page from the activity's scan result; called each time the page resumes. */
    public void refreshData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
}
