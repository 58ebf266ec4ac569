/*
 * Carries a status code, an optional message and a typed payload; success() compares the code with
 * 200, and the static success(data) builds a result that passes that test.
 */
package com.normevex.sleepbutler.base;

/**
 * Envelope of every server answer and of local results: {"code", "msg", "data"}. Code 200 is
 * success.
 */
public class Result<T> {
    public static final int CODE_SUCCESS = 200;

    private int code;
    private String msg;
    private T data;

    /**
     * Leaves code at 0, so success() is false until setCode(200) is called.
     */
    public Result() {
    }

    public Result(int code) {
        this.code = code;
    }

    public Result(int code, T data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Sets code and data only; msg stays null.
     */
    public static <T> Result<T> success(T data) {
        return new Result<>(CODE_SUCCESS, data);
    }

    public boolean success() {
        return code == CODE_SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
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
