// Stands in for OkGo's com.lzy.okgo.model.Response (OkGo is not served): the outcome of one
// request as StringCallback hands it over.
package com.lzy.okgo.model;

public class Response<T> {

    private final T body;
    private final Throwable exception;

    public Response(T body, Throwable exception) {
        this.body = body;
        this.exception = exception;
    }

    /** The response text; null when the request failed before an answer arrived. */
    public T body() {
        return body;
    }

    /** Why the request failed; null on success. */
    public Throwable getException() {
        return exception;
    }
}
