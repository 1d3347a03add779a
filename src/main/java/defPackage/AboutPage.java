package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBar;

import me.jessyan.autosize.utils.AutoSizeUtils;

import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import app.common.StringDecoder;
import app.about.StringIds;
import app.ui.base.DimenIds;

import app.binding.ProfileHeaderBinding;
import app.ui.base.BoolIds;
import app.privacy.services.StringProvider;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import app.ui.base.BaseActivity;
import com.blankj.utilcode.util.SpanUtils;
import androidx.core.content.ContextCompat;

public final class AboutPage extends BaseActivity<ProfileHeaderBinding> {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Sends a plain explicit intent with no extras or flags, so the page always opens in the
         * same state.
         */
        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, AboutPage.class));
        }
    }

    /**
     * Privacy link handler; the clicked View is ignored and the URL is fetched again from the
     * StringProvider instance on each click, with this activity as the context.
     */
    public static final void setupViews$lambda$1(AboutPage this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        // mask 4 leaves the third argument at its default
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, this$0, StringProvider.LOCATOR.getInstance().getPrivacyUrl(this$0), false, 4, null);
    }

    /**
     * Terms link handler, built the same way as the privacy handler but asking for the terms URL.
     */
    public static final void setupViews$lambda$2(AboutPage this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        WebPageActivity.Launcher.startDefault(WebPageActivity.LAUNCHER, this$0, StringProvider.LOCATOR.getInstance().getTermsUrl(this$0), false, 4, null);
    }

    @Override
    public ProfileHeaderBinding inflateBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ProfileHeaderBinding inflate = ProfileHeaderBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void initView(ProfileHeaderBinding profileHeaderBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(profileHeaderBinding, StringDecoder.decode(""));
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUITopBar qMUITopBar = profileHeaderBinding.topBar;
        // setTitle returns the title view, which is kept so its colour and size can be styled on
        // the next lines.
        QMUIQQFaceView fileItemAddLeftTextButton = qMUITopBar.setTitle(getApplicationInfo().loadLabel(getPackageManager()).toString());
        fileItemAddLeftTextButton.setTextColor(ContextCompat.getColor(this, BoolIds.textColor));
        // The 19 sp size is turned into pixels with AutoSizeUtils before it is applied.
        fileItemAddLeftTextButton.setTextSize(AutoSizeUtils.sp2px(this, 19.0f));
        // 16 equals Gravity.CENTER_VERTICAL in Android.
        qMUITopBar.setTitleGravity(16);
        QMUIAlphaImageButton topBarButtonAddLeftImageButton = qMUITopBar.addLeftBackImageButton();
        topBarButtonAddLeftImageButton.setImageResource(DimenIds.backIcon);
        topBarButtonAddLeftImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutPage.this.finish();
            }
        });
        profileHeaderBinding.icon.setImageDrawable(getApplicationInfo().loadIcon(getPackageManager()));
        profileHeaderBinding.title.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // The version string is read from the CleanupMatrixWPService instance, not from the
        // package info used for the icon and label.
        profileHeaderBinding.versionText.setText(CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(getApplicationContext()));
        // SpanUtils styles the segment appended last, so each append must come before its own
        // setClickSpan, setForegroundColor and setFontSize calls. Moving a style call above its
        // append would style the wrong text.
        SpanUtils textStylerCreate = SpanUtils.with(profileHeaderBinding.sheetContainer);
        textStylerCreate.append(getString(StringIds.STRING_PRIVACY_POLICY));
        textStylerCreate.setClickSpan(ContextCompat.getColor(this, BoolIds.linkColor), false, it -> setupViews$lambda$1(this, it));
        // The true flag makes 13 an sp size; all three segments use it so the line stays uniform.
        textStylerCreate.setFontSize(13, true);
        // The middle joining word is padded with spaces and given the link colour, but it has no
        // click span, so tapping it does nothing.
        textStylerCreate.append(" " + getString(StringIds.STRING_OK) + " ");
        textStylerCreate.setForegroundColor(ContextCompat.getColor(this, BoolIds.linkColor));
        textStylerCreate.setFontSize(13, true);
        textStylerCreate.append(getString(StringIds.STRING_USER_AGREEMENT));
        textStylerCreate.setClickSpan(ContextCompat.getColor(this, BoolIds.linkColor), false, it -> setupViews$lambda$2(this, it));
        textStylerCreate.setFontSize(13, true);
        // Nothing is shown until create() writes the built text into sheetContainer.
        textStylerCreate.create();
        profileHeaderBinding.copyright.setText(getString(StringIds.STRING_COPYRIGHT, StringProvider.LOCATOR.getInstance().getCaption(this)));
    }
}
