/*
 * Declares one operation that sends a string map of log fields.
 */
package com.vellalin.cleaning.presenter;

import java.util.Map;

public interface LogAddPresenter {

    void logAdd(Map<String, String>map);
}
