/*
 * Model that keeps the repository manager it is handed and nothing else; it has no requests and
 * nothing to release.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class EventPlanningActivityRepository implements IModel {

    private IRepositoryManager mManager;

    public EventPlanningActivityRepository(IRepositoryManager repositoryManager) {
        this.mManager = repositoryManager;
    }

    @Override
    public void onDestroy() {
        ;
    }
}
