package com.lannevan.expand.network;

import android.os.Handler;
import android.os.Looper;

import com.lannevan.expand.network.builder.GetBuilder;
import com.lannevan.expand.network.builder.PostBuilder;
import com.lannevan.expand.network.builder.UploadBuilder;
import com.lannevan.expand.network.response.RawResponseHandler;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP client over one shared OkHttpClient. Requests run asynchronously and their results are
 * delivered on the main thread.
 */
public class NetUtils {
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Form-encoded POST.
     */
    public PostBuilder post() {
        return new PostBuilder(this);
    }

    /**
     * GET with the params as query string.
     */
    public GetBuilder get() {
        return new GetBuilder(this);
    }

    /**
     * Multipart form POST carrying params and files.
     */
    public UploadBuilder upload() {
        return new UploadBuilder(this);
    }

    /**
     * Sends request. A 2xx reply goes to onSuccess with its body; any other status goes to
     * onFailure with the status and body; a transport error goes to onFailure with 0 and the
     * exception text.
     */
    public void enqueue(Request request, final RawResponseHandler handler) {
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(handler, 0, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                final String body;
                try {
                    body = response.body().string();
                } catch (IOException e) {
                    postFailure(handler, 0, e.toString());
                    return;
                } finally {
                    response.close();
                }
                if (response.isSuccessful()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            handler.onSuccess(code, body);
                        }
                    });
                } else {
                    postFailure(handler, code, body);
                }
            }
        });
    }

    private void postFailure(final RawResponseHandler handler, final int code, final String msg) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.onFailure(code, msg);
            }
        });
    }
}
