/*
 * Minimal model that stores the repository manager and has no request methods; onDestroy releases
 * nothing.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class PreinstallRepository implements IModel {

    private IRepositoryManager mManager;

    public PreinstallRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


}
