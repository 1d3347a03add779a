/*
 * Adapts CleanCallback entries to ItemAdapter using the probeSettings slot of a Strings2 state.
 * The constructor attaches a provider to those settings; indexOf counts a visit on them and then
 * resolves the position through lookup, while binding and moving map to offset and transfer calls
 * on the view.
 */
package app.cleaner.lib.view.core.collections.core;

import app.cleaner.lib.core.core.Catalog;
import app.cleaner.lib.core.core.CleanCallback;
import app.cleaner.lib.core.core.ScanController;
import app.cleaner.lib.core.core.Strings2;
import app.cleaner.lib.view.core.lib.Chooser;
import app.cleaner.lib.view.core.lib.View;
import app.cleaner.lib.view.core.view.Owner;

public class CellProbe extends ItemAdapter<CleanCallback>{
    public ScanController.Settings settings=null;
    public Strings2.Provider provider=null;
    public CellProbe(Owner owner, Strings2 parent, Strings2 ctx, View view) {
        super(owner,parent, view);
        // With no ctx, settings and provider remain null and indexOf cannot be used.
        if(ctx!=null) {
            settings=ctx.getState().probeSettings;
            provider=ctx.attach(settings);
        }
    }

    @Override
    public ScanController.Settings settingsOf(Strings2 strings2){
        return strings2.getState().probeSettings;
    }

    @Override//选择类型
    public CleanCallback select(Chooser owner, CleanCallback b) {
        return owner.chooseCallback(b);
    }

    @Override//数据索引
    public int indexOf(CleanCallback b) {
        // The counter is raised before lookup runs, so every call is counted.
        settings.visits++;
        return provider.lookup(b);
    }

    @Override
    public CleanCallback create(Catalog.Factory owner) {
        return owner.newCallback();
    }

    @Override
    public void bindItem(View view, int p, int q) {
        view.setOffset(q);
    }

    @Override
    public void moveItem(View view,int i, int p, int j,int q){
        // When source and target match, e.g. p=q=2, no transfer is made.
        if(p==q)return;
        view.transfer(p,q);
    }
}
