/*
 * Binds scroll_content_layout, a NestedScrollView holding constraint sections, an animation,
 * rounded cards, rows, a temperature chart and many text views. bind looks up thirty-four ids in a
 * fixed order and passes each found view to the constructor. The constructor stores most of them
 * under matching field names, and nine of them in the plain fields under other names. A missing id
 * stops the lookup at that point and the exception names it, so later ids are never checked.
 * inflate only creates the tree and routes its root into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import defPackage.TemperatureChartView;

import app.common.StringDecoder;
import app.ui.R;

public final class ScrollContentBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout topLayout;

    @NonNull
    public final ConstraintLayout middleLayout;

    @NonNull
    public final ConstraintLayout bottomLayout;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final LinearLayout listLayout;

    @NonNull
    public final LinearLayout footerLayout;

    @NonNull
    public final QMUIRoundLinearLayout cardOne;

    @NonNull
    public final QMUIRoundLinearLayout cardTwo;

    @NonNull
    public final QMUIRoundLinearLayout cardThree;

    @NonNull
    public final QMUIRoundLinearLayout cardFour;

    @NonNull
    public final QMUIRoundLinearLayout cardFive;

    @NonNull
    public final LinearLayout cardSix;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final QMUIRoundLinearLayout cardEight;

    @NonNull
    public final QMUIRoundLinearLayout cardSeven;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final QMUIRoundLinearLayout rowThree;

    /**
     * Filled from the view under R.id.titleText. The rounded layout found under R.id.cardTen is a
     * different view and ends up in iconLayout.
     */
    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TemperatureChartView chartView;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView detailText;

    // Bound views the constructor is handed, stored under the names ThermostatFragment reads.
    public final ConstraintLayout appListLayout;
    /**
     * Holds the rounded layout found under R.id.cardTen, which reaches the constructor as its
     * titleText parameter.
     */
    public final QMUIRoundLinearLayout iconLayout;
    /**
     * Holds the TextView bound from R.id.valueText.
     */
    public final TextView targetTemp;
    /**
     * Holds the TextView bound from R.id.captionText.
     */
    public final TextView appCountText;
    /**
     * Holds the TextView bound from R.id.hintText.
     */
    public final TextView heatButton;
    /**
     * Holds the TextView bound from R.id.noteText.
     */
    public final TextView coolButton;
    /**
     * Holds the TextView bound from R.id.summaryText.
     */
    public final TextView currentTemp;
    /**
     * Holds the TextView bound from R.id.descriptionText.
     */
    public final TextView heatIcon;
    public final TextView coolIcon;

    /**
     * The parameter order mirrors the lookup order in bind. A new view must go at the same
     * position in this signature and in the call at the end of bind.
     */
    public ScrollContentBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout topLayout, @NonNull ConstraintLayout middleLayout,
            @NonNull QMUIConstraintLayout headerLayout, @NonNull ConstraintLayout bottomLayout,
            @NonNull LottieAnimationView animationView, @NonNull LinearLayout listLayout,
            @NonNull LinearLayout footerLayout, @NonNull QMUIRoundLinearLayout cardOne,
            @NonNull QMUIRoundLinearLayout cardTwo, @NonNull QMUIRoundLinearLayout cardThree,
            @NonNull QMUIRoundLinearLayout cardFour, @NonNull QMUIRoundLinearLayout cardFive,
            @NonNull LinearLayout cardSix, @NonNull LinearLayout rowOne,
            @NonNull QMUIRoundLinearLayout titleText, @NonNull QMUIRoundLinearLayout cardEight,
            @NonNull QMUIRoundLinearLayout cardSeven, @NonNull LinearLayout rowTwo,
            @NonNull QMUIRoundLinearLayout rowThree, @NonNull TextView titleTextView,
            @NonNull TemperatureChartView chartView, @NonNull TextView subtitleText,
            @NonNull TextView valueText, @NonNull TextView unitText,
            @NonNull TextView statusText, @NonNull TextView footerText,
            @NonNull TextView detailText, @NonNull TextView captionText,
            @NonNull TextView hintText, @NonNull TextView noteText,
            @NonNull TextView summaryText, @NonNull TextView descriptionText,
            @NonNull TextView labelText, @NonNull TextView extraText) {
        this.rootView = rootView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.animationView = animationView;
        this.listLayout = listLayout;
        this.footerLayout = footerLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.cardFour = cardFour;
        this.cardFive = cardFive;
        this.cardSix = cardSix;
        this.rowOne = rowOne;
        this.cardEight = cardEight;
        this.cardSeven = cardSeven;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.titleTextView = titleTextView;
        this.chartView = chartView;
        this.subtitleText = subtitleText;
        this.unitText = unitText;
        this.statusText = statusText;
        this.footerText = footerText;
        this.detailText = detailText;
        // headerLayout is a QMUIConstraintLayout kept in the ConstraintLayout-typed appListLayout;
        // the assignment compiles only because the first type is a subtype of the second.
        this.appListLayout = headerLayout;
        this.iconLayout = titleText;
        this.targetTemp = valueText;
        this.appCountText = captionText;
        this.heatButton = hintText;
        this.coolButton = noteText;
        this.currentTemp = summaryText;
        this.heatIcon = descriptionText;
        this.coolIcon = labelText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the NestedScrollView root for the
        // caller to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params. Attaching is done below, so bind always
        // receives the NestedScrollView root and never the parent.
        View root = inflater.inflate(R.layout.scroll_content_layout, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must not be null, or addView throws before any
            // lookup runs.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScrollContentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so any break leaves id naming the view that was
        // not found.
        missingId: {
            id = R.id.topLayout;
            ConstraintLayout topLayout = rootView.findViewById(id);
            if (topLayout == null) {
                break missingId;
            }

            id = R.id.middleLayout;
            ConstraintLayout middleLayout = rootView.findViewById(id);
            if (middleLayout == null) {
                break missingId;
            }

            // findViewById returns its generic type, cast on assignment. A view under headerLayout
            // that is not a QMUIConstraintLayout therefore fails with ClassCastException rather
            // than a missing-id error.
            id = R.id.headerLayout;
            QMUIConstraintLayout headerLayout = rootView.findViewById(id);
            if (headerLayout == null) {
                break missingId;
            }

            id = R.id.bottomLayout;
            ConstraintLayout bottomLayout = rootView.findViewById(id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.animationView;
            LottieAnimationView animationView = rootView.findViewById(id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.listLayout;
            LinearLayout listLayout = rootView.findViewById(id);
            if (listLayout == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            LinearLayout footerLayout = rootView.findViewById(id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.cardOne;
            QMUIRoundLinearLayout cardOne = rootView.findViewById(id);
            if (cardOne == null) {
                break missingId;
            }

            id = R.id.cardTwo;
            QMUIRoundLinearLayout cardTwo = rootView.findViewById(id);
            if (cardTwo == null) {
                break missingId;
            }

            id = R.id.cardThree;
            QMUIRoundLinearLayout cardThree = rootView.findViewById(id);
            if (cardThree == null) {
                break missingId;
            }

            id = R.id.cardFour;
            QMUIRoundLinearLayout cardFour = rootView.findViewById(id);
            if (cardFour == null) {
                break missingId;
            }

            id = R.id.cardFive;
            QMUIRoundLinearLayout cardFive = rootView.findViewById(id);
            if (cardFive == null) {
                break missingId;
            }

            id = R.id.cardSix;
            LinearLayout cardSix = rootView.findViewById(id);
            if (cardSix == null) {
                break missingId;
            }

            id = R.id.rowOne;
            LinearLayout rowOne = rootView.findViewById(id);
            if (rowOne == null) {
                break missingId;
            }

            // The id is cardTen, but the local is named titleText. It reaches the constructor in
            // the titleText slot and is stored as iconLayout.
            id = R.id.cardTen;
            QMUIRoundLinearLayout titleText = rootView.findViewById(id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cardEight;
            QMUIRoundLinearLayout cardEight = rootView.findViewById(id);
            if (cardEight == null) {
                break missingId;
            }

            id = R.id.cardSeven;
            QMUIRoundLinearLayout cardSeven = rootView.findViewById(id);
            if (cardSeven == null) {
                break missingId;
            }

            id = R.id.rowTwo;
            LinearLayout rowTwo = rootView.findViewById(id);
            if (rowTwo == null) {
                break missingId;
            }

            id = R.id.rowThree;
            QMUIRoundLinearLayout rowThree = rootView.findViewById(id);
            if (rowThree == null) {
                break missingId;
            }

            // The id is titleText, but the local is titleTextView. It is stored in the field of
            // that name, not in the cardTen slot above.
            id = R.id.titleText;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.chartView;
            // Typed as TemperatureChartView, so the layout must declare that class under this id
            // or the assignment throws ClassCastException.
            TemperatureChartView chartView = rootView.findViewById(id);
            if (chartView == null) {
                break missingId;
            }

            id = R.id.subtitleText;
            TextView subtitleText = rootView.findViewById(id);
            if (subtitleText == null) {
                break missingId;
            }

            // Stored as targetTemp rather than under a field named valueText.
            id = R.id.valueText;
            TextView valueText = rootView.findViewById(id);
            if (valueText == null) {
                break missingId;
            }

            id = R.id.unitText;
            TextView unitText = rootView.findViewById(id);
            if (unitText == null) {
                break missingId;
            }

            id = R.id.statusText;
            TextView statusText = rootView.findViewById(id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.footerText;
            TextView footerText = rootView.findViewById(id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.detailText;
            TextView detailText = rootView.findViewById(id);
            if (detailText == null) {
                break missingId;
            }

            // The six lookups from captionText to labelText each feed a field with a different
            // name, listed in the plain field block.
            id = R.id.captionText;
            TextView captionText = rootView.findViewById(id);
            if (captionText == null) {
                break missingId;
            }

            id = R.id.hintText;
            TextView hintText = rootView.findViewById(id);
            if (hintText == null) {
                break missingId;
            }

            id = R.id.noteText;
            TextView noteText = rootView.findViewById(id);
            if (noteText == null) {
                break missingId;
            }

            id = R.id.summaryText;
            TextView summaryText = rootView.findViewById(id);
            if (summaryText == null) {
                break missingId;
            }

            id = R.id.descriptionText;
            TextView descriptionText = rootView.findViewById(id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.labelText;
            TextView labelText = rootView.findViewById(id);
            if (labelText == null) {
                break missingId;
            }

            // Looked up last, so it is reported missing only when all thirty-three earlier views
            // are present.
            id = R.id.extraText;
            TextView extraText = rootView.findViewById(id);
            if (extraText == null) {
                break missingId;
            }

            // Arguments follow the constructor's order exactly. Swapping two of the many
            // same-typed TextViews would still compile but silently store the wrong view in each
            // field.
            return new ScrollContentBinding((NestedScrollView) rootView, topLayout, middleLayout,
                    headerLayout, bottomLayout, animationView, listLayout, footerLayout, cardOne, cardTwo,
                    cardThree, cardFour, cardFive, cardSix, rowOne, titleText, cardEight, cardSeven,
                    rowTwo, rowThree, titleTextView, chartView, subtitleText, valueText, unitText,
                    statusText, footerText, detailText, captionText, hintText, noteText, summaryText,
                    descriptionText, labelText, extraText);
        }
        // For example, if cardFive is absent, id still holds R.id.cardFive, the message names that
        // resource, and the twenty-two lookups after it never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode("")
                .concat(missingId));
    }
}
