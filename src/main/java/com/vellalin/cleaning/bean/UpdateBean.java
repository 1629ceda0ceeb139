package com.vellalin.cleaning.bean;

/**
 * The data of NEW_VERSION's answer.
 */
public class UpdateBean {

    /** "needUpdate" when the server's latest version is newer than the app's. */
    private String isNeedUpdate;
    private String lastAppVersion;
    private String updateContent;
    /** True when the update may not be put off. */
    private boolean isForceUpdate;
    private String downloadUrl;

    public String getIsNeedUpdate() {
        return isNeedUpdate;
    }

    public String getLastAppVersion() {
        return lastAppVersion;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public boolean getIsForceUpdate() {
        return isForceUpdate;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
