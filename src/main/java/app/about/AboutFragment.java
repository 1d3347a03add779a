package app.about;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import trade.cleanup.matrices.main.spi.CleanupMatrixWPService;

import core.ui.anim.support.AttributionContext;

import app.common.StringDecoder;

import app.binding.DetailScreenBinding;

import app.main.ui.base.BaseBindingFragment;
import app.main.ui.base.UiMode;

public final class AboutFragment extends BaseBindingFragment<DetailScreenBinding> {
    public static final Companion companion = new Companion(null);

    @Override
    public DetailScreenBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        DetailScreenBinding binding = DetailScreenBinding.inflate(inflater);
        return binding;
    }

    @Override
    public boolean shouldAutoSize() {
        return false;
    }

    @Override
    public void onBindingCreated(DetailScreenBinding binding, Bundle savedInstanceState) {
        super.onBindingCreated(binding, savedInstanceState);

        RelativeLayout firstPanel = binding.firstPanel;
        AttributionContext.setSafeClickListener$default(firstPanel, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startAboutUsActivity(AboutFragment.this.requireContext());
            }
        }, 1, null);

        RelativeLayout secondPanel = binding.secondPanel;
        AttributionContext.setSafeClickListener$default(secondPanel, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startUserAgreementActivity(AboutFragment.this.requireContext());
            }
        }, 1, null);

        RelativeLayout fourthPanel = binding.fourthPanel;
        AttributionContext.setSafeClickListener$default(fourthPanel, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startPrivacyPolicyActivity(AboutFragment.this.requireContext());
            }
        }, 1, null);

        RelativeLayout thirdPanel = binding.thirdPanel;
        AttributionContext.setSafeClickListener$default(thirdPanel, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startThirdPartyInfoManifestActivity(AboutFragment.this.requireContext());
            }
        }, 1, null);

        RelativeLayout fifthPanel = binding.fifthPanel;
        AttributionContext.setSafeClickListener$default(fifthPanel, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startPersonalInfoManifestActivity(AboutFragment.this.requireContext());
            }
        }, 1, null);

        TextView textView = binding.versionText;
        CleanupMatrixWPService orThrow = CleanupMatrixWPService.Companion.getOrThrow();
        Context requireContext = requireContext();
        String appVersion = orThrow.getAppVersion(requireContext);
        String format = String.format(Intrinsics.stringPlus(StringDecoder.decode(""), (Object) appVersion), Arrays.copyOf(new Object[0], 0));
        textView.setText(format);

        ImageView imageView = binding.logoView;
        AttributionContext.setSafeClickListener$default(imageView, 0L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View view) {
                TextView textView = binding.versionText;
                CleanupMatrixWPService orThrow = CleanupMatrixWPService.Companion.getOrThrow();
                Context context = AboutFragment.this.requireContext();
                String appVersion = orThrow.getAppVersion(context);
                String format = String.format(Intrinsics.stringPlus(StringDecoder.decode(""), (Object) appVersion), Arrays.copyOf(new Object[0], 0));
                textView.setText(format);
            }
        }, 1, null);
    }

    @Override
    public UiMode uiMode() {
        return UiMode.DEFAULT;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AboutFragment newInstance() {
            Bundle bundle = new Bundle();
            AboutFragment aboutFragment = new AboutFragment();
            aboutFragment.setArguments(bundle);
            return aboutFragment;
        }
    }
}
