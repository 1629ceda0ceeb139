package com.vellalin.cleaning.bean;

/**
 * The server's envelope {code, msg, data}; code 200 means success.
 */
public class BaseData {

    private int code;
    private Object data;

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
