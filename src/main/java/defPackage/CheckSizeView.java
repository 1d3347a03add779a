/*
 * A compound view showing a formatted file size beside a check icon that can be toggled or hidden.
 * The constructor inflates a child layout into the view and then calls bindViews, which caches the
 * text and icon references. The setters and updateSize all use those cached views, so they rely on
 * bindViews having run first.
 */
package defPackage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.StringDecoder;
import app.localization.FileSizeFormatter;
import app.storage3.ChildSectionAdapter;
import app.storage3.LayoutResIds;
import app.storage3.ViewResIds;

public final class CheckSizeView extends ConstraintLayout {
    public TextView sizeText;
    public ImageView checkIcon;
    public CheckSizeView(Context context,
    AttributeSet attrs) {
        super(context, attrs);
        // The view itself is passed as the parent, so the inflated children are attached directly
        // under it.
        View pkgText = View.inflate(context, ViewResIds.checkSizeLayout, this);
        bindViews(pkgText);
    }

    public final void setIsCheck(boolean isCheck) {
        if (isCheck) {
            checkIcon.setImageResource(LayoutResIds.checkedIcon);
        } else {
            checkIcon.setImageResource(LayoutResIds.uncheckedIcon);
        }
    }

    public final void setShowCheckIcon(boolean show) {
        // GONE also frees the icon's layout space, so the layout changes when it is hidden.
        checkIcon.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public final void setSize(String size) {
        sizeText.setText(size);
    }

    public final void bindViews(View findByView) {
        View tvSize = findByView.findViewById(ChildSectionAdapter.tvSize);
        sizeText = (TextView) tvSize;
        View ivCheckIcon = findByView.findViewById(ChildSectionAdapter.ivCheckIcon);
        checkIcon = (ImageView) ivCheckIcon;
    }

    /**
     * With check false, selectSize is ignored and size is shown. With check true and selectSize 0,
     * size is also shown.
     */
    public final void updateSize(boolean check, long size, long selectSize) {
        String result;
        if (check) {
            // Show the selected size with a prefix when something is selected, otherwise the total size
            if (selectSize > 0) {
                result = StringDecoder.decode("") + FileSizeFormatter.INSTANCE.formatSize(selectSize);
                sizeText.setText(result);
            } else {
                result = FileSizeFormatter.INSTANCE.formatSize(size);
                sizeText.setText(result);
            }
        } else {
            sizeText.setText(FileSizeFormatter.INSTANCE.formatSize(size));
        }
    }
}
