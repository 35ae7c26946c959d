/*
 * Turns url and params into a GET request; enqueue in RequestBuilder calls buildRequest right
 * before sending it.
 */
package com.lannevan.expand.network.builder;

import com.lannevan.expand.network.NetUtils;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * GET with the params appended as query string.
 */
public class GetBuilder extends RequestBuilder<GetBuilder> {

    public GetBuilder(NetUtils netUtils) {
        super(netUtils);
    }

    @Override
    protected Request buildRequest() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                httpUrl.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new Request.Builder().url(httpUrl.build()).get().build();
    }
}
