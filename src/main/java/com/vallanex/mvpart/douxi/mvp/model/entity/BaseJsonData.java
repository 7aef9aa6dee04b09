package com.vallanex.mvpart.douxi.mvp.model.entity;

import com.vallanex.mvpart.douxi.mvp.model.api.Api;

import java.io.Serializable;

/**
 * The reply envelope {"code":..,"msg":..,"data":..}. code is a String (Gson also reads a number
 * into it), compared with Api.RequestSuccess.
 */
public class BaseJsonData<T> implements Serializable {

    private String code;
    private String msg;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    /**
     * True when the server answered with code 200.
     */
    public boolean isSuccess() {
        return Api.RequestSuccess.equals(code);
    }
}
