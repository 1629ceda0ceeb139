package com.vellalin.cleaning.bean;

/**
 * The answer of UPLOAD_FILE: {code, data: {urlFullPath}}.
 */
public class UpdatePicBean {

    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /** Where the server serves the uploaded file. */
        private String urlFullPath;

        public String getUrlFullPath() {
            return urlFullPath;
        }
    }
}
