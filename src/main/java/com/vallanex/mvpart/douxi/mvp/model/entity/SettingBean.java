package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/user/v1/userProtect. No code in the first commit reads a member of it.
 */
public class SettingBean implements Serializable {

}
