/*
 * Builds the about screen: createBinding inflates the layout, and onBindingCreated wires five
 * panels and the logo to click handlers and fills the version label. Each panel handler gets the
 * service from CleanupMatrixWPService.Companion.getOrThrow() when it is tapped and has it start
 * one activity with this fragment's context. The version label is set once during binding and set
 * again, the same way, whenever the logo is tapped. Instances come from Companion.newInstance.
 */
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

import com.qmuiteam.qmui.kotlin.ViewKtKt;

import app.common.StringDecoder;

import app.binding.DetailScreenBinding;

import app.ui.base.BaseAutoSizeFragment;
import app.cleaner.ui.base.BarStyle;

/**
 * Turns off auto-sizing and uses the default bar style; all the behaviour is set up in the binding
 * callback.
 */
public final class AboutFragment extends BaseAutoSizeFragment<DetailScreenBinding> {
    public static final Companion companion = new Companion(null);

    @Override
    public DetailScreenBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated with no parent, so the container argument is not used here.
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
        // Every click helper here gets the same 200 ms value; invoke forwards to onClick and
        // returns Unit.INSTANCE because a Kotlin Function1 must return a value to its Java caller.
        ViewKtKt.onClick(firstPanel, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                // The service is looked up on each tap, so if none is available getOrThrow throws
                // at click time rather than when the screen is bound; requireContext needs the
                // fragment to be attached when the tap arrives.
                CleanupMatrixWPService.Companion.getOrThrow().startAboutUsActivity(AboutFragment.this.requireContext());
            }
        });

        RelativeLayout secondPanel = binding.secondPanel;
        ViewKtKt.onClick(secondPanel, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startUserAgreementActivity(AboutFragment.this.requireContext());
            }
        });

        // Panels are not in name order: the fourth panel opens the privacy policy, and the third,
        // below, opens the third-party info manifest.
        RelativeLayout fourthPanel = binding.fourthPanel;
        ViewKtKt.onClick(fourthPanel, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startPrivacyPolicyActivity(AboutFragment.this.requireContext());
            }
        });

        RelativeLayout thirdPanel = binding.thirdPanel;
        ViewKtKt.onClick(thirdPanel, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startThirdPartyInfoManifestActivity(AboutFragment.this.requireContext());
            }
        });

        RelativeLayout fifthPanel = binding.fifthPanel;
        ViewKtKt.onClick(fifthPanel, 200L, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                onClick(view);
                return Unit.INSTANCE;
            }

            public final void onClick(View it) {
                CleanupMatrixWPService.Companion.getOrThrow().startPersonalInfoManifestActivity(AboutFragment.this.requireContext());
            }
        });

        TextView textView = binding.versionText;
        CleanupMatrixWPService orThrow = CleanupMatrixWPService.Companion.getOrThrow();
        Context requireContext = requireContext();
        String appVersion = orThrow.getAppVersion(requireContext);
        // The label is the decoded prefix joined with the version string and run through
        // String.format with no arguments, so the joined text must hold no format specifier that
        // needs an argument, and each "%%" in it prints as one "%".
        String format = String.format(Intrinsics.stringPlus(StringDecoder.decode(""), (Object) appVersion), Arrays.copyOf(new Object[0], 0));
        textView.setText(format);

        ImageView imageView = binding.logoView;
        // Tapping the logo repeats the version lookup and rewrites the label with whatever
        // getAppVersion returns at that moment.
        ViewKtKt.onClick(imageView, 200L, new Function1<View, Unit>() {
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
        });
    }

    @Override
    public BarStyle getBarStyle() {
        return BarStyle.DEFAULT;
    }

    /**
     * Static factory holder; the DefaultConstructorMarker overload only delegates to the no-arg
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final AboutFragment newInstance() {
            Bundle bundle = new Bundle();
            AboutFragment aboutFragment = new AboutFragment();
            // An empty bundle is attached so getArguments() returns non-null for this fragment.
            aboutFragment.setArguments(bundle);
            return aboutFragment;
        }
    }
}
