/*
 * Turns an authorization result map into five strings. The three raw entries are copied as they
 * are, then the result text is scanned pair by pair and only the result_code and auth_code values
 * are kept, with their surrounding quotes removed when asked. Every field is set once in the
 * constructor and only read afterwards.
 */
package com.vallanex.mvpart.douxi.mvp.model.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an authorization (keys resultStatus, result, memo). result is a list of
 * key=value pairs joined with '&', from which result_code and auth_code are taken; with
 * removeBrackets the quotes around a value are dropped.
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every getter returning null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
        if (!TextUtils.isEmpty(result)) {
            // Only the first '=' splits a pair, so "auth_code=a=b" yields "a=b". Pairs without '='
            // are skipped, and a repeated key keeps its last value.
            for (String pair : result.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) {
                    continue;
                }
                String key = pair.substring(0, eq);
                String value = pair.substring(eq + 1);
                if (removeBrackets) {
                    value = unquote(value);
                }
                if ("result_code".equals(key)) {
                    resultCode = value;
                } else if ("auth_code".equals(key)) {
                    authCode = value;
                }
            }
        }
    }

    /**
     * Removes at most one quote at each end, and each end is checked on its own: "\"x" becomes "x"
     * and a lone quote becomes an empty string.
     */
    private static String unquote(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
