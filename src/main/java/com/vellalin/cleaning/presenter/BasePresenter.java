/*
 * Declares the server requests a screen can ask for: two version checks, image upload, feedback
 * submission, app add and channel fetch.
 */
package com.vellalin.cleaning.presenter;

import java.util.Map;

public interface BasePresenter {

    void newVersion();
    void newVersionMine();
    void uploadImage(Map<String, Object> map);
    void feedBack(Map<String, String>map);
    void appAdd(Map<String,String>map);
    void channelGet();
}
