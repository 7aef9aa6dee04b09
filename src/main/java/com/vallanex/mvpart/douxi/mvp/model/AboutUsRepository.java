/*
 * Model that only stores the repository manager it is given; it defines no requests and releases
 * nothing.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class AboutUsRepository implements IModel {

    private IRepositoryManager mManager;

    public AboutUsRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }

}
