package com.fentalin.shanshang.core.okgo.response;

import com.fentalin.shanshang.core.okgo.LzyResponse;

import java.io.Serializable;

/**
 * Response without a payload: JsonConvert reads LzyResponse&lt;Void&gt; bodies into this and hands
 * on the LzyResponse made by toLzyResponse.
 */
public class SimpleResponse implements Serializable {
    private static final long serialVersionUID = -1477609349345966116L;

    public int status;
    public String message;

    /**
     * Copies status and message; obj stays null.
     */
    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.status = status;
        lzyResponse.message = message;
        return lzyResponse;
    }
}
