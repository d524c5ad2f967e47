/*
 * Read-only entry of the user's feature list, as returned inside LoginVO and by userFeatures;
 * FeatureEnum currently has MUYU as its only value.
 */
package com.brivetro.muy.net.common.vo;

import com.brivetro.muy.net.constants.FeatureEnum;

/**
 * A feature the user has bought; expireTime (ms) counts only when limitExpireTime is set.
 */
public class UserFeatureVO {

    private FeatureEnum feature;
    private boolean limitExpireTime;
    private long expireTime;

    public FeatureEnum getFeature() {
        return feature;
    }

    public boolean isLimitExpireTime() {
        return limitExpireTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
