package app.common;

import defPackage.PrivacyActivity;

import app.ui.progress.ProgressBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import framework.core.service.common.AppContextType;

public final class ActionHandler {
    public static final ActionHandler INSTANCE = new ActionHandler();
    public final ViewBinder binder = new ViewBinder();

    public void bind(PrivacyActivity privacyActivity, ProgressBinding progressBinding) {
        Intrinsics.checkNotNullParameter(privacyActivity, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(progressBinding, StringDecoder.decode(""));
        this.binder.bind(privacyActivity, progressBinding);
    }

    public final Function1<AppContextType, Unit> getAction() {
        return ActionHandler$1.INSTANCE;
    }
}
