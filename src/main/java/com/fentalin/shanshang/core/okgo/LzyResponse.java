/*
 * Serializable reply envelope with a numeric status, a message and a typed payload obj;
 * JsonConvert's parse of a non-Void payload returns it only for status 200.
 */
package com.fentalin.shanshang.core.okgo;

import java.io.Serializable;

/**
 * - status : 200
 * - message : 账号被禁用
 * - obj
 */
public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;
    public int status;
    public String message;
    public T obj;

    @Override
    public String toString() {
        return "LzyResponse{" +
                "\n\tcode=" + status +
                "\n\tmsg='" + message + '\'' +
                "\n\tdata=" + obj +
                "\n}";
    }
}
