package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Item type of the template's UserService/UserAdapter. No code reads a member of it.
 */
public class User implements Serializable {

}
