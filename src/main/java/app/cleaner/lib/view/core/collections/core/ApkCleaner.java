/*
 * Adapts Apk entries to the shared ItemAdapter contract, using the apkSettings slot of a Strings2
 * state and a provider attached to it. The constructor wires both once; indexOf then counts each
 * lookup on those settings before asking the provider for a position.
 */
package app.cleaner.lib.view.core.collections.core;

import app.cleaner.lib.core.core.Apk;
import app.cleaner.lib.core.core.Catalog;
import app.cleaner.lib.core.core.ScanController;
import app.cleaner.lib.core.core.Strings2;
import app.cleaner.lib.view.core.lib.Chooser;
import app.cleaner.lib.view.core.lib.View;
import app.cleaner.lib.view.core.view.Owner;

public class ApkCleaner extends ItemAdapter<Apk>{
    public ScanController.Settings settings=null;
    public Strings2.Provider provider=null;
    public ApkCleaner(Owner owner, Strings2 parent, Strings2 ctx, View view) {
        super(owner,parent, view);
        // Without ctx both fields stay null, so indexOf needs an adapter built with a non-null
        // ctx.
        if(ctx!=null) {
            settings=ctx.getState().apkSettings;
            provider=ctx.attach(settings);
        }
    }

    @Override
    public ScanController.Settings settingsOf(Strings2 strings2){
        return strings2.getState().apkSettings;
    }

    @Override//选择类型
    public Apk select(Chooser owner, Apk b) {
        return owner.chooseApk(b);
    }

    @Override//数据索引
    public int indexOf(Apk b) {
        // Each call bumps the visit counter on the shared settings, whatever position comes back.
        settings.visits++;
        return provider.positionOf(b);
    }

    @Override
    public Apk create(Catalog.Factory owner) {
        return owner.newApk();
    }

    @Override
    public void bindItem(View view, int p, int q) {
        view.setHeight(q);
    }

    @Override
    public void moveItem(View view,int i, int p, int j,int q){
        // Equal positions, e.g. p=3 and q=3, return without touching the view; only p and q reach
        // exchange.
        if(p==q)return;
        view.exchange(p,q);
    }
}
