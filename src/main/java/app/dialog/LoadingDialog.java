/*
 * A plain Dialog inflated from one layout that serves either as a prompt or as a download progress
 * panel. The constructor hides the icon, the title, both buttons and the progress panel, and each
 * fluent setter reveals its piece only when given content. A setButton click either dismisses the
 * dialog or, for APK downloads in APK-only config, swaps the buttons for the progress panel. After
 * that, setProgress drives the bar and dismisses the dialog at 100.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.SizeIds;
import app.ads.TextIds;
import app.ads.ThemeIds;
import app.ads.ViewIds;
import app.cache.ui.CacheActivity;
import app.image.notification.AppComponents;
import androidx.core.content.ContextCompat;

public class LoadingDialog extends Dialog {
    public final ImageView iconView;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout buttonContainer;
    public final Button positiveButton;
    public final Button actionButton;
    public final ProgressBar progressBar;
    public final TextView percentView;
    public final RelativeLayout rootLayout;
    public int textColor;

    public LoadingDialog(Context context) {
        super(context);
        // Window setup runs before setContentView, since Android requires window features to be
        // requested before content is set.
        Window window = getWindow();
        if (window != null) {
            window.requestFeature(1);
            window.setBackgroundDrawableResource(SizeIds.iconSizeSmall);
            window.setDimAmount(0.6f);
        }
        // Read once here; setButton applies it only when useAccentColor is true.
        textColor = ContextCompat.getColor(context, TextIds.promptTitle);
        setCanceledOnTouchOutside(false);
        setContentView(ThemeIds.loadingLayout);
        iconView = findViewById(ViewIds.cancelButton);
        iconView.setVisibility(View.GONE);
        titleView = findViewById(ViewIds.titleView);
        titleView.setVisibility(View.GONE);
        messageView = findViewById(ViewIds.messageView);
        buttonContainer = findViewById(ViewIds.buttonContainer);
        positiveButton = findViewById(ViewIds.positiveButton);
        positiveButton.setVisibility(View.GONE);
        actionButton = findViewById(ViewIds.actionButton);
        actionButton.setVisibility(View.GONE);
        progressBar = findViewById(ViewIds.subtitleView);
        percentView = findViewById(ViewIds.percentView);
        rootLayout = findViewById(ViewIds.panel);
        rootLayout.setVisibility(View.GONE);
        getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    /**
     * Static accessors give outside code the two panels that setButton switches between.
     */
    public static RelativeLayout getRootLayout(LoadingDialog dialog) {
        return dialog.rootLayout;
    }

    public static LinearLayout getButtonContainer(LoadingDialog dialog) {
        return dialog.buttonContainer;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public LoadingDialog setMessage(CharSequence text) {
        messageView.setText(text);
        return this;
    }

    /**
     * Only exactly 100 dismisses, and the dismiss comes before the bar and label update. For
     * example, setProgress(42) shows "42%", while setProgress(100) closes the dialog and then
     * writes "100%".
     */
    public void setProgress(int progress) {
        if (progress == 100) {
            dismiss();
        }
        progressBar.setProgress(progress);
        percentView.setText(progress + "%");
    }

    public LoadingDialog setIcon(Drawable drawable) {
        iconView.setVisibility(View.VISIBLE);
        iconView.setImageDrawable(drawable);
        return this;
    }

    public LoadingDialog setTitleText(CharSequence text) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(text);
        return this;
    }

    /**
     * There is one action button, so a second call replaces its text and click handler. A later
     * call with useAccentColor false keeps any color set earlier.
     */
    public LoadingDialog setButton(CharSequence text, boolean useAccentColor, DialogInterface.OnClickListener listener) {
        actionButton.setVisibility(View.VISIBLE);
        actionButton.setText(text);
        if (useAccentColor) {
            actionButton.setTextColor(textColor);
        }
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener the click only dismisses, or in the APK case does nothing.
                if (listener != null) {
                    // For APK downloads the dialog stays open and switches to the progress panel.
                    if (AppComponents.getInstance().getConfig().isApkOnly() && "apk".equals(CacheActivity.getType())) {
                        buttonContainer.setVisibility(View.GONE);
                        rootLayout.setVisibility(View.VISIBLE);
                    }
                    listener.onClick(LoadingDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
                // This negates the condition above: the dialog stays open only for APK downloads
                // in APK-only mode, so that progress can be shown.
                if (!AppComponents.getInstance().getConfig().isApkOnly() || !"apk".equals(CacheActivity.getType())) {
                    dismiss();
                }
            }
        });
        return this;
    }
}
