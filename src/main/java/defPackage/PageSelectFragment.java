package defPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.clean.result.CleanItem;
import app.common.StringDecoder;
import shared.files.cache.ImageLoader;
import app.files.opener.DateHelper;
import app.files.opener.DialogUtils;
import app.files.opener.FileSizeKt;
import app.startup.IdResources;
import app.core.main.cleaner.LayoutResources;
import app.storage.db.page.ImageRecycleTasks;
import shared.ui.anim.clean.Observers;
import app.ui.base.BaseActivity;
import app.ui.binding3.ProfileHeaderBinding;
import app.ui.dialog.CountdownDialog;
import shared.util.common.json.JsonUtils;

public final class PageSelectFragment extends BaseActivity<ProfileHeaderBinding>  {

    public static final Companion Companion = new Companion(null);

    public CleanItem cleanItem;

    public CountdownDialog countdownDialog;

    @Override
    public ProfileHeaderBinding createBinding(LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, StringDecoder.decode(""));
        final ProfileHeaderBinding inflate = ProfileHeaderBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, StringDecoder.decode(""));
        return inflate;
    }

    @Override
    public void setupViews(ProfileHeaderBinding binding, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
        Observers.attach(this);
        Observers.watch(this);
        getIntent().getIntExtra(StringDecoder.decode(""), 1);

        final String rawItemJson  = getIntent().getStringExtra(StringDecoder.decode(""));
        if (rawItemJson != null) {
            cleanItem = JsonUtils.fromJson(rawItemJson, CleanItem.class);
            if (cleanItem != null) {
                binding.titleText.setText(cleanItem.getName());

                binding.sizeText.setText(String.valueOf(FileSizeKt.formatSize(cleanItem.getSize())));
                binding.timeText.setText(cleanItem.getPath());
                binding.dateText.setText(DateHelper.formatDate(String.valueOf(cleanItem.getTime())));
                ImageLoader
                             .with(this)
                             .load(cleanItem.getPath())
                             .into(binding.thumbnailView);
            }
        }
        binding.closeButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(PageSelectFragment.this, StringDecoder.decode(""));
            finish();
        });

        binding.deleteButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(PageSelectFragment.this, StringDecoder.decode(""));
            final List<CleanItem> deletedList = new ArrayList<>();
            final CleanItem nowItem = cleanItem;
            if (nowItem != null) {
                deletedList.add(nowItem);
                ImageRecycleTasks.INSTANCE.deleteAsync(
                        PageSelectFragment.this,
                        deletedList,
                        () -> {
                            deliverResult(deletedList);
                            finish();
                            return Unit.INSTANCE;
                        } );
            }
        });

        binding.cleanButton.setOnClickListener(v -> {
            Intrinsics.checkNotNullParameter(PageSelectFragment.this, StringDecoder.decode(""));
            showCountdownDialog();
        });
    }

    public final void deliverResult(List<CleanItem> data) {
        Intent intent = new Intent();
        String json = JsonUtils.toJson(data);
        intent.putExtra(StringDecoder.decode(""), json);
        setResult(RESULT_OK, intent);
    }

    public final void deliverItemsResult(List<CleanItem> data) {
        Intent intent = new Intent();
        String json = JsonUtils.toJson(data);
        intent.putExtra(StringDecoder.decode(""), json);
        setResult(RESULT_OK, intent);
    }

    public final void showCountdownDialog() {
        if (countdownDialog != null && countdownDialog.isShowing()) {
            return;
        }

        final String title = getResources().getString( IdResources.countFormat, 1);
        Intrinsics.checkNotNullExpressionValue(title, StringDecoder.decode(""));
        final String content = getResources().getString( IdResources.detailFormat, getResources().getString(IdResources.itemLabel));
        Intrinsics.checkNotNullExpressionValue(content, StringDecoder.decode(""));
        countdownDialog = new CountdownDialog(this, title, content,
                                              getString(IdResources.confirmText), getString(IdResources.cancelText));
        if (countdownDialog != null) {
            countdownDialog.setContentLayout(LayoutResources.countdownContent);
        }
        if (countdownDialog != null) {
            countdownDialog.setListener(new CountdownDialog.DialogListener() {

                @Override
                public void onDismiss() {
                    DialogUtils.dismissSafely(countdownDialog);
                }

                @Override
                public void onConfirm() {
                    DialogUtils.dismissSafely(countdownDialog);
                }

                @Override
                public void onDelete() {
                    final List<CleanItem> deletedList = new ArrayList<>();
                    final CleanItem nowItem = cleanItem;
                    if (nowItem != null) {
                        deletedList.add(nowItem);
                        ImageRecycleTasks.INSTANCE.recycleAsync(
                                PageSelectFragment.this,
                                deletedList,
                                () -> {
                                    deliverItemsResult(deletedList);
                                    finish();
                                    return Unit.INSTANCE;
                                } );
                    }
                    DialogUtils.dismissSafely(countdownDialog);
                }
            });
        }
        if (countdownDialog != null) {
            countdownDialog.setDismissible(false);
        }
        DialogUtils.showSafely(countdownDialog);
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, int requestId, CleanItem cleanItem) {
            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(cleanItem, StringDecoder.decode(""));
            final Intent intent = new Intent(context, PageSelectFragment.class);
            intent.putExtra(StringDecoder.decode(""), requestId);
            final String rawItemJson = JsonUtils.toJson(cleanItem);
            intent.putExtra(StringDecoder.decode(""), rawItemJson);
            return intent;
        }

    }
}
