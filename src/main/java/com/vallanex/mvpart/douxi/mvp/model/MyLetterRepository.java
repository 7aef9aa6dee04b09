/*
 * Holds an IRepositoryManager but sends no requests, and its empty onDestroy shows this model
 * keeps no state that needs releasing.
 */
package com.vallanex.mvpart.douxi.mvp.model;

import me.jessyan.art.mvp.IModel;
import me.jessyan.art.mvp.IRepositoryManager;

public class MyLetterRepository implements IModel {
    private IRepositoryManager mManager;

    public MyLetterRepository(IRepositoryManager repositoryManager){
        this.mManager = repositoryManager;
    }


    @Override
    public void onDestroy() {

    }
}
