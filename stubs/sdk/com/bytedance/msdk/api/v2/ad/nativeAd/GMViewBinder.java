// Stand-in for the GroMore ad SDK (com.bytedance.msdk), which cannot be had here: only what the app calls.
package com.bytedance.msdk.api.v2.ad.nativeAd;

/**
 * Which views of an ad layout show which part of a native ad.
 */
public class GMViewBinder {
    public final int layoutId;
    public final int titleId;
    public final int descriptionTextId;
    public final int sourceId;
    public final int mainImageId;
    public final int iconImageId;
    public final int callToActionId;
    public final int mediaViewId;
    public final int groupImage1Id;
    public final int groupImage2Id;
    public final int groupImage3Id;

    protected GMViewBinder(Builder builder) {
        layoutId = builder.layoutId;
        titleId = builder.titleId;
        descriptionTextId = builder.descriptionTextId;
        sourceId = builder.sourceId;
        mainImageId = builder.mainImageId;
        iconImageId = builder.iconImageId;
        callToActionId = builder.callToActionId;
        mediaViewId = builder.mediaViewId;
        groupImage1Id = builder.groupImage1Id;
        groupImage2Id = builder.groupImage2Id;
        groupImage3Id = builder.groupImage3Id;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId, descriptionTextId, sourceId, mainImageId, iconImageId, callToActionId,
                mediaViewId, groupImage1Id, groupImage2Id, groupImage3Id;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int id) {
            titleId = id;
            return this;
        }

        public Builder descriptionTextId(int id) {
            descriptionTextId = id;
            return this;
        }

        public Builder sourceId(int id) {
            sourceId = id;
            return this;
        }

        public Builder mainImageId(int id) {
            mainImageId = id;
            return this;
        }

        public Builder iconImageId(int id) {
            iconImageId = id;
            return this;
        }

        public Builder callToActionId(int id) {
            callToActionId = id;
            return this;
        }

        public Builder mediaViewIdId(int id) {
            mediaViewId = id;
            return this;
        }

        public Builder groupImage1Id(int id) {
            groupImage1Id = id;
            return this;
        }

        public Builder groupImage2Id(int id) {
            groupImage2Id = id;
            return this;
        }

        public Builder groupImage3Id(int id) {
            groupImage3Id = id;
            return this;
        }

        public GMViewBinder build() {
            return new GMViewBinder(this);
        }
    }
}
