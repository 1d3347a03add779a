/*
 * Plays a Lottie animation with a caption for a scan type. newInstance puts the scan type into the
 * arguments bundle. onBindingCreated sets up the animation view from those arguments and sets the
 * caption. Each pause stops the animation and each resume plays it again, using the binding kept
 * from createBinding.
 */
package app.cache.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;

import java.io.Serializable;

import app.ui.base.BaseFragment;
import app.binding.AnimationBinding;
import app.common.StringDecoder;
import app.scan.model.ScanType;

public final class LottieFragment extends BaseFragment<AnimationBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Assigned in createBinding; onPause and onResume skip the animation calls while it is still
     * null.
     */
    public AnimationBinding binding;

    public static final class Companion {

        /**
         * putSerializable stores the scan type as-is, and a null scan type is stored as null.
         */
        public final LottieFragment newInstance(ScanType scanType) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(StringDecoder.decode(""), scanType);
            LottieFragment lottieFragment = new LottieFragment();
            lottieFragment.setArguments(bundle);
            return lottieFragment;
        }

        public Companion() {
        }
    }

    @Override
    public void onBindingCreated(AnimationBinding binding, Bundle bundle) {
        // When there are no arguments, the animation view is left unconfigured, but the caption is
        // still set below.
        if (getArguments() != null) {
            LottieAnimationView lottieAnimationView = binding.animation;
            lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(""));
            Serializable serializable = requireArguments().getSerializable(StringDecoder.decode(""));
            // A null value passes the cast, so a fragment created with a null scan type does not
            // fail here.
            ScanType scanType = (ScanType) serializable;
            lottieAnimationView.setAnimation(StringDecoder.decode(""));
        }
        binding.caption.setText(StringDecoder.decode(""));
    }

    @Override
    public void onPause() {
        LottieAnimationView lottieAnimationView;
        super.onPause();
        AnimationBinding animationBinding = this.binding;
        // The animation only pauses once the binding exists, which also covers a pause before
        // inflation.
        if (animationBinding != null && (lottieAnimationView = animationBinding.animation) != null) {
            lottieAnimationView.pauseAnimation();
        }
    }

    @Override
    public void onResume() {
        LottieAnimationView lottieAnimationView;
        super.onResume();
        AnimationBinding animationBinding = this.binding;
        if (animationBinding != null && (lottieAnimationView = animationBinding.animation) != null) {
            lottieAnimationView.playAnimation();
        }
    }

    @Override
    public AnimationBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AnimationBinding inflate = AnimationBinding.inflate(layoutInflater);
        this.binding = inflate;
        return inflate;
    }
}
