package com.vallanex.mvpart.douxi.mvp.model.entity;

import java.io.Serializable;

/**
 * Reply of /api/pay/v1/aliPay: sign is the whole signed order string handed to the payment SDK.
 */
public class PaymentBean implements Serializable {

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
