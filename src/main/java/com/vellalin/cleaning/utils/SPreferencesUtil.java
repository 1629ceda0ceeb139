/*
 * Every getter and setter opens the same private preferences file by name through
 * BorrowApp.borrowApp, so none may run before the application's onCreate. The singleton holds no
 * state of its own; only the key names tie it to the stored data.
 */
package com.vellalin.cleaning.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.vellalin.cleaning.BorrowApp;

/**
 * The app's stored settings and clean records. Dates are kept as the text DateUtils formats;
 * an unset text reads as null.
 */
public class SPreferencesUtil {

    /**
     * Created lazily, under the class lock, in getInstance.
     */
    private static SPreferencesUtil instance;
    private SharedPreferences sp() {
        return BorrowApp.borrowApp.getSharedPreferences("cleaning", Context.MODE_PRIVATE);
    }

    /**
     * synchronized keeps two threads from making two instances on first use; both instances would
     * still share the same file.
     */
    public static synchronized SPreferencesUtil getInstance() {
        if (instance == null) {
            instance = new SPreferencesUtil();
        }
        return instance;
    }

    /**
     * An unset value reads as false, as does openCp below. The keys are the stored names, so
     * renaming one loses whatever was saved under it.
     */
    public boolean isOnshelf() {
        return sp().getBoolean("onshelf", false);
    }

    public void setIsOnshelf(boolean onshelf) {
        // apply() updates memory at once and writes to disk in the background, so a following get
        // sees the new value without waiting.
        sp().edit().putBoolean("onshelf", onshelf).apply();
    }

    public boolean isOpenCp() {
        return sp().getBoolean("openCp", false);
    }

    public void setIsOpenCp(boolean openCp) {
        sp().edit().putBoolean("openCp", openCp).apply();
    }

    /**
     * Zero when never set.
     */
    public int getHomeBanner() {
        return sp().getInt("homeBanner", 0);
    }

    public void setHomeBanner(int homeBanner) {
        sp().edit().putInt("homeBanner", homeBanner).apply();
    }

    public String getJsLastClear() {
        return sp().getString("jsLastClear", null);
    }

    /**
     * Storing null removes the key, so the getter falls back to null again.
     */
    public void setJsLastClear(String jsLastClear) {
        sp().edit().putString("jsLastClear", jsLastClear).apply();
    }

    public String getClearTime() {
        return sp().getString("clearTime", null);
    }

    public void setClearTime(String clearTime) {
        sp().edit().putString("clearTime", clearTime).apply();
    }

    public String getClearWx() {
        return sp().getString("clearWx", null);
    }

    public void setClearWx(String clearWx) {
        sp().edit().putString("clearWx", clearWx).apply();
    }

    public String getClearSd() {
        return sp().getString("clearSd", null);
    }

    public void setClearSd(String clearSd) {
        sp().edit().putString("clearSd", clearSd).apply();
    }

    public String getClearCf() {
        return sp().getString("clearCf", null);
    }

    public void setClearCf(String clearCf) {
        sp().edit().putString("clearCf", clearCf).apply();
    }

    public String getClearJw() {
        return sp().getString("clearJw", null);
    }

    public void setClearJw(String clearJw) {
        sp().edit().putString("clearJw", clearJw).apply();
    }

    public String getHomeLastClear() {
        return sp().getString("homeLastClear", null);
    }

    public void setHomeLastClear(String homeLastClear) {
        sp().edit().putString("homeLastClear", homeLastClear).apply();
    }

    /**
     * The key bIG_file differs in case from the method name. Reads and writes use the same key,
     * which must stay as it is.
     */
    public String getBIG_file() {
        return sp().getString("bIG_file", null);
    }

    public void setBIG_file(String bIG_file) {
        sp().edit().putString("bIG_file", bIG_file).apply();
    }

    public String getCacheFile() {
        return sp().getString("cacheFile", null);
    }

    public void setCacheFile(String cacheFile) {
        sp().edit().putString("cacheFile", cacheFile).apply();
    }

    public String getApkFile() {
        return sp().getString("apkFile", null);
    }

    public void setApkFile(String apkFile) {
        sp().edit().putString("apkFile", apkFile).apply();
    }

    public String getLinsFile() {
        return sp().getString("linsFile", null);
    }

    public void setLinsFile(String linsFile) {
        sp().edit().putString("linsFile", linsFile).apply();
    }

    public String getLogFile() {
        return sp().getString("logFile", null);
    }

    public void setLogFile(String logFile) {
        sp().edit().putString("logFile", logFile).apply();
    }

    public String getHomeGuide() {
        return sp().getString("homeGuide", null);
    }

    public void setHomeGuide(String homeGuide) {
        sp().edit().putString("homeGuide", homeGuide).apply();
    }

    public String getMainCpTime() {
        return sp().getString("mainCpTime", null);
    }

    public void setMainCpTime(String mainCpTime) {
        sp().edit().putString("mainCpTime", mainCpTime).apply();
    }

    /**
     * The five Vip records from here to the end are independent keys in the same file; setting one
     * leaves the others as they were.
     */
    public String getHomeZsVip() {
        return sp().getString("homeZsVip", null);
    }

    public void setHomeZsVip(String homeZsVip) {
        sp().edit().putString("homeZsVip", homeZsVip).apply();
    }

    public String getHomeAqsdVip() {
        return sp().getString("homeAqsdVip", null);
    }

    public void setHomeAqsdVip(String homeAqsdVip) {
        sp().edit().putString("homeAqsdVip", homeAqsdVip).apply();
    }

    public String getHomeSdkmVip() {
        return sp().getString("homeSdkmVip", null);
    }

    public void setHomeSdkmVip(String homeSdkmVip) {
        sp().edit().putString("homeSdkmVip", homeSdkmVip).apply();
    }

    public String getHomeSdscVip() {
        return sp().getString("homeSdscVip", null);
    }

    public void setHomeSdscVip(String homeSdscVip) {
        sp().edit().putString("homeSdscVip", homeSdscVip).apply();
    }

    public String getHomeDcsmVip() {
        return sp().getString("homeDcsmVip", null);
    }

    /**
     * Like every setter here, it opens its own editor, so values set by several calls are not
     * saved as one batch.
     */
    public void setHomeDcsmVip(String homeDcsmVip) {
        sp().edit().putString("homeDcsmVip", homeDcsmVip).apply();
    }
}
