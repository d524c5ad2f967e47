/*
 * Tests for first-launch consent, the fuse rate table and restoring today's counts at startup. The
 * splash shows a privacy dialog until isReadPrivacy is stored: agreeing stores it and continues to
 * main, while disagreeing finishes the splash and starts nothing. getFuseRate and initDefaults are
 * called directly on the application's shared bean.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.common.vo.DrubBean;
import com.brivetro.muy.net.util.SharePreferenceUtils;
import com.brivetro.muy.ui.MainActivity;
import com.brivetro.muy.ui.SplashActivity;
import com.yingyongduoduo.mynjzs.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

public class StartTest extends AppTestBase {

    @Test
    public void firstLaunchAsksConsentThenLaterLaunchesGoStraightOn() {
        SplashActivity splash = launchSplash();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());
        click(privacy.findViewById(R.id.btnAgree));
        assertTrue((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        followSplash(splash);
        MainActivity main = next(splash);
        assertEquals("功德:0 | 今日:0次", main.binding.tvCount.getText().toString());
        // Polls until the login data fetched from the test server carries the download address
        // configured there.
        waitFor(() -> ("http://127.0.0.1:" + PORT + "/app").equals(CacheUtils.getLoginData().getConfig("app_download_url", "")));

        SplashActivity again = launchSplash();
        // Once consent is stored, no dialog is created and the splash goes straight on to
        // MainActivity.
        assertNull(again.privacyDialog);
        assertEquals(MainActivity.class.getName(), followSplash(again).getComponent().getClassName());
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity splash = launchSplash();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnDisagree));
        assertTrue(splash.isFinishing());
        assertFalse((Boolean) SharePreferenceUtils.get("isReadPrivacy", false));
        // Eight seconds leave room for any delayed navigation the splash might schedule; none may
        // start after a refusal.
        advance(8000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void fuseRateFollowsSkinAndInterval() {
        DrubBean bean = MyApplication.getInstance().bean = new DrubBean();
        // Each row is {skin, interval, expected rate}. Skin 0 steps at 6 and 10 (1, 10, 60), and
        // skins 2 and 3 match it at the points sampled. Skin 1 steps at 8 and 12 (1, 10, 80). A
        // negative interval lands in the top band, and skin 4 at 30 still gives 1.
        int[][] cases = {
                {0, 0, 1}, {0, 5, 1}, {0, 6, 10}, {0, 9, 10}, {0, 10, 60}, {0, -1, 60},
                {2, 6, 10}, {3, 10, 60},
                {1, 7, 1}, {1, 8, 10}, {1, 11, 10}, {1, 12, 80}, {1, -1, 80},
                {4, 30, 1}};
        for (int[] c : cases) {
            bean.fuseNianzhu = c[0];
            bean.timeIntervalNianzhu = c[1];
            assertEquals("skin " + c[0] + " interval " + c[1], c[2], MyApplication.getInstance().getFuseRate());
        }
    }

    @Test
    public void todaysCountsSurviveOnlyWithARecordOfThisMinute() throws InterruptedException {
        MyApplication app = MyApplication.getInstance();
        DrubBean stored = new DrubBean();
        stored.number = new BigDecimal(5);
        stored.numberNianZhu = new BigDecimal(7);
        stored.numberAll = new BigDecimal(9);
        CacheUtils.setBean(stored);
        // With no records stored, initDefaults keeps the stored counts and fills the default text.
        app.initDefaults();
        assertEquals(new BigDecimal(5), app.bean.number);
        assertEquals(new BigDecimal(7), app.bean.numberNianZhu);
        assertEquals("累计功德", app.bean.text);

        // keep clear of a minute's turn between the record and the check
        while (System.currentTimeMillis() % 60_000 > 59_000) {
            Thread.sleep(50);
        }
        // A type 0 record from the current minute keeps number at 5, while a type 1 record from a
        // past date resets numberNianZhu to zero. numberAll keeps 9 either way.
        CacheUtils.addStrRecord("0@" + MyApplication.formatTime(System.currentTimeMillis()) + "_5");
        CacheUtils.addStrRecord("1@2000-01-01 00:00_7");
        app.initDefaults();
        assertEquals(new BigDecimal(5), app.bean.number);
        assertEquals(BigDecimal.ZERO, app.bean.numberNianZhu);
        assertEquals(new BigDecimal(9), app.bean.numberAll);
    }
}
