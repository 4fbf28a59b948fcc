package com.aspose.email.internal.net;

/**
 * Called as a request's response arrives, with the request it answers.
 */
public interface CallbackHandler {
    /**
     * The request is passed back so one handler can serve several requests.
     */
    void onResponse(Object request, Object response);
}
