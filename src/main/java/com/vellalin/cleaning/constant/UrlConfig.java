package com.vellalin.cleaning.constant;

/**
 * Addresses of the app's backend. HOST is the one setting that says where the server is; the
 * other constants are paths on it.
 */
public class UrlConfig {

    /** Default: the stand-in server of stubs/server on this machine. */
    public static String HOST = "http://localhost:8090";

    /** GET; answers UpdateBean fields, compared with the version code sent in the headers. */
    public static final String NEW_VERSION = "/app/version/new";
    /** POST form: a feedback text and the URL of its uploaded picture. */
    public static final String COMPLAINT_SAVE = "/app/complaint/save";
    /** POST form: one event of the app's event log. */
    public static final String LOG_ADD = "/app/log/add";
    /** POST multipart: stores the file part and answers its full URL. */
    public static final String UPLOAD_FILE = "/app/file/upload";
}
