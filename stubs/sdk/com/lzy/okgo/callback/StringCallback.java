// Stands in for OkGo's com.lzy.okgo.callback.StringCallback (OkGo is not served): an OkHttp
// callback that reads the answer as text and reports it on the main thread.
package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class StringCallback implements Callback {

    /** An answer with a 2xx status. */
    public abstract void onSuccess(Response<String> response);

    /** A transport failure or a non-2xx status; the response holds the exception (and the text, if any). */
    public void onError(Response<String> response) {
        Log.w("StringCallback", "request failed", response.getException());
    }

    @Override
    public void onFailure(Call call, IOException e) {
        post(() -> onError(new Response<>(null, e)));
    }

    @Override
    public void onResponse(Call call, okhttp3.Response response) {
        try (okhttp3.Response answer = response) {
            String text = answer.body().string();
            if (answer.isSuccessful()) {
                post(() -> onSuccess(new Response<>(text, null)));
            } else {
                IOException e = new IOException("HTTP " + answer.code() + " " + answer.message());
                post(() -> onError(new Response<>(text, e)));
            }
        } catch (IOException e) {
            onFailure(call, e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
