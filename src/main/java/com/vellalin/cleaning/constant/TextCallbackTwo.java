package com.vellalin.cleaning.constant;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Reads the server's envelope {code, msg, data}. Code 200 hands data (as JSON text) to
 * onSuccessed; another code shows msg as a toast and hands it to onErrored; a failed request hands
 * its message to onErrored. onFinish comes last. All on the main thread.
 */
public abstract class TextCallbackTwo extends StringCallback {

    private final Context context;

    public TextCallbackTwo(Context context) {
        this.context = context;
    }

    public abstract void onSuccessed(String response);

    public abstract void onErrored(String errMessage);

    public abstract void onFinish();

    @Override
    public void onSuccess(Response<String> response) {
        JsonObject envelope = JsonParser.parseString(response.body()).getAsJsonObject();
        if (envelope.get("code").getAsInt() == 200) {
            onSuccessed(String.valueOf(envelope.get("data")));
        } else {
            String msg = envelope.get("msg").getAsString();
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            onErrored(msg);
        }
        onFinish();
    }

    @Override
    public void onError(Response<String> response) {
        onErrored(response.getException().getMessage());
        onFinish();
    }
}
