package com.vallanex.mvpart.douxi.app.service;

import me.jessyan.art.base.BaseService;

/**
 * 如果需要 Service 协调框架的话，请控制自己定义的 Service 继承 {@link BaseService} 这样框架可以帮助您完成一些重要的信息初始化以及生命周期的管理
 * 请在 Mainifest 中注册这个 Service
 */

public class DemoService extends BaseService {


    /**
     * Empty on purpose: this service does no setup of its own beyond what BaseService provides.
     */
    @Override
    public void init() {
        //这里可以做一些初始化的动作
    }
}
