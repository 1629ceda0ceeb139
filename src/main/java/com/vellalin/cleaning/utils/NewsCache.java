package com.vellalin.cleaning.utils;

import com.bytedance.sdk.dp.IDPNativeData;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The news the user liked or favoured while the app runs, each kept once by its group id.
 */
public class NewsCache {
    private static final NewsCache INSTANCE = new NewsCache();
    private final Map<Long, IDPNativeData> mLikeNews = new LinkedHashMap<>();
    private final Map<Long, IDPNativeData> mFavorNews = new LinkedHashMap<>();

    public static NewsCache getInstance() {
        return INSTANCE;
    }

    public void saveLikeNews(IDPNativeData data) {
        mLikeNews.put(data.getGroupId(), data);
    }

    public void removeLikeNews(IDPNativeData data) {
        mLikeNews.remove(data.getGroupId());
    }

    public void saveFavorNews(IDPNativeData data) {
        mFavorNews.put(data.getGroupId(), data);
    }

    public void removeFavorNews(IDPNativeData data) {
        mFavorNews.remove(data.getGroupId());
    }
}
