/*
 * Empty Retrofit service interface that declares no endpoints.
 */
package com.vallanex.mvpart.douxi.mvp.model.api.service;

public interface CommonService {
}
