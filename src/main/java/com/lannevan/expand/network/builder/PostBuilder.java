/*
 * Turns url and params into a form-encoded POST, which is built only when enqueue in
 * RequestBuilder sends it.
 */
package com.lannevan.expand.network.builder;

import com.lannevan.expand.network.NetUtils;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

/**
 * POST with the params as an application/x-www-form-urlencoded body.
 */
public class PostBuilder extends RequestBuilder<PostBuilder> {

    public PostBuilder(NetUtils netUtils) {
        super(netUtils);
    }

    @Override
    protected Request buildRequest() {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Entries with a null value are dropped instead of being passed to FormBody, so
                // {a:"1", b:null} sends just a=1; null or empty params send an empty form.
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
