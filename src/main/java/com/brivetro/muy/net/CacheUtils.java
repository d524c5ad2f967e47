/*
 * Persists app data as JSON strings in SharePreferenceUtils under fixed keys, through one Gson
 * instance. Every getter goes through read and turns a missing value into a fresh default object,
 * so callers never get null. Setters go through write, which turns null into an empty string that
 * later reads as missing. init passes the context on to SharePreferenceUtils, which every read and
 * write uses. Getters return newly parsed objects, so a change must be written back with the
 * matching setter.
 */
package com.brivetro.muy.net;

import android.content.Context;
import android.text.TextUtils;

import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.net.common.vo.DrubBean;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.net.common.vo.UserFeatureVO;
import com.brivetro.muy.net.constants.FeatureEnum;
import com.brivetro.muy.net.util.SharePreferenceUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.LinkedList;
import java.util.List;

/**
 * The app's stored data (settings bean, history records, login data, credentials), kept as JSON
 * in SharePreferenceUtils.
 */
public class CacheUtils {

    private static final String KEY_BEAN = "drub_bean";
    private static final String KEY_RECORDS = "his_str_record";
    private static final String KEY_LOGIN_DATA = "login_data";
    private static final String KEY_USER_PASSWORD = "user_password";
    private static final Gson GSON = new Gson();

    public static void init(Context context) {
        SharePreferenceUtils.init(context);
    }

    /**
     * An empty string means absent, so this returns null without parsing. Writing null stores that
     * empty string.
     */
    private static <T> T read(String key, Type type) {
        String json = (String) SharePreferenceUtils.get(key, "");
        return TextUtils.isEmpty(json) ? null : GSON.fromJson(json, type);
    }

    private static void write(String key, Object value) {
        SharePreferenceUtils.put(key, value == null ? "" : GSON.toJson(value));
    }

    public static DrubBean getBean() {
        DrubBean bean = read(KEY_BEAN, DrubBean.class);
        return bean == null ? new DrubBean() : bean;
    }

    public static void setBean(DrubBean bean) {
        write(KEY_BEAN, bean);
    }

    public static synchronized LinkedList<String> getHisStrRecord() {
        LinkedList<String> records = read(KEY_RECORDS, new TypeToken<LinkedList<String>>() {
        }.getType());
        return records == null ? new LinkedList<>() : records;
    }

    /**
     * Reads, appends and writes under the class lock. Records grow at the tail with duplicates
     * kept and no cap; for example, [a] plus a gives [a, a].
     */
    public static synchronized void addStrRecord(String record) {
        LinkedList<String> records = getHisStrRecord();
        records.add(record);
        write(KEY_RECORDS, records);
    }

    public static synchronized LoginVO getLoginData() {
        LoginVO loginVO = read(KEY_LOGIN_DATA, LoginVO.class);
        return loginVO == null ? new LoginVO() : loginVO;
    }

    public static synchronized void setLoginData(LoginVO loginData) {
        write(KEY_LOGIN_DATA, loginData);
    }

    public static void setUserNamePassword(String userName, String password) {
        write(KEY_USER_PASSWORD, new RegisterBeDto(userName, password));
    }

    public static RegisterBeDto getUserPassword() {
        RegisterBeDto user = read(KEY_USER_PASSWORD, RegisterBeDto.class);
        return user == null ? new RegisterBeDto("", "") : user;
    }

    /**
     * Forgets the credentials and the user's login data (token, features); the configs stay.
     */
    public static synchronized void exitLogin() {
        // Writing null stores an empty string. getUserPassword then returns empty credentials, and
        // resetLoginDate only reloads the configs.
        write(KEY_USER_PASSWORD, null);
        LoginVO signedOut = new LoginVO();
        signedOut.setConfigs(getLoginData().getConfigs());
        setLoginData(signedOut);
    }

    /**
     * Purchase check: true only when the user's features hold this one and it has not expired.
     */
    public static boolean canUse(FeatureEnum feature) {
        List<UserFeatureVO> userFeatures = getLoginData().getUserFeatures();
        if (userFeatures == null) {
            return false;
        }
        for (UserFeatureVO userFeature : userFeatures) {
            // Matches by enum identity. An entry counts if it has no expiry limit or its
            // expireTime is later than now in milliseconds; for example, 5000 against a clock of
            // 4000 passes. Later entries are still checked when an earlier one has expired.
            if (userFeature.getFeature() == feature
                    && (!userFeature.isLimitExpireTime() || userFeature.getExpireTime() > System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }
}
