package com.lannevan.expand.network.response;

/**
 * Receives the raw text of a reply. Both methods are called on the main thread.
 */
public abstract class RawResponseHandler {

    /**
     * A 2xx reply with its body.
     */
    public abstract void onSuccess(int statusCode, String response);

    /**
     * A non-2xx reply (status and body), or a transport error (0 and the exception text).
     */
    public abstract void onFailure(int statusCode, String error_msg);
}
