/*
 * Adapts Item entries for big-file listings to ItemAdapter, binding to the bigFileSettings slot of
 * a Strings2 state and the provider attached to it. Lookups go through findIndex after the visit
 * counter is bumped, and moves become row swaps on the view.
 */
package app.cleaner.lib.view.core.collections.core;

import app.cleaner.lib.core.core.Catalog;
import app.cleaner.lib.core.core.Item;
import app.cleaner.lib.core.core.ScanController;
import app.cleaner.lib.core.core.Strings2;
import app.cleaner.lib.view.core.lib.Chooser;
import app.cleaner.lib.view.core.lib.View;
import app.cleaner.lib.view.core.view.Owner;

public class BigFileCleaner extends ItemAdapter<Item>{
    public ScanController.Settings settings=null;
    public Strings2.Provider provider=null;
    public BigFileCleaner(Owner owner, Strings2 parent, Strings2 ctx, View view) {
        super(owner,parent, view);
        // A null ctx leaves settings and provider null, so indexOf works only on adapters built
        // with a ctx.
        if(ctx!=null) {
            settings=ctx.getState().bigFileSettings;
            provider=ctx.attach(settings);
        }
    }

    @Override
    public ScanController.Settings settingsOf(Strings2 strings2){
        // Reads the slot from the Strings2 passed in, not from the settings field set in the
        // constructor.
        return strings2.getState().bigFileSettings;
    }

    @Override//选择类型
    public Item select(Chooser owner, Item b) {
        return owner.chooseItem(b);
    }

    @Override//数据索引
    public int indexOf(Item b) {
        settings.visits++;
        return provider.findIndex(b);
    }

    @Override
    public Item create(Catalog.Factory owner) {
        return owner.newItem();
    }

    @Override
    public void bindItem(View view, int p, int q) {
        view.scrollTo(q);
    }

    @Override
    public void moveItem(View view,int i, int p, int j,int q){
        // Same-position moves such as p=q=5 skip swapRows entirely.
        if(p==q)return;
        view.swapRows(p,q);
    }
}
