// Stand-in for OkGo 3's HttpMethod (not served).
package com.lzy.okgo.model;

public enum HttpMethod {
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS, TRACE;

    /** Whether the params go in a form body rather than the query string. */
    public boolean hasBody() {
        return this == POST || this == PUT || this == PATCH || this == DELETE;
    }
}
