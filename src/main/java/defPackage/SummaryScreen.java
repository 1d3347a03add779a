/*
 * Shows a summary built from ProgressInfo values and leads on to the scan. initView wires a back
 * button that closes the screen. It writes the subtitle and title from ProgressInfo and fills the
 * progress bar from the percent value. It also wires a next button that opens ScanScreen through
 * that screen's factory.
 */
package defPackage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import app.binding2.ProgressCardBinding;
import app.common.StringDecoder;
import app.cleaner.core.storage.ProgressInfo;
import app.ui.base.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SummaryScreen extends BaseActivity<ProgressCardBinding> {
    @Override
    public ProgressCardBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ProgressCardBinding progressCardBinding = ProgressCardBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(progressCardBinding, StringDecoder.decode(""));
        return progressCardBinding;
    }

    @Override
    public void initView(ProgressCardBinding progressCardBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(progressCardBinding, StringDecoder.decode(""));
        progressCardBinding.icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SummaryScreen.onBackClick(SummaryScreen.this, view);
            }
        });
        // The subtitle joins the prefix, a decoded string and the suffix in that order.
        StringBuilder sb = new StringBuilder();
        sb.append(ProgressInfo.getPrefix());
        sb.append(StringDecoder.decode(""));
        sb.append(ProgressInfo.getSuffix());
        progressCardBinding.subtitleText.setText(sb.toString());
        // The raw percent string is shown as the title and is also parsed below for the bar.
        progressCardBinding.title.setText(ProgressInfo.getPercent());
        ProgressBar progressBar = progressCardBinding.progress;
        String str = ProgressInfo.getPercent();
        Intrinsics.checkNotNullExpressionValue(str, StringDecoder.decode(""));
        // The bar shows the remainder: the percent is parsed, truncated toward zero by the int
        // cast and subtracted from 100, so "37.8" becomes 37 and the bar is set to 63. A value
        // that is not a number makes parseDouble throw NumberFormatException during setup.
        progressBar.setProgress(100 - (int) Double.parseDouble(str));
        progressCardBinding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SummaryScreen.onNextClick(SummaryScreen.this, view);
            }
        });
    }

    public static final void onBackClick(SummaryScreen summaryScreen, View view) {
        Intrinsics.checkNotNullParameter(summaryScreen, StringDecoder.decode(""));
        summaryScreen.finish();
    }

    public static final void onNextClick(SummaryScreen summaryScreen, View view) {
        Intrinsics.checkNotNullParameter(summaryScreen, StringDecoder.decode(""));
        // Opens ScanScreen on top without finishing this screen, so closing the scan screen
        // returns here.
        summaryScreen.startActivity(ScanScreen.FACTORY.createIntent(summaryScreen));
    }
}
