/*
 * Sends a map of form fields and files to UPLOAD_FILE in one multipart request on the shared
 * OkHttp client, without blocking the caller.
 */
package com.vellalin.cleaning.present;

import com.lzy.okgo.callback.StringCallback;
import com.vellalin.cleaning.constant.OkGoHelperTwo;
import com.vellalin.cleaning.constant.UrlConfig;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class FeedModelImpl {

    /**
     * Multipart POST of the map to UPLOAD_FILE: a File value is sent as a file part, any other
     * value as a text part.
     */
    public void uploadImage(Map<String, Object> map, StringCallback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() instanceof File) {
                File file = (File) entry.getValue();
                // Each file part carries the file's name and a generic binary type, whatever its
                // real content. OkHttp reads the file when it writes the request.
                body.addFormDataPart(entry.getKey(), file.getName(),
                        RequestBody.create(file, MediaType.get("application/octet-stream")));
            } else {
                // Values are turned into text by String.valueOf, so a null value is sent as the
                // text "null".
                body.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        Request request = new Request.Builder().url(UrlConfig.HOST + UrlConfig.UPLOAD_FILE).post(body.build()).build();
        OkGoHelperTwo.CLIENT.newCall(request).enqueue(callback);
    }
}
