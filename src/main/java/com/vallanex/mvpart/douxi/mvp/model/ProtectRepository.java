/*
 * Minimal model that keeps only the repository manager, with no request methods and nothing to
 * release in onDestroy.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class ProtectRepository implements IModel {

    private IRepositoryManager mManager;

    public ProtectRepository(IRepositoryManager manager) {
        this.mManager = manager;
    }

    @Override
    public void onDestroy() {

    }


}
