/*
 * Zero-argument callback used as the completion step of performDelete's
 * ImageRecycleTasks.stageAsync call. Once invoked, it hands the same chosen items to
 * AppContextHolder.sortList, together with a DeleteCallback that later runs the stored onDone.
 */
package defPackage;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.clean.AppContextHolder;
import app.clean.result.CleanItem;

public final class MediaPickerActivity$DeleteAction extends Lambda implements Function0 {
    public final ArrayList<CleanItem> list;
    public final MediaPickerActivity activity;
    public final Function0<Unit> onDone;

    public MediaPickerActivity$DeleteAction(ArrayList<CleanItem> list, MediaPickerActivity activity, Function0<Unit> onDone) {
        super(0);
        this.list = list;
        this.activity = activity;
        this.onDone = onDone;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        // A new DeleteCallback is built on each run, so onDone reaches sortList only through that
        // callback's progress report.
        AppContextHolder.sortList(list, new MediaPickerActivity$DeleteCallback(activity, onDone));
    }
}
