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

import app.ui.anim.task.TaskScheduler;
import app.ui.anim.services.FileItem;

import app.common.StringDecoder;
import app.about.StringIds;
import app.ui.base.DimenIds;
import core.main.ui.services.ActionSheetFragment;
import app.binding.ProfileHeaderBinding;
import app.ui.base.BoolIds;
import app.privacy.services.StringProvider;
import app.ui.anim.widget.TopBarButton;
import app.ui.base.BaseActivity;
import app.support.view.util.AppInfo;
import app.support.view.util.BaseClickListener;
import app.util.TextStyler;
import ui.permission.PermissionChecker;

public final class AboutPage extends BaseActivity<ProfileHeaderBinding> {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void start(Context context) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            context.startActivity(new Intent(context, AboutPage.class));
        }
    }

    public static final void setupViews$lambda$1(AboutPage this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        // mask 4 leaves the third argument at its default
        Launcher.Companion.launch(Launcher.Companion, this$0, ActionSheetFragment.INSTANCE.getLocator().getPrivacyUrl(this$0), false, 4, null);
    }

    public static final void setupViews$lambda$2(AboutPage this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
        Launcher.Companion.launch(Launcher.Companion, this$0, ActionSheetFragment.INSTANCE.getLocator().getUserAgreementUrl(this$0), false, 4, null);
    }

    @Override
    public ProfileHeaderBinding createBinding(LayoutInflater layoutInflater) {
        Intrinsics.checkNotNullParameter(layoutInflater, StringDecoder.decode(""));
        ProfileHeaderBinding inflate = ProfileHeaderBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void setupViews(ProfileHeaderBinding profileHeaderBinding, Bundle bundle) {
        Intrinsics.checkNotNullParameter(profileHeaderBinding, StringDecoder.decode(""));
        TaskScheduler.setStatusBarTransparent(this);
        TaskScheduler.setLightStatusBar(this);
        QMUITopBar qMUITopBar = profileHeaderBinding.topBar;
        FileItem fileItemAddLeftTextButton = qMUITopBar.addLeftTextButton(AppInfo.getTitle());
        fileItemAddLeftTextButton.setTextColor(PermissionChecker.Companion.resolve(this, BoolIds.textColor));
        fileItemAddLeftTextButton.setTextSize(AutoSizeUtils.sp2px(this, 19.0f));
        qMUITopBar.setTitleGravity(16);
        TopBarButton topBarButtonAddLeftImageButton = qMUITopBar.addLeftBackImageButton();
        topBarButtonAddLeftImageButton.setImageResource(DimenIds.backIcon);
        topBarButtonAddLeftImageButton.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View view) {
                AboutPage.this.finish();
            }
        });
        profileHeaderBinding.icon.setImageDrawable(AppInfo.getIcon());
        profileHeaderBinding.title.setText(AppInfo.getTitle());
        profileHeaderBinding.versionText.setText(CleanupMatrixWPService.Companion.getOrThrow().getAppVersion(getApplicationContext()));
        TextStyler textStylerCreate = TextStyler.create(profileHeaderBinding.sheetContainer);
        textStylerCreate.append(getString(StringIds.STRING_PRIVACY_POLICY));
        textStylerCreate.appendClickable(PermissionChecker.Companion.resolve(this, BoolIds.linkColor), false, it -> setupViews$lambda$1(this, it));
        textStylerCreate.setTextSize(13, true);
        textStylerCreate.append(" " + getString(StringIds.STRING_OK) + " ");
        textStylerCreate.setLinkColor(PermissionChecker.Companion.resolve(this, BoolIds.linkColor));
        textStylerCreate.setTextSize(13, true);
        textStylerCreate.append(getString(StringIds.STRING_USER_AGREEMENT));
        textStylerCreate.appendClickable(PermissionChecker.Companion.resolve(this, BoolIds.linkColor), false, it -> setupViews$lambda$2(this, it));
        textStylerCreate.setTextSize(13, true);
        textStylerCreate.show();
        profileHeaderBinding.copyright.setText(getString(StringIds.STRING_COPYRIGHT, StringProvider.locator.get().getCaption(this)));
    }
}
