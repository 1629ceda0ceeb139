package com.vellalin.cleaning.constant;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

/**
 * Reads the server's envelope {code, msg, data}. Code 200 hands data (as JSON text) to
 * onSuccessed; another code hands msg to onErrored; a failed request hands its message to
 * onErrored. onFinish comes last. All on the main thread. The Context is the screen it reports to.
 */
public abstract class TextCallbackTwo extends StringCallback {

    public TextCallbackTwo(Context context) {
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
            onErrored(envelope.get("msg").getAsString());
        }
        onFinish();
    }

    @Override
    public void onError(Response<String> response) {
        onErrored(response.getException().getMessage());
        onFinish();
    }
}
