package com.lannevan.expand.network.builder;

import com.lannevan.expand.network.NetUtils;
import com.lannevan.expand.network.response.RawResponseHandler;

import java.util.Map;

import okhttp3.Request;

/**
 * Shared part of the request builders. Each setter returns the concrete builder so calls chain.
 */
public abstract class RequestBuilder<T extends RequestBuilder<T>> {
    protected final NetUtils netUtils;
    protected String url;
    protected Map<String, String> params;

    protected RequestBuilder(NetUtils netUtils) {
        this.netUtils = netUtils;
    }

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        this.params = params;
        return (T) this;
    }

    protected abstract Request buildRequest();

    /**
     * Sends the request; the result reaches handler on the main thread.
     */
    public void enqueue(RawResponseHandler handler) {
        netUtils.enqueue(buildRequest(), handler);
    }
}
