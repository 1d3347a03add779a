/*
 * Adapts Task entries to ItemAdapter through the taskSettings slot of a Strings2 state and the
 * provider attached to it. indexOf records a visit on those settings and then asks the provider to
 * locate the task; binding scrolls the view by q and moves call moveRow.
 */
package app.cleaner.lib.view.core.collections.core;

import app.cleaner.lib.core.core.Catalog;
import app.cleaner.lib.core.core.ScanController;
import app.cleaner.lib.core.core.Strings2;
import app.cleaner.lib.core.core.Task;
import app.cleaner.lib.view.core.lib.Chooser;
import app.cleaner.lib.view.core.lib.View;
import app.cleaner.lib.view.core.view.Owner;

public class TaskScheduler extends ItemAdapter<Task>{
    public ScanController.Settings settings=null;
    public Strings2.Provider provider=null;
    public TaskScheduler(Owner owner, Strings2 parent, Strings2 ctx, View view) {
        super(owner,parent, view);
        // Only a non-null ctx sets settings and provider, which indexOf depends on.
        if(ctx!=null) {
            settings=ctx.getState().taskSettings;
            provider=ctx.attach(settings);
        }
    }

    @Override
    public ScanController.Settings settingsOf(Strings2 strings2){
        return strings2.getState().taskSettings;
    }

    @Override//选择类型
    public Task select(Chooser owner, Task b) {
        return owner.chooseTask(b);
    }

    @Override//数据索引
    public int indexOf(Task b) {
        // Every lookup increments visits on the shared task settings first.
        settings.visits++;
        return provider.locate(b);
    }

    @Override
    public Task create(Catalog.Factory owner) {
        return owner.newTask();
    }

    @Override
    public void bindItem(View view, int p, int q) {
        view.scrollBy(q);
    }

    @Override
    public void moveItem(View view,int i, int p, int j,int q){
        // A move onto its own position, e.g. p=q=4, leaves the view untouched.
        if(p==q)return;
        view.moveRow(p,q);
    }
}
