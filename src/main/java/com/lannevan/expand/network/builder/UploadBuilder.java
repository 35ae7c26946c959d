/*
 * Builds a multipart POST from url, params and files; enqueue in RequestBuilder builds it just
 * before sending, and files is the one setter this subclass adds.
 */
package com.lannevan.expand.network.builder;

import com.lannevan.expand.network.NetUtils;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST as multipart/form-data: each param is a text part and each file a part named by its map key,
 * with the file's name as filename.
 */
public class UploadBuilder extends RequestBuilder<UploadBuilder> {
    /**
     * Every file part is sent with this one type, whatever the file's extension.
     */
    private static final MediaType FILE_TYPE = MediaType.get("application/octet-stream");
    private Map<String, File> files;

    public UploadBuilder(NetUtils netUtils) {
        super(netUtils);
    }

    public UploadBuilder files(Map<String, File> files) {
        this.files = files;
        return this;
    }

    @Override
    protected Request buildRequest() {
        // If params and files are both null or empty, no part is added, and OkHttp's
        // MultipartBody.Builder.build() throws IllegalStateException for a body with no parts.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                body.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // The file is read when OkHttp writes the body, not here, so it must still exist
                // when the queued call runs.
                body.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(FILE_TYPE, file));
            }
        }
        return new Request.Builder().url(url).post(body.build()).build();
    }
}
