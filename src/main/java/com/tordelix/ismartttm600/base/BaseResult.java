package com.tordelix.ismartttm600.base;

/**
 * Envelope of every server reply, filled by Gson: code ("200" on success), msg, and the payload in
 * data.
 */
public class BaseResult<T> {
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
}
