/*
 * Runs a four-tab counting screen backed by the settings and counters in MyApplication's bean.
 * Tabs 0 and 3 share the tap area. Tab 0 counts taps on a wooden-fish image, and tab 3 counts
 * vertical swipes on a bead image that has frame animations. Every count goes through
 * resetDisplay, which adds to the bean counters, shows a "+1" popup and rewrites the counter text.
 * In automatic mode, a main-looper handler counts by itself through scheduleNextTick. A start/stop
 * button plays a looping sound with a rotation and an ElapsedTimer clock. Account, VIP and
 * EventBus handlers refresh the user panel, and onPause saves the bean and today's counts.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.vip.dialog.VipPayDialog;
import app.feature.MediaAnimHelper;
import app.widget.popup.TipPopup;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivityMainBinding;
import com.brivetro.muy.net.AppExecutors;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.DataResponse;
import com.brivetro.muy.net.HttpUtils;
import com.brivetro.muy.net.InterfaceManager.LoginNet;
import com.brivetro.muy.net.common.CommonApiService;
import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.net.common.vo.SettingDto;
import com.brivetro.muy.net.constants.FeatureEnum;
import com.brivetro.muy.net.event.AutoLoginEvent;
import com.brivetro.muy.net.event.DeleteUserEvent;
import com.brivetro.muy.net.event.EventRegister;
import com.brivetro.muy.net.event.PayEvent;
import com.brivetro.muy.net.event.PayResultEvent;
import com.brivetro.muy.net.util.SharePreferenceUtils;
import com.yingyongduoduo.mynjzs.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;

/**
 * Most state is shared with MyApplication's bean. The activity caches copies of a few bean values
 * (mode, nianZhuMode, fuseIndex) and has to re-read them after anything changes the bean.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {
    /**
     * Set to false on ACTION_DOWN and to true on ACTION_UP by swipeListener.
     */
    public boolean touchReleased;
    /**
     * Y position at ACTION_DOWN. swipeListener compares it with the ACTION_UP position against a
     * 100-pixel threshold.
     */
    public float touchStartY;
    /**
     * Four "+1" popups are reused in the order 1, 3, 2, 4, so up to four labels can be on screen
     * at once.
     */
    public TipPopup popup1;
    public TipPopup popup2;
    public TipPopup popup3;
    public TipPopup popup4;
    /**
     * Cached copies of bean.mode and bean.modeNianzhu, where 1 means automatic counting.
     * refreshFuseImage and onSettingChanged reload them from the bean.
     */
    public int mode, nianZhuMode;
    /**
     * Picks the bead animation. 0, 1 and 2 map to frames0 to frames2, and any other value falls
     * through to frames3.
     */
    public int fuseIndex;
    /**
     * Built by MyApplication and started on viewRotate while a session runs. It is cancelled when
     * the start/stop button stops the session.
     */
    public RotateAnimation rotateAnimation;
    public DialogMusic musicDialog;
    /**
     * Created lazily with Long.MAX_VALUE and a 1000 ms step, so it only ends by cancel(). Every
     * path that restarts it calls cancel() first.
     */
    public ElapsedTimer timer;
    /**
     * Milliseconds of the current play session. It is zeroed only when the start/stop button stops
     * a session, so restarting the timer elsewhere keeps counting from the old value.
     */
    public int elapsedMillis;
    public AudioManager audioManager;
    public MediaAnimHelper mediaHelper;
    /**
     * True between onResume and onPause. It gates the "+1" popups and the VIP dialog after an
     * automatic login.
     */
    public boolean resumed;
    /**
     * The last position passed to selectTab, 0 until a tab is clicked. isNianZhuMode and
     * resetDisplay read it.
     */
    public int selectedTab;
    /**
     * Written only for tabs 0 and 3, so it keeps its old value while tab 1 or 2 is shown. The tick
     * handler plays the bead sound whenever it is 3.
     */
    public int tabState;
    /**
     * Built once in onCreate with the frameDuration current at that time. fuseIndex selects the
     * one attached to ivNianzhu.
     */
    public AnimationDrawable frames0, frames1, frames2, frames3;
    /**
     * True while a start/stop session is on. The start/stop button toggles it, and resetDisplay
     * clears it on every count.
     */
    public boolean running;
    /**
     * Main-looper handler whose only message (what = 1) is an automatic tick. It is set to null in
     * onDestroy, which makes scheduleNextTick a no-op.
     */
    public Handler handler;
    /**
     * Persisted under the key "fristTextShow". Once true, the tap tip stays hidden on later
     * launches.
     */
    public boolean firstTextShown;
    public boolean firstNianZhuTextShown;

    /**
     * Layout resource id supplied to BaseActivity for this screen.
     */
    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus.register throws if this subscriber is already registered, so the check keeps a
        // second onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        rotateAnimation = MyApplication.getInstance().createRotateAnimation();
        fuseIndex = MyApplication.getInstance().getBean().fuseNianzhu;
        // The stored value is cast to Boolean, with false returned when the key is absent, so the
        // tip shows until the first count.
        firstTextShown = (Boolean) SharePreferenceUtils.get("fristTextShow", false);
        firstNianZhuTextShown = (Boolean) SharePreferenceUtils.get("fristTextShowNianZhu", false);
        if (!firstTextShown) {
            binding.tvTipMuyu.setVisibility(View.VISIBLE);
        }
        // Defaults are applied before the null checks, so the checks below only cover counters
        // still missing after initDefaults.
        MyApplication.getInstance().initDefaults();
        // Missing counters become zero. Otherwise the counter text would show "null", and
        // compareTo in onPause would throw.
        if (MyApplication.getInstance().getBean().number == null) {
            MyApplication.getInstance().getBean().number = new BigDecimal("0");
        }
        if (MyApplication.getInstance().getBean().numberAll == null) {
            MyApplication.getInstance().getBean().numberAll = new BigDecimal("0");
        }
        if (MyApplication.getInstance().getBean().numberNianZhu == null) {
            MyApplication.getInstance().getBean().numberNianZhu = new BigDecimal("0");
        }
        if (MyApplication.getInstance().getBean().numberAllNianZhu == null) {
            MyApplication.getInstance().getBean().numberAllNianZhu = new BigDecimal("0");
        }
        // At this point isNianZhuMode depends only on ivNianzhu's layout visibility, because
        // selectedTab is still 0.
        binding.tvCount.setText("功德:" + (isNianZhuMode() ? MyApplication.getInstance().getBean().numberAllNianZhu : MyApplication.getInstance().getBean().numberAll) + " | 今日:" + (isNianZhuMode() ? MyApplication.getInstance().getBean().numberNianZhu : MyApplication.getInstance().getBean().number) + "次");
        mode = MyApplication.getInstance().getBean().mode;
        nianZhuMode = MyApplication.getInstance().getBean().modeNianzhu;
        // Each message counts one. It updates the counter, plays the bead or tap sound, restarts
        // the bead animation in bead mode, and posts the next tick. This keeps the loop going
        // until something removes the handler's messages.
        handler = new Handler(Looper.getMainLooper()) {
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // Skip ticks that arrive after mediaHelper was cleared in onDestroy or while the
                // activity is finishing. Otherwise a late tick would touch released views and
                // audio.
                if (mediaHelper != null && !isDestroyed() && !isFinishing()) {
                    try {
                        resetDisplay();
                        // tabState == 3 keeps bead sounds after leaving tab 3 for tab 1 or 2,
                        // because tabState is not changed for those tabs.
                        if (isNianZhuMode() || tabState == 3) {
                            mediaHelper.playResource(MainActivity.this, MyApplication.getInstance().getFileNameNianzhu(), false);
                            AnimationDrawable animationDrawable;
                            if (fuseIndex == 0) {
                                animationDrawable = frames0;
                            } else if (fuseIndex == 1) {
                                animationDrawable = frames1;
                            } else if (fuseIndex == 2) {
                                animationDrawable = frames2;
                            } else {
                                animationDrawable = frames3;
                            }
                            // AnimationDrawable.start has no effect while the animation is
                            // running. Stopping first makes every count replay the animation from
                            // its first frame.
                            if (animationDrawable.isRunning()) {
                                animationDrawable.stop();
                            }
                            animationDrawable.start();
                        } else {
                            mediaHelper.playResource(MainActivity.this, MyApplication.getInstance().getFileName(), false);
                        }
                        // If playback or the animation throws, control goes to the catch, this
                        // call is skipped and the automatic loop stops.
                        scheduleNextTick();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Created after the handler, but no tick can run before this line, because
        // scheduleNextTick is first reached through updateCounterView at the end of onCreate.
        mediaHelper = new MediaAnimHelper();
        // 0 means the key is unset, so the first-launch time is stored once and never overwritten
        // here.
        if ((long) SharePreferenceUtils.get("USE_TIME", 0L) == 0) {
            SharePreferenceUtils.put("USE_TIME", System.currentTimeMillis());
        }
        bindButtons();
        // frameDuration has to be set before the bead animations are built, because it is passed
        // into each of them.
        MyApplication.getInstance().frameDuration = MyApplication.getInstance().getFuseRate();
        frames0 = MediaAnimHelper.createFuAnimation(true, this, MyApplication.getInstance().frameDuration);
        frames1 = MediaAnimHelper.createFo222Animation(true, this, MyApplication.getInstance().frameDuration);
        frames2 = MediaAnimHelper.createFo333Animation(true, this, MyApplication.getInstance().frameDuration);
        frames3 = MediaAnimHelper.createFo4444Animation(true, this, MyApplication.getInstance().frameDuration);
        // Attaches the animation for the saved bead skin. Indexes above 2 use frames3.
        binding.ivNianzhu.setImageDrawable(fuseIndex == 0 ? frames0 : fuseIndex == 1 ? frames1 : fuseIndex == 2 ? frames2 : frames3);

        // Writes the counter text again and attaches the tap or swipe listener for the current
        // mode. In automatic mode it also starts the tick loop.
        updateCounterView();
    }

    /**
     * Manual tap-mode handler: each tap counts once and plays the tap sound.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            resetDisplay();
            mediaHelper.playResource(MainActivity.this, MyApplication.getInstance().getFileName(), false);
        }
    };
    /**
     * Manual bead-mode handler. A swipe longer than 100 px counts once, in either direction. For
     * example, a touch down at y=400 and up at 520 (difference 120) counts, but up at 450
     * (difference 50) does nothing. Returning true consumes every event, so layoutTap's click
     * listener does not fire.
     */
    public View.OnTouchListener swipeListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchReleased = false;
                    touchStartY = event.getY();
                    break;
                case MotionEvent.ACTION_UP:
                    touchReleased = true;
                    float endY = event.getY();
                    AnimationDrawable animationDrawable;
                    if (endY - touchStartY > 100) {
                        // 向下滑动
                        resetDisplay();
                        mediaHelper.playResource(MainActivity.this, MyApplication.getInstance().getFileNameNianzhu(), false);

                        if (fuseIndex == 0) {
                            animationDrawable = frames0;
                        } else if (fuseIndex == 1) {
                            animationDrawable = frames1;
                        } else if (fuseIndex == 2) {
                            animationDrawable = frames2;
                        } else {
                            animationDrawable = frames3;
                        }
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        animationDrawable.start();
                    } else if (touchStartY - endY > 100) {
                        // 向上滑动
                        resetDisplay();
                        mediaHelper.playResource(MainActivity.this, MyApplication.getInstance().getFileNameNianzhu(), false);
                        if (fuseIndex == 0) {
                            animationDrawable = frames0;
                        } else if (fuseIndex == 1) {
                            animationDrawable = frames1;
                        } else if (fuseIndex == 2) {
                            animationDrawable = frames2;
                        } else {
                            animationDrawable = frames3;
                        }
                        if (animationDrawable.isRunning()) {
                            animationDrawable.stop();
                        }
                        animationDrawable.start();
                    }
                    break;
            }
            return true;
        }
    };

    /**
     * Writes the counter text for the current mode and picks automatic or manual input. Automatic
     * mode turns off counting by tap and swipe and starts the tick loop. Manual mode clears
     * pending ticks and attaches swipeListener in bead mode or clickListener in tap mode.
     */
    public final void updateCounterView() {
        binding.tvCount.setText("功德:" + (isNianZhuMode() ? MyApplication.getInstance().getBean().numberAllNianZhu : MyApplication.getInstance().getBean().numberAll) + " | 今日:" + (isNianZhuMode() ? MyApplication.getInstance().getBean().numberNianZhu : MyApplication.getInstance().getBean().number) + "次");

        boolean isAuto = isNianZhuMode() ? nianZhuMode == 1 : mode == 1;
        if (isAuto) {
            // An empty click listener and a touch listener that returns false replace the manual
            // handlers, so user input does not add to automatic counting.
            binding.layoutTap.setOnClickListener(v -> {
            });
            binding.layoutTap.setOnTouchListener((v, event) -> false);
            // scheduleNextTick removes any pending tick first, so calling this again does not
            // start a second loop.
            scheduleNextTick();
        } else {
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (isNianZhuMode()) {
                binding.layoutTap.setOnClickListener(v -> {
                });
                binding.layoutTap.setOnTouchListener(swipeListener);
            } else {
                binding.layoutTap.setOnClickListener(clickListener);
                binding.layoutTap.setOnTouchListener((v, event) -> false);
            }
        }
    }

    public final void bindButtons() {
        bindUserButtons();
        // Opens DialogReset with argument 0. The callback value is ignored.
        binding.btnResetCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogReset dialogReset = DialogReset.create();
                dialogReset.setListener(value -> resetCounter(value), 0);
                dialogReset.show(getSupportFragmentManager(), "DialogReset");
            }

            // Clears only today's count for the current mode. The total stays, and the text is
            // written directly with today at 0.
            private void resetCounter(String value) {
                Toast.makeText(MyApplication.getInstance(), "已重置", Toast.LENGTH_SHORT).show();
                if (isNianZhuMode()) {
                    MyApplication.getInstance().getBean().numberNianZhu = BigDecimal.ZERO;
                    binding.tvCount.setText("功德:" + MyApplication.getInstance().getBean().numberAllNianZhu + " | 今日:0次");
                } else {
                    MyApplication.getInstance().getBean().number = BigDecimal.ZERO;
                    binding.tvCount.setText("功德:" + MyApplication.getInstance().getBean().numberAll + " | 今日:0次");
                }
            }
        });
        binding.btnRanking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RankingActivity.class));
            }
        });
        binding.btnRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RecordActivity.class));
            }
        });
        binding.btnVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    LoginActivity.start(MainActivity.this, 1);
                } else {
                    VipPayDialog vipDialog = new VipPayDialog(MainActivity.this);
                    vipDialog.show();
                }
            }
        });
        binding.ivStartStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggled before the branch, so the true branch starts a session and the false
                // branch stops it.
                running = !running;
                binding.ivStartStop.setImageResource(running ? R.mipmap.bg_stop_btn : R.mipmap.bg_start_btn);
                if (running) {
                    binding.viewRotate.startAnimation(rotateAnimation);
                    if (handler != null) {
                        // Pending automatic ticks are removed. Each tick calls resetDisplay, which
                        // would clear running and cancel the timer started just below.
                        handler.removeCallbacksAndMessages(null);
                    }
                    if (timer == null) {
                        timer = new ElapsedTimer(Long.MAX_VALUE, 1000);
                    }
                    // cancel() and then start() restarts the one-second ticks. elapsedMillis is
                    // not reset here, so the clock continues from the last value.
                    timer.cancel();
                    timer.start();
                    // true makes the session sound loop. It plays until stopPlayback.
                    mediaHelper.playResource(MainActivity.this, MyApplication.getInstance().getVolumeTab2FileName(), true);
                    binding.viewRotate.getAnimation().start();
                } else {
                    rotateAnimation.cancel();
                    binding.tvTimer.setText("00:00:00");
                    // Clearing the count here means the next session's first tick shows 00:00:00.
                    elapsedMillis = 0;
                    if (timer != null) {
                        timer.cancel();
                    }
                    mediaHelper.stopPlayback();
                    // In automatic mode, the tick loop that was stopped when the session started
                    // is scheduled again.
                    boolean isAuto = isNianZhuMode() ? nianZhuMode == 1 : mode == 1;
                    if (isAuto) {
                        scheduleNextTick();
                    }
                }
            }
        });
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DialogReset with argument 1 and the current mode resets the skin and settings of
                // the mode shown.
                DialogReset dialogReset = DialogReset.create();
                dialogReset.setListenerWithMode(value -> resetFuse(value), 1, isNianZhuMode());
                dialogReset.show(getSupportFragmentManager(), "DialogReset");
            }

            private void resetFuse(String value) {
                Toast.makeText(MyApplication.getInstance(), "已重置", Toast.LENGTH_SHORT).show();

                // Pending ticks are removed because the reset sets the mode to manual (0).
                // updateCounterView below then attaches the manual listeners.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                if (isNianZhuMode()) {
                    MyApplication.getInstance().getBean().fuseNianzhu = 0;
                    fuseIndex = 0;
                    binding.ivNianzhu.setImageDrawable(frames0);
                    MyApplication.getInstance().getBean().volumeTab2FileName = R.raw.heliu;
                    binding.tvTimer.setText("00:00:00");
                    // 10 is in tenths of a second, so scheduleNextTick waits 10 × 100 = 1000 ms
                    // between automatic counts.
                    MyApplication.getInstance().getBean().timeIntervalNianzhu = 10;
                    MyApplication.getInstance().getBean().textNianzhu = "累计功德";
                    MyApplication.getInstance().getBean().modeNianzhu = 0;
                    MyApplication.getInstance().getBean().fileNameNianzhu = R.raw.nianzhu;
                    if (MyApplication.getInstance().getBean().fuseNianzhu == 0) {
                        binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_1);
                    } else if (MyApplication.getInstance().getBean().fuseNianzhu == 1) {
                        binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_2);
                    } else if (MyApplication.getInstance().getBean().fuseNianzhu == 2) {
                        binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_3);
                    } else if (MyApplication.getInstance().getBean().fuseNianzhu == 3) {
                        binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_4);
                    }
                } else {
                    MyApplication.getInstance().getBean().fuse = 0;
                    binding.ivMuyu.setImageResource(R.mipmap.main_center_qiao);
                    binding.tvTimer.setText("00:00:00");
                    MyApplication.getInstance().getBean().fileName = R.raw.a0;
                    MyApplication.getInstance().getBean().volumeTab2FileName = R.raw.heliu;
                    MyApplication.getInstance().getBean().timeInterval = 10;
                    MyApplication.getInstance().getBean().text = "累计功德";
                    MyApplication.getInstance().getBean().mode = 0;
                    MyApplication.getInstance().getBean().isVip = 0;
                    MyApplication.getInstance().getBean().position = 0;
                }
                // refreshFuseImage reloads mode and nianZhuMode from the bean. updateCounterView
                // needs the new values to choose manual input.
                refreshFuseImage();
                updateCounterView();
            }
        });
        binding.btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The second argument is 1 in bead mode and 0 otherwise.
                SettingActivity.startSettings(MainActivity.this, isNianZhuMode() ? 1 : 0);
            }
        });
        binding.btnMusic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMusicDialog();
            }
        });
        // Tab切换
        binding.layoutTab0.setOnClickListener(v -> onTab0Click(v));
        binding.layoutTab1.setOnClickListener(v -> onTab1Click(v));
        binding.layoutTab2.setOnClickListener(v -> onTab2Click(v));
        binding.layoutTab3.setOnClickListener(v -> onTab3Click(v));
    }

    /**
     * Copies both mode values from the bean into the cached fields and recreates mediaHelper if it
     * is missing. It then sets the tap image for bean.fuse 0 to 7. Any other fuse value leaves the
     * current image in place.
     */
    public void refreshFuseImage() {
        mode = MyApplication.getInstance().getBean().mode;
        nianZhuMode = MyApplication.getInstance().getBean().modeNianzhu;
        if (mediaHelper == null) {
            mediaHelper = new MediaAnimHelper();
        }
        if (MyApplication.getInstance().getBean().fuse == 0) {
            binding.ivMuyu.setImageResource(R.mipmap.main_center_qiao);
        } else if (MyApplication.getInstance().getBean().fuse == 1) {
            binding.ivMuyu.setImageResource(R.mipmap.fuse);
        } else if (MyApplication.getInstance().getBean().fuse == 2) {
            binding.ivMuyu.setImageResource(R.mipmap.fuse3_big);
        } else if (MyApplication.getInstance().getBean().fuse == 3) {
            binding.ivMuyu.setImageResource(R.mipmap.fuse4_big);
        } else if (MyApplication.getInstance().getBean().fuse == 4) {
            binding.ivMuyu.setImageResource(R.mipmap.fuse5_big);
        } else if (MyApplication.getInstance().getBean().fuse == 5) {
            binding.ivMuyu.setImageResource(R.mipmap.fuse6_big);
        } else if (MyApplication.getInstance().getBean().fuse == 6) {
            binding.ivMuyu.setImageResource(R.mipmap.fuse7_big);
        } else if (MyApplication.getInstance().getBean().fuse == 7) {
            binding.ivMuyu.setImageResource(R.mipmap.fuse8_big);
        }
    }

    private void onTab0Click(View view) {
        selectTab(0);
    }

    private void onTab1Click(View view) {
        selectTab(1);
    }

    private void onTab2Click(View view) {
        selectTab(2);
    }

    private void onTab3Click(View view) {
        selectTab(3);
    }

    /**
     * Ticks are removed before finish(), so none run while the activity closes. The dialog's value
     * is ignored.
     */
    private void onExitConfirmed(String value) {
        handler.removeCallbacksAndMessages(null);
        MainActivity.this.finish();
    }

    /**
     * An empty entry only shows a toast. Otherwise a second confirmation runs, then a loading
     * state is shown and LoginNet.logoutAccount is called with the entered text. onDeleteUser
     * calls dismissDialog when a DeleteUserEvent arrives.
     */
    private void confirmLogout(String value) {
        if (TextUtils.isEmpty(value)) {
            Toast.makeText(MyApplication.getInstance(), "请输入内容", Toast.LENGTH_SHORT).show();
        } else {
            DialogLogoutOk dialogOk = DialogLogoutOk.create();
            dialogOk.setListener(new DialogLogoutOk.LogoutOkListener() {
                @Override
                public void callback() {
                    showLoading(false, "正在注销...");
                    // 注销请求
                    LoginNet.logoutAccount(value);
                }
            });
            dialogOk.show(getSupportFragmentManager(), "DialogLogoutOk");
        }
    }

    @Override
    public void onDestroy() {
        // Unregister and stop the timer, audio and handler. Nulling handler and mediaHelper also ends
        // any pending loop, via the checks in handleMessage and scheduleNextTick.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mediaHelper != null) {
            mediaHelper.stopPlayback();
            mediaHelper = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Splits milliseconds into two-digit hours, minutes and seconds. Hours are not capped, so
     * values of 100 and above print with more digits. For example, 3725000 ms is 3725 s, which
     * becomes 62 min 5 s, then 1 h 2 min 5 s, giving "01:02:05". Leftover milliseconds are dropped
     * by the integer division.
     */
    public String formatDuration(long millis) {
        long seconds = millis / 1000;
        long minutes = 0, hours = 0;
        if (seconds >= 60) {
            minutes = seconds / 60;
            seconds %= 60;
            if (minutes >= 60) {
                hours = minutes / 60;
                minutes %= 60;
            }
        }
        String hoursStr = hours <= 9 ? "0" + hours : String.valueOf(hours);
        String minutesStr = minutes <= 9 ? "0" + minutes : String.valueOf(minutes);
        String secondsStr = seconds <= 9 ? "0" + seconds : String.valueOf(seconds);
        return hoursStr + ":" + minutesStr + ":" + secondsStr;
    }

    /**
     * Label used in the "+1" popups. It comes from the bean text of the current mode.
     */
    public final String getDisplayText() {
        return isNianZhuMode() ? MyApplication.getInstance().getBean().textNianzhu : MyApplication.getInstance().getBean().text;
    }

    /**
     * selectTab makes ivNianzhu visible only for tab 3, so after any tab click both tests agree.
     * Before the first click, only the layout's visibility decides.
     */
    public final boolean isNianZhuMode() {
        return binding.ivNianzhu.getVisibility() == View.VISIBLE || selectedTab == 3;
    }

    /**
     * Records one count and updates the views for it. It also ends any session state: running is
     * cleared, the start image is shown and the timer is cancelled, while elapsedMillis is kept.
     */
    public final void resetDisplay() {
        // The bead tip is handled first. The tap tip is only checked when the bead tip was already
        // dismissed or the screen is not in bead mode, and it also needs tab 0.
        if (!firstNianZhuTextShown && isNianZhuMode()) {
            firstNianZhuTextShown = true;
            SharePreferenceUtils.put("fristTextShowNianZhu", true);
            binding.tvTipNianzhu.setVisibility(View.GONE);
        } else {
            if (!firstTextShown && selectedTab == 0) {
                firstTextShown = true;
                SharePreferenceUtils.put("fristTextShow", true);
                binding.tvTipMuyu.setVisibility(View.GONE);
            }
        }
        // The counting is done by MyApplication. The flag selects the bead counters or the tap
        // counters.
        MyApplication.getInstance().addCount(isNianZhuMode());
        showPlusOnePopup();
        binding.tvCount.setText("功德:" + (isNianZhuMode() ? MyApplication.getInstance().getBean().numberAllNianZhu : MyApplication.getInstance().getBean().numberAll) + " | 今日:" + (isNianZhuMode() ? MyApplication.getInstance().getBean().numberNianZhu : MyApplication.getInstance().getBean().number) + "次");
        running = false;
        binding.ivStartStop.setImageResource(running ? R.mipmap.bg_stop_btn : R.mipmap.bg_start_btn);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Shows a "+1" only when the tap area is visible and the activity is resumed. It uses the
     * first popup not showing, in the order 1, 3, 2, 4. When all four are showing, this count gets
     * no popup.
     */
    public final void showPlusOnePopup() {
        if (binding.layoutTap.getVisibility() == View.VISIBLE && resumed) {
            if (popup1 == null || !popup1.isShowing()) {
                popup1 = new TipPopup(this, getDisplayText() + " +1");
                popup1.setTextStyle(getDisplayText() + " +1", Color.parseColor("#F0C090"), 13);
                popup1.showAt(binding.viewPopupAnchor);
            } else if (popup3 == null || !popup3.isShowing()) {
                popup3 = new TipPopup(this, getDisplayText() + " +1");
                popup3.setTextStyle(getDisplayText() + " +1", Color.parseColor("#F0C090"), 13);
                popup3.showAt(binding.viewPopupAnchor);
            } else if (popup2 == null || !popup2.isShowing()) {
                popup2 = new TipPopup(this, getDisplayText() + " +1");
                popup2.setTextStyle(getDisplayText() + " +1", Color.parseColor("#F0C090"), 13);
                popup2.showAt(binding.viewPopupAnchor);
            } else if (popup4 == null || !popup4.isShowing()) {
                popup4 = new TipPopup(this, getDisplayText() + " +1");
                popup4.setTextStyle(getDisplayText() + " +1", Color.parseColor("#F0C090"), 13);
                popup4.showAt(binding.viewPopupAnchor);
            }
        }
    }

    /**
     * Keeps at most one tick pending. The interval is in tenths of a second with a floor of 5. For
     * example, 10 gives 1000 ms and 3 is raised to 5, giving 500 ms.
     */
    public final void scheduleNextTick() {
        if (handler == null) {
            return;
        }
        handler.removeCallbacksAndMessages(null);
        int timeInterval = isNianZhuMode() ? MyApplication.getInstance().getBean().timeIntervalNianzhu : MyApplication.getInstance().getBean().timeInterval;
        handler.sendEmptyMessageDelayed(1, Math.max(timeInterval, 5) * 100L);
    }

    /**
     * A CountDownTimer used as a clock: the remaining time is ignored, and elapsedMillis is
     * updated from the tick count.
     */
    public class ElapsedTimer extends CountDownTimer {

        public ElapsedTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each one-second tick adds 1000 ms, and formatDuration divides by 1000. The first
            // tick comes as the timer starts, so a tick shows the time before adding: 00:00:00 at
            // the start, 00:00:03 at 3 s.
            String formattedTime = formatDuration(elapsedMillis);
            elapsedMillis += 1000;
            // The view is read through binding on every tick, so the null check covers a view
            // missing from the layout.
            if (binding.tvTimer != null) {
                binding.tvTimer.setText(formattedTime);
            }
        }

        @Override
        public void onFinish() {
            // 当计时器完成时会调用这个方法，但在我们的情况下，这个方法永远不会调用
        }
    }

    /**
     * Switches the tab colors, icons, pages, tool buttons, banner and background for one position.
     * Tabs 0 and 3 share layoutTap, while tab 1 shows layoutPage1 and tab 2 shows layoutPage2.
     */
    public final void selectTab(int position) {
        selectedTab = position;

        // 文字颜色
        binding.tvTab0.setTextColor(position == 0 ? Color.parseColor("#ffffff") : Color.parseColor("#99ffffff"));
        binding.tvTab1.setTextColor(position == 1 ? Color.parseColor("#ffffff") : Color.parseColor("#99ffffff"));
        binding.tvTab2.setTextColor(position == 2 ? Color.parseColor("#ffffff") : Color.parseColor("#99ffffff"));
        binding.tvTab3.setTextColor(position == 3 ? Color.parseColor("#ffffff") : Color.parseColor("#99ffffff"));

        // 图标切换
        binding.ivTab0.setImageResource(position == 0 ? R.mipmap.main_1_selected : R.mipmap.main_1_n);
        binding.ivTab1.setImageResource(position == 1 ? R.mipmap.main_2_selected : R.mipmap.main_2_n);
        binding.ivTab2.setImageResource(position == 2 ? R.mipmap.main_3_selected : R.mipmap.main_3_n);
        binding.ivTab3.setImageResource(position == 3 ? R.mipmap.main_4_selected : R.mipmap.main_4_n);

        // 内容切换
        binding.layoutTap.setVisibility(position == 0 || position == 3 ? View.VISIBLE : View.GONE);
        binding.layoutPage1.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        binding.layoutPage2.setVisibility(position == 2 ? View.VISIBLE : View.GONE);

        // 查看是否需要刷新计数
        boolean shouldRefresh = (binding.ivNianzhu.getVisibility() != View.VISIBLE && position == 3) || (binding.ivMuyu.getVisibility() != View.VISIBLE && position == 0);
        binding.ivNianzhu.setVisibility(position == 3 ? View.VISIBLE : View.GONE);
        // INVISIBLE keeps ivMuyu's space in the layout on other tabs, while ivNianzhu uses GONE.
        binding.ivMuyu.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        // Runs after the visibility changes, so isNianZhuMode inside updateCounterView sees the
        // new tab.
        if (shouldRefresh) {
            updateCounterView();
        }

        binding.layoutTools.setVisibility(position == 0 || position == 3 ? View.VISIBLE : View.GONE);
        binding.btnRanking.setVisibility(position == 0 || position == 3 ? View.VISIBLE : View.GONE);

        // The banner is shown only on tab 2.
        if (position == 2) {
            setBannerVisible(true);
        } else {
            setBannerVisible(false);
        }

        if (position == 0) {
            tabState = 0;
            binding.layoutMain.setBackgroundResource(R.mipmap.bg_main);
            if (!firstTextShown) {
                binding.tvTipMuyu.setVisibility(View.VISIBLE);
            }
            binding.tvTipNianzhu.setVisibility(View.GONE);
        } else if (position == 3) {
            tabState = 3;
            if (!firstNianZhuTextShown) {
                binding.tvTipNianzhu.setVisibility(View.VISIBLE);
            }
            binding.tvTipMuyu.setVisibility(View.GONE);
            // A fuseNianzhu value outside 0 to 3 leaves the previous background.
            if (MyApplication.getInstance().getBean().fuseNianzhu == 0) {
                binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_1);
            } else if (MyApplication.getInstance().getBean().fuseNianzhu == 1) {
                binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_2);
            } else if (MyApplication.getInstance().getBean().fuseNianzhu == 2) {
                binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_3);
            } else if (MyApplication.getInstance().getBean().fuseNianzhu == 3) {
                binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_4);
            }
        } else {
            binding.layoutMain.setBackgroundResource(R.mipmap.bg_foxiang);
        }
    }

    /**
     * 注销弹窗，未登录时打开登录页
     *
     * @param userOperate 已登录时为 true 才弹出注销弹窗
     */
    public final void showLogoutDialog(boolean userOperate) {
        // A user counts as logged out when the cached user name is empty. In that case the login
        // screen opens whatever userOperate is.
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return;
        }
        if (userOperate) {
            DialogLogout logoutDialog = DialogLogout.create();
            logoutDialog.setListener(value -> confirmLogout(value));
            logoutDialog.show(getSupportFragmentManager(), "DialogCancel");
        }
    }

    /**
     * A logged-out user is sent to RegisterActivity. A logged-in user confirms through
     * DialogExitOk when userOperate is true. The callback clears the login cache and refreshes the
     * user panel.
     */
    public final void showExitAccountDialog(boolean userOperate) {
        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            RegisterActivity.start(this, 1);
            return;
        }
        if (userOperate) {
            DialogExitOk exitDialog = DialogExitOk.create();
            exitDialog.setListener(new DialogExitOk.ExitOkListener() {
                @Override
                public void callback() {
                    CacheUtils.exitLogin();
                    refreshUserInfo();
                }
            });
            exitDialog.show(getSupportFragmentManager(), "DialogCancel");
        }
    }

    /**
     * Passes the music stream's maximum and current volume to the dialog. In the callback, type -1
     * asks for login or VIP purchase, and any other type carries a sound resource in value.
     * R.raw.heliu is always allowed, and other sounds need CacheUtils.canUse(FeatureEnum.MUYU).
     */
    public final void showMusicDialog() {
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        musicDialog = DialogMusic.newInstance();
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        musicDialog.setup(new DialogMusic.PlayCallback() {
            @Override
            public void callback(int type, int value) {
                if (type == -1) {
                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                        LoginActivity.start(MainActivity.this, 1);
                    } else {
                        VipPayDialog vipDialog = new VipPayDialog(MainActivity.this);
                        vipDialog.show();
                    }
                } else {
                    if (value != R.raw.heliu) {
                        if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                            DialogVipHind vipHint = DialogVipHind.create();
                            vipHint.setListener(new DialogVipHind.VipHintListener() {
                                @Override
                                public void callback() {
                                    if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                        LoginActivity.start(MainActivity.this, 1);
                                    } else {
                                        VipPayDialog vipDialog = new VipPayDialog(MainActivity.this);
                                        vipDialog.show();
                                    }
                                }
                            });
                            vipHint.show(getSupportFragmentManager(), "DialogVipHind");
                            // Returning here keeps the stored session sound, so a running session
                            // keeps playing the old one.
                            return;
                        } else {
                            MyApplication.getInstance().getBean().volumeTab2FileName = value;
                        }
                    } else {
                        MyApplication.getInstance().getBean().volumeTab2FileName = value;
                    }
                    // If a session is playing, switch to the new sound at once. The timer
                    // restarts, but the shown time carries on from elapsedMillis.
                    if (running) {
                        if (timer == null) {
                            timer = new ElapsedTimer(Long.MAX_VALUE, 1000);
                        }
                        timer.cancel();
                        timer.start();
                        mediaHelper.playResource(MainActivity.this, MyApplication.getInstance().getVolumeTab2FileName(), true);
                    }
                }
            }
        }, maxVolume, currentVolume);
        musicDialog.show(getSupportFragmentManager(), "DialogMusic");
    }

    public final void setBannerVisible(boolean isShow) {
        binding.layoutBanner.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Login state is taken from whether the cached user name is empty. The logout and exit labels
     * switch to login and register when logged out, matching the branches in showLogoutDialog and
     * showExitAccountDialog. The VIP button is hidden only for a logged-in user who can use MUYU.
     */
    public final void refreshUserInfo() {
        boolean canUseVip = CacheUtils.canUse(FeatureEnum.MUYU);
        if (!TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
            binding.ivAvatar.setImageResource(canUseVip ? R.mipmap.header_icon2_vip : R.mipmap.header_icon3);
            binding.tvUserType.setText(canUseVip ? "会员用户" : "普通用户");
            binding.tvUserName.setText(CacheUtils.getUserPassword().getUserName());
            binding.btnVip.setVisibility(canUseVip ? View.GONE : View.VISIBLE);
            binding.tvLogout.setText("注销账户");
            binding.tvExitAccount.setText("退出账户");
        } else {
            binding.ivAvatar.setImageResource(R.mipmap.mine_icon_head2);
            binding.tvUserType.setText("还未登录");
            binding.tvUserName.setText("还未登录");
            binding.btnVip.setVisibility(View.VISIBLE);
            binding.tvLogout.setText("登录账户");
            binding.tvExitAccount.setText("注册账户");
        }
    }

    // 账户相关按钮的点击事件
    public final void bindUserButtons() {
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLogoutDialog(true);
            }
        });
        binding.tvExitAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitAccountDialog(true);
            }
        });
        // Header, user name and user info open the login screen only when logged out. For a
        // logged-in user these clicks do nothing.
        binding.layoutHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        });
        binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        });
        binding.layoutUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    startActivity(new Intent(MainActivity.this, LoginActivity.class));
                }
            }
        });
        binding.tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy5Activity.start(MainActivity.this, 1);
            }
        });
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy5Activity.start(MainActivity.this, 2);
            }
        });
        binding.tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeekbackOptionActivity.start(MainActivity.this);
            }
        });
        binding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedActivity.launch(MainActivity.this);
            }
        });
        binding.tvAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AboutActivity.start(MainActivity.this);
            }
        });
    }

    /**
     * Refreshes the user panel after a successful payment result. Exceptions are printed rather
     * than passed to EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayResult(PayResultEvent event) {
        try {
            if (event != null) {
                if (event.isSuccess()) {
                    refreshUserInfo();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reapplies bean settings when a SettingDto arrives. A bead skin change swaps the background
     * and the attached animation, and the cached modes are refreshed. updateCounterView then
     * attaches the listeners for the current mode and starts or stops the automatic loop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSettingChanged(SettingDto event) {
        if (event != null) {
            // The saved skin's bead animation is restarted only in bead auto mode and only when the
            // rate has really changed.
            if (isNianZhuMode() && (MyApplication.getInstance().getBean().modeNianzhu == 1)) {
                if (MyApplication.getInstance().frameDuration != MyApplication.getInstance().getFuseRate()) {
                    MyApplication.getInstance().frameDuration = MyApplication.getInstance().getFuseRate();
                    MediaAnimHelper.restartAnimation(MyApplication.getInstance().getBean().fuseNianzhu == 0 ? frames0 : MyApplication.getInstance().getBean().fuseNianzhu == 1 ? frames1 : MyApplication.getInstance().getBean().fuseNianzhu == 2 ? frames2 : frames3);
                }
            }
            // The skin has changed only if the bean differs from the cached fuseIndex. The
            // background is updated even when the bead tab is not shown.
            if (MyApplication.getInstance().getBean().fuseNianzhu != fuseIndex) {
                fuseIndex = MyApplication.getInstance().getBean().fuseNianzhu;
                if (MyApplication.getInstance().getBean().fuseNianzhu == 0) {
                    binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_1);
                } else if (MyApplication.getInstance().getBean().fuseNianzhu == 1) {
                    binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_2);
                } else if (MyApplication.getInstance().getBean().fuseNianzhu == 2) {
                    binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_3);
                } else if (MyApplication.getInstance().getBean().fuseNianzhu == 3) {
                    binding.layoutMain.setBackgroundResource(R.mipmap.fuse_nianzhu_bg_4);
                }
                binding.ivNianzhu.setImageDrawable(fuseIndex == 0 ? frames0 : fuseIndex == 1 ? frames1 : fuseIndex == 2 ? frames2 : frames3);
            }
            if (mode != MyApplication.getInstance().getBean().mode) {
                mode = MyApplication.getInstance().getBean().mode;
            } else if (nianZhuMode != MyApplication.getInstance().getBean().modeNianzhu) {
                nianZhuMode = MyApplication.getInstance().getBean().modeNianzhu;
            }
            // The counter text and listeners are refreshed here on every event, even when nothing
            // above changed.
            updateCounterView();
        }
    }

    /**
     * A null event throws inside the try and is caught, so only successful payments refresh the
     * panel.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(PayEvent event) {
        try {
            if (event.isSucceed())
                refreshUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Back does not close the screen directly. Only the exit dialog's callback calls finish
     * through onExitConfirmed.
     */
    @Override
    public void onBackPressed() {
        DialogExit exitDialog = DialogExit.create();
        exitDialog.setListener(value -> onExitConfirmed(value));
        exitDialog.show(getSupportFragmentManager(), "DialogExit");
    }

    /**
     * Marks the activity resumed, fits the status bar and refreshes the user panel.
     * refreshFuseImage re-reads the tap image and the mode caches from the bean, in case another
     * screen changed it.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        StatusBarHelper.fitStatusBar(binding.layoutStatusBar, this);
        try {
            refreshUserInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        refreshFuseImage();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        // The bean is saved before any record is written, so a failure while recording cannot skip
        // the save.
        MyApplication.getInstance().saveBean();
        try {
            // Appends one record per mode with a non-zero today count, as prefix@time_count. The
            // prefix is 0 for taps and 1 for beads. For example, a tap count of 25 gives
            // "0@<formatted time>_25". Each mode has its own try, so a failure in the first still
            // lets the second run.
            if (MyApplication.getInstance().getBean().number.compareTo(BigDecimal.ZERO) != 0) {
                String record = "0@" + MyApplication.formatTime(System.currentTimeMillis()) + "_" + MyApplication.getInstance().getBean().number;
                try {
                    CacheUtils.addStrRecord(record);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (MyApplication.getInstance().getBean().numberNianZhu.compareTo(BigDecimal.ZERO) != 0) {
                String record = "1@" + MyApplication.formatTime(System.currentTimeMillis()) + "_" + MyApplication.getInstance().getBean().numberNianZhu;
                try {
                    CacheUtils.addStrRecord(record);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On success the panel is refreshed. Only tag 1 may then show the VIP dialog, and only while
     * resumed for a user without MUYU access. Events posted by onRegisterEvent carry tag -1, so
     * they never show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        if (event == null) {
            return;
        }
        if (event.isSuccess()) {
            try {
                refreshUserInfo();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (event.tag == 1) {
                if (resumed && !CacheUtils.canUse(FeatureEnum.MUYU)) {
                    VipPayDialog vipDialog = new VipPayDialog(MainActivity.this);
                    vipDialog.show();
                }
            }
        }
    }

    /**
     * The dialog is dismissed for any event, including null. On failure the server message is
     * shown, or a fallback text if the message is empty, and the panel is not refreshed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteUser(DeleteUserEvent event) {
        dismissDialog();
        if (event != null) {
            if (!event.isSuccess()) {
                if (!TextUtils.isEmpty(event.getMsg())) {
                    Toast.makeText(this, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "注销失败，请重试！", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            Toast.makeText(this, "注销成功", Toast.LENGTH_SHORT).show();
            refreshUserInfo();
        }
    }

    /**
     * Logs in with the posted name and password on the network executor. On success it stores the
     * login data and credentials. On failure it clears the login and reloads configs. Either way
     * it posts an AutoLoginEvent with tag -1, which onAutoLogin receives on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterEvent(EventRegister event) {
        if (event.name != null) {
            // Nothing is sent while the login screen is open, since it logs in itself.
            if (MyApplication.getInstance().loginScreenOpen) {
                return;
            }
            AppExecutors.runNetworkIO(() -> {
                // A blocking service call, run on the network executor instead of the main thread.
                DataResponse<LoginVO> beanDataResponse = HttpUtils.getInstance().getService(CommonApiService.class).login(new RegisterBeDto(event.name, event.password));
                if (beanDataResponse.success()) {
                    CacheUtils.setLoginData(beanDataResponse.getData());
                    CacheUtils.setUserNamePassword(event.name, event.password);
                } else {
                    CacheUtils.exitLogin();
                    LoginNet.loadConfigs();
                }
                AutoLoginEvent loginEvent = new AutoLoginEvent().setSuccess(beanDataResponse.success()).setMsg(beanDataResponse.getMessage());
                // Tag -1 keeps onAutoLogin from opening the VIP dialog after this login.
                loginEvent.tag = -1;
                EventBus.getDefault().post(loginEvent);
            });
        }
    }
}
