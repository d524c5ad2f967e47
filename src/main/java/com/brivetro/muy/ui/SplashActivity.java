/*
 * Drives the launch screen. On first run a privacy dialog must be accepted before analytics, login
 * and SDK setup begin. Two handler messages lead to the main screen: message 2 is a 7 second
 * fallback and message 1 is a 1 second step set by scheduleNext, and the adListener callbacks
 * post, cancel or replace them. goMain is held back while the activity is stopped, and the
 * pendingMain flag lets onResume finish the hand-off. Login results arrive through EventBus, which
 * is registered in onCreate and released in onDestroy.
 */
package com.brivetro.muy.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.feature.LoginHelper;
import app.vip.dialog.PrivacyDialog;
import b.g.a.d.a_2;
import b.g.a.f.b_2;

import com.google.android.material.snackbar.Snackbar;
import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivitySplLaunchBinding;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.InterfaceManager.LoginNet;
import com.brivetro.muy.net.event.AutoLoginEvent;
import com.brivetro.muy.net.util.SharePreferenceUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.mynjzs.R;

import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashActivity extends BaseActivity<ActivitySplLaunchBinding> {

    /**
     * Counts failures reported to adListener.c; on the fourth failure, retries stop.
     */
    public int retryCount;
    /**
     * Guards initSdks so that a call made while the flag is set returns at once.
     */
    public final AtomicBoolean initStarted = new AtomicBoolean(false);
    /**
     * Set by adListener.b; when it is true, onResume schedules the move to the main screen.
     */
    public boolean adLoaded = false;
    /**
     * True from onStop until the next onResume; goMain checks it so that MainActivity is not
     * started from a stopped screen.
     */
    public boolean paused = false;
    /**
     * Set by goMain before its paused check, so a hand-off deferred while stopped is completed by
     * onResume.
     */
    public boolean pendingMain = false;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_spl_launch;
    }

    @Override
    public boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features and flags must be set before content is added, so these come ahead of
        // super.onCreate and give a full screen with no title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Checked first because EventBus throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The stored flag defaults to false, so a first launch shows the privacy dialog and
        // startup waits for the user to agree.
        if (!(Boolean) SharePreferenceUtils.get("isReadPrivacy", false)) {
            showPrivacy();
        } else {
            startup();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Drops pending messages so the handler cannot call goMain after this activity is
        // destroyed.
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        // A deferred hand-off takes priority; otherwise, once adLoaded is set, the main screen
        // follows one second after the screen returns.
        if (pendingMain) {
            goMain();
        } else if (adLoaded) {
            scheduleNext();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        paused = true;
    }

    public final void startup() {
        // fallback: go on to the main screen after 7 seconds
        handler.sendEmptyMessageDelayed(2, 7000);
        // The 7 second fallback is posted before these three setup calls, so it stays in place
        // even if any of them stalls or never calls back.
        initUmeng();
        autoLogin();
        initSdks();
    }

    public final void initUmeng() {
        String umengChannel = MyApplication.getMetaData(this, "UMENG_CHANNEL");
        // The channel "360" is renamed to "c360"; any other value passes through unchanged.
        if ("360".equals(umengChannel)) {
            umengChannel = "c360";
        }
        UMConfigure.init(this, MyApplication.getMetaData(this, "UMENG_APPKEY"), MyApplication.getMetaData(this, umengChannel), 1, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    public final void initSdks() {
        // compareAndSet lets only the caller that flips false to true continue; any other call
        // while the flag is true returns without doing work.
        if (!initStarted.compareAndSet(false, true)) {
            return;
        }
        // Crash reporting is set up on the calling thread before the rest of the work moves to a
        // background thread.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        new Thread(this::initInBackground).start();
    }

    private void initInBackground() {
        a_2.c(this, "daohang", "MUYU");
        // The follow-up is posted to the UI thread because it touches views and the handler.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // When a_2.W() is true, the splash container and adListener go to helper.g; when
                // it is false, the app moves on after one second.
                if (a_2.W()) {
                    helper.g(SplashActivity.this, binding.splashContainer, null, adListener);
                } else {
                    scheduleNext();
                }
            }
        });
        initStarted.set(false);
    }

    public final void scheduleNext() {
        // Copies the stored "ISGiveHaoping" flag, false if absent, into a static field before the
        // hand-off.
        b.g.a.a_2.h = getSharedPreferences("userinfo", 0).getBoolean("ISGiveHaoping", false);
        // Removing message 1 first keeps at most one pending, so repeated calls restart the one
        // second wait instead of stacking it.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    public b_2 adListener = new b_2() {
        @Override
        public void a() {
            // If adLoaded was never set, the app moves on after one second; otherwise the 7 second
            // fallback is posted again.
            if (!adLoaded) {
                scheduleNext();
            } else {
                handler.sendEmptyMessageDelayed(2, 7000);
            }
        }

        @Override
        public void c(String str) {
            // Trace: failures one to three call helper.g again; the fourth failure makes
            // retryCount 4, which is above 3, so the main screen is scheduled.
            retryCount++;
            if(retryCount > 3){
                // 超过3次，就直接进入了
                scheduleNext();
            }else{
                // 最多重试三次
                helper.g(SplashActivity.this, binding.splashContainer, null, adListener);
            }
        }

        @Override
        public void b() {
            adLoaded = true;
        }

        @Override
        public void e(long j) {

        }

        @Override
        public void d() {
            // Cancels only the 7 second fallback; message 1 is left in place.
            handler.removeMessages(2);
        }
    };

    public PrivacyDialog privacyDialog;

    public final void showPrivacy() {
        // The dialog is built once and reused, and show is skipped while it is visible, so
        // repeated calls never stack dialogs.
        if (privacyDialog == null) {
            PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setListener(new PrivacyDialog.PrivacyListener() {
                @Override
                public void onAgree() {
                    // The flag is stored before startup runs, so later launches skip the dialog.
                    SharePreferenceUtils.put("isReadPrivacy", true);
                    startup();
                }

                @Override
                public void onDisagree() {
                    // Declining closes the splash screen before any setup has run.
                    finish();
                }
            });
            privacyDialog = dialog;
        }
        if (!privacyDialog.isShowing()) {
            privacyDialog.show();
        }
    }

    // any message (1 or 2) leads to the main screen
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Both messages end the same way; the message number only tells which timer fired.
            goMain();
        }
    };

    public final void goMain() {
        // Set before the paused check so that a call made while stopped is not lost.
        pendingMain = true;
        if (paused) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        // Only a failed login shows the message; a null event or a success does nothing.
        if (event != null && !event.isSuccess()) {
            Snackbar.make(binding.splashContainer, "初始化失败，请退出应用重新进入！", Snackbar.LENGTH_SHORT).show();
        }
    }

    public final void autoLogin() {
        // With no stored user name, only configuration is loaded; with one, the stored name and
        // password are used to log in.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            LoginNet.loadConfigs();
        } else {
            LoginHelper.autoLogin(CacheUtils.getUserPassword().getUserName(), CacheUtils.getUserPassword().getPassword(), -1);
        }
    }
}
