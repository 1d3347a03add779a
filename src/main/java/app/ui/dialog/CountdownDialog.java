/*
 * Builds a dialog from a fixed frame layout with title, message, confirm and note texts, an
 * optional icon, and an action area that a short countdown can lock. The constructor sets the
 * layout and binds the views before any setter runs, because every setter writes to a bound view.
 * setListener stores the DialogListener and registers this dialog for clicks, show and dismiss.
 * When countdownEnabled is true, each show builds a new timer in initCountdown and starts it, and
 * the timer's finish unlocks the action area again.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import app.common.StringDecoder;
import app.startup.DimenResources;
import app.startup.IdResources;
import app.startup.R;

public final class CountdownDialog extends Dialog implements View.OnClickListener, DialogInterface.OnShowListener, DialogInterface.OnDismissListener {

    public final Context context;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public TextView confirmView;
    public LinearLayout actionLayout;
    public TextView noteView;
    public TextView countdownView;
    public DialogListener listener;
    /**
     * Built anew by initCountdown on each show with the countdown enabled, and null before the
     * first such show.
     */
    public CountDownTimer timer;
    /**
     * Background resource for the action area while the countdown runs, replaced by idleBackground
     * when it finishes.
     */
    public int countdownBackground;
    public int idleBackground;
    public long durationMillis;
    public long intervalMillis;
    /**
     * Read only in onShow, so it must be set before show() and needs setListener to have
     * registered the show listener.
     */
    public boolean countdownEnabled;

    public CountdownDialog(Context context, String title, String message, String confirm, String note) {
        super(context, R.style.CountdownDialog);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // The layout must be set before bindViews, because findViewById searches the content view.
        setContentView(R.layout.dialog_frame);
        this.context = context;
        bindViews();
        setTitleText(title);
        setMessage(message);
        setConfirmText(confirm);
        setNote(note);
    }

    /**
     * Static accessors that the anonymous timer in initCountdown uses to read this dialog's
     * fields.
     */
    public static final LinearLayout access$getActionLayout$p(CountdownDialog dialog) {
        return dialog.actionLayout;
    }

    public static final TextView access$getCountdownView$p(CountdownDialog dialog) {
        return dialog.countdownView;
    }

    public static final int access$getIdleBackground$p(CountdownDialog dialog) {
        return dialog.idleBackground;
    }

    @Override
    public void dismiss() {
        // Anything super.dismiss throws is swallowed, so callers never see a failure from it.
        try {
            super.dismiss();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Routes by view id: the action layout reports onConfirm, both the positive and negative
     * buttons report onCancel, and nothing happens while no listener is set.
     */
    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        int id = view.getId();
        if (id == R.id.frame_action_layout) {
            final DialogListener dialogListener = this.listener;
            if (dialogListener != null && dialogListener != null) {
                dialogListener.onConfirm();
            }
        } else if (id == R.id.frame_positive_button) {
            final DialogListener dialogListener = this.listener;
            if (dialogListener != null && dialogListener != null) {
                dialogListener.onCancel();
            }
        } else if (id == R.id.frame_negative_button) {
            final DialogListener dialogListener = this.listener;
            if (dialogListener != null && dialogListener != null) {
                dialogListener.onCancel();
            }
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        final DialogListener dialogListener = this.listener;
        if (dialogListener != null && dialogListener != null) {
            dialogListener.onDismiss();
        }
    }

    /**
     * With the countdown enabled, every show builds and starts a new timer, so each showing locks
     * the action area again.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
        if (this.countdownEnabled) {
            initCountdown();
            startCountdown();
        }

    }

    /**
     * Shows the dialog only when the context is an Activity that is not finishing, so with any
     * other context type it never appears.
     */
    @Override
    public void show() {
        Context temp = this.context;
        if (temp instanceof Activity) {
            Activity act = (Activity) temp;
            if (!act.isFinishing()) {
                super.show();
            }
        }

    }

    public final void setTitleText(String title) {
        if (this.titleView != null) {
            final TextView nullabel = this.titleView;
            if (nullabel != null) {
                nullabel.setText(title);
            }
        }

    }

    public final void setNote(String note) {
        if (this.noteView != null) {
            final TextView nullabel = this.noteView;
            if (nullabel != null) {
                nullabel.setText(note);
            }
        }

    }

    /**
     * Needs initCountdown first, because without a timer it neither reveals the countdown text nor
     * starts anything.
     */
    public final void startCountdown() {
        if (this.countdownView != null && this.timer != null) {
            final TextView nullabel = this.countdownView;
            if (nullabel != null) {
                nullabel.setVisibility(View.VISIBLE);
            }

            final CountDownTimer nullabel1 = this.timer;
            if (nullabel1 != null) {
                nullabel1.start();
            }
        }

    }

    public final void setIconResource(int resId) {
        if (this.iconView != null) {
            final ImageView nullabel = this.iconView;
            if (nullabel != null) {
                nullabel.setImageResource(resId);
            }

            final ImageView nullabel1 = this.iconView;
            if (nullabel1 != null) {
                nullabel1.setVisibility(View.VISIBLE);
            }
        }

    }

    public final void setMessage(String message) {
        if (this.messageView != null) {
            final TextView nullabel = this.messageView;
            if (nullabel != null) {
                nullabel.setText(message);
            }
        }

    }

    public final void setCountdownEnabled(boolean enabled) {
        this.countdownEnabled = enabled;
    }

    /**
     * Also wires click, show and dismiss handling. bindViews has already wired the negative
     * button, so until this runs that button is the only view reaching onClick, and it finds no
     * listener there.
     */
    public final void setListener(DialogListener listener) {
        this.listener = listener;
        if (this.confirmView != null) {
            final TextView nulllabel = this.confirmView;
            if (nulllabel != null) {
                nulllabel.setOnClickListener(this);
            }
        }

        if (this.actionLayout != null) {
            final LinearLayout nulllabel = this.actionLayout;
            if (nulllabel != null) {
                nulllabel.setOnClickListener(this);
            }
        }

        this.setOnDismissListener(this);
        this.setOnShowListener(this);
    }

    public final void setConfirmText(String confirm) {
        if (this.confirmView != null) {
            final TextView nullabel = this.confirmView;
            if (nullabel != null) {
                nullabel.setText(confirm);
            }
        }

    }

    /**
     * Must run after setContentView. The negative button is used directly, so it must exist in the
     * layout; the other lookups may be null and are checked at each use.
     */
    public final void bindViews() {
        View view = this.findViewById(R.id.frame_negative_button);
        view.setOnClickListener(this);
        this.iconView = (ImageView) this.findViewById(R.id.frame_icon_view);
        this.titleView = (TextView) this.findViewById(R.id.frame_title_view);
        this.messageView = (TextView) this.findViewById(R.id.frame_message_view);
        this.confirmView = (TextView) this.findViewById(R.id.frame_positive_button);
        this.noteView = (TextView) this.findViewById(R.id.frame_disclaimer_view);
        this.actionLayout = (LinearLayout) this.findViewById(R.id.frame_action_layout);
        this.countdownView = (TextView) this.findViewById(R.id.frame_countdown_view);
        this.countdownBackground = DimenResources.ic_start;
        this.idleBackground = DimenResources.ic_action_ok;
    }

    public final void initCountdown() {
        // 2000 ms in total with a tick every 100 ms, so the shown number is refreshed about twenty
        // times.
        this.durationMillis = 2000L;
        this.intervalMillis = 100L;
        // The action layout stays disabled until the countdown has finished.
        if (this.actionLayout != null) {
            final LinearLayout nulllabel = this.actionLayout;
            if (nulllabel != null) {
                nulllabel.setBackgroundResource(this.countdownBackground);
            }
        }

        if (this.actionLayout != null) {
            final LinearLayout nulllabel = this.actionLayout;
            if (nulllabel != null) {
                nulllabel.setClickable(false);
            }
        }

        // A format string that onTick fills with one integer, the whole seconds left, rounded up.
        final String countdownFormat = this.context.getString(IdResources.LavenderBoy);
        Intrinsics.checkNotNullExpressionValue(countdownFormat, StringDecoder.decode(""));
        long durationMillis = this.durationMillis;
        long intervalMillis = this.intervalMillis;
        this.timer = new CountDownTimer(durationMillis, intervalMillis) {
            @Override
            public void onFinish() {
                TextView temp = access$getCountdownView$p(CountdownDialog.this);
                if (temp != null) {
                    temp.setVisibility(View.GONE);
                }

                LinearLayout innerTemp = access$getActionLayout$p(CountdownDialog.this);
                if (innerTemp != null) {
                    innerTemp.setBackgroundResource(access$getIdleBackground$p(CountdownDialog.this));
                }

                LinearLayout innerInnerTemo = access$getActionLayout$p(CountdownDialog.this);
                if (innerInnerTemo != null) {
                    innerInnerTemo.setClickable(true);
                }

            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates and the +1 below rounds up. For example, 1500 ms left
                // gives 1 and shows 2, and 400 ms gives 0 and shows 1, so the display never shows
                // 0.
                int loading = (int) (millisUntilFinished / 1000);
                StringCompanionObject counter = StringCompanionObject.INSTANCE;
                // Locale.US keeps the number's formatting the same whatever the device locale is.
                String strt = String.format(Locale.US, countdownFormat, Arrays.copyOf(new Object[]{loading + 1}, 1));
                Intrinsics.checkNotNullExpressionValue(strt, StringDecoder.decode(""));
                TextView innerTemp = access$getCountdownView$p(CountdownDialog.this);
                if (innerTemp != null) {
                    innerTemp.setText(strt);
                }

            }
        };
    }

    /**
     * onConfirm comes from the action area, onCancel from either button, and onDismiss from every
     * dismissal once setListener has run.
     */
    public interface DialogListener {
        void onCancel();

        void onConfirm();

        void onDismiss();
    }
}
