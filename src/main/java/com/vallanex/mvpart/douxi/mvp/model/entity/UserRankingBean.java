/*
 * Serializable type with no fields or methods, so instances carry no data.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

public class UserRankingBean implements Serializable {
}
