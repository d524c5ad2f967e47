/*
 * Application object that publishes itself through sInstance and caches one DrubBean holding
 * counters, texts and sound settings. Most accessors load the bean lazily from CacheUtils and fill
 * zero resource ids with raw-resource defaults; changes reach CacheUtils.setBean only through
 * saveBean. onCreate sets sInstance and initializes CacheUtils before other setup, pre-initializes
 * the UMConfigure analytics SDK while the privacy flag is unset, and installs a StrictMode VM
 * policy. Static helpers format times, read manifest meta-data and the app label, capture a layout
 * as a bitmap and convert dp to pixels.
 */
package com.brivetro.muy;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;

import androidx.multidex.MultiDex;

import b.g.a.d.a_2;

import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.NetApplication;
import com.brivetro.muy.net.common.vo.DrubBean;
import com.brivetro.muy.net.util.SharePreferenceUtils;
import com.umeng.commonsdk.UMConfigure;
import com.yingyongduoduo.mynjzs.R;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.Locale;

public class MyApplication extends NetApplication {

    public boolean loginScreenOpen;
    /**
     * Null until onCreate assigns it, so getInstance must not be used before the application is
     * created.
     */
    public static MyApplication sInstance;

    public int frameDuration;

    public DrubBean bean = null;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public static String formatTime(long timeMills) {
        Date date = new Date(timeMills);
        // Minute precision in the default locale; initDefaults matches history records against
        // this string, so they count only within the same minute.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(date);//格式化
    }

    public DrubBean getBean() {
        if (bean == null) {
            bean = CacheUtils.getBean();
        }
        return bean;
    }

    public int getFileName() {
        if (bean == null) {
            bean = CacheUtils.getBean();
        }
        // Zero marks an unset sound; the default is written into the bean so the check passes on
        // later calls, but it is not saved until saveBean.
        if (bean.fileName == 0) {
            bean.fileName = R.raw.a0;
        }
        return bean.fileName;
    }


    public int getVolumeTab2FileName() {
        if (bean == null) {
            bean = CacheUtils.getBean();
        }
        if (bean.volumeTab2FileName == 0) {
            bean.volumeTab2FileName = R.raw.heliu;
        }
        return bean.volumeTab2FileName;
    }

    public int getFileNameNianzhu() {
        if (bean == null) {
            bean = CacheUtils.getBean();
        }
        if (bean.fileNameNianzhu == 0) {
            bean.fileNameNianzhu = R.raw.nianzhu;
        }
        return bean.fileNameNianzhu;
    }

    public RotateAnimation createRotateAnimation() {
        // Pivots at the view's centre (0.5 of width and height), turning one full circle per 5000
        // ms at constant speed, repeating forever after a 10 ms delay.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);//这里是旋转动画
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(5000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setStartOffset(10);
        return rotateAnimation;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    /**
     * Chooses a rate from the bead fuse mode and interval: mode 0, 2 or 3 with interval 7 gives
     * 10, mode 1 with interval 7 gives 1, a negative interval falls through to 60 or 80, and any
     * other mode gives 1.
     */
    public int getFuseRate() {
        if (getBean().fuseNianzhu == 0 || getBean().fuseNianzhu == 2|| getBean().fuseNianzhu == 3) {
            if (getBean().timeIntervalNianzhu >= 0 && getBean().timeIntervalNianzhu <= 5) {
                return 1;
            } else if (getBean().timeIntervalNianzhu > 5 && getBean().timeIntervalNianzhu < 10) {
                return 10;
            } else {
                return 60;
            }
        } else if (getBean().fuseNianzhu == 1) {
            if (getBean().timeIntervalNianzhu >= 0 && getBean().timeIntervalNianzhu <= 7) {
                return 1;
            } else if (getBean().timeIntervalNianzhu > 7 && getBean().timeIntervalNianzhu < 12) {
                return 10;
            } else {
                return 80;
            }
        } else {
            return 1;
        }
    }

    public final void enableStrictMode() {
        StrictMode.VmPolicy.Builder vmPolicyBuilder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(vmPolicyBuilder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//安卓7及以上的版本
            vmPolicyBuilder.detectFileUriExposure();
        }
    }


    public void saveBean() {
        if (bean != null)
            CacheUtils.setBean(bean);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance returns this object to any code run by the calls
        // below.
        sInstance = this;
        CacheUtils.init(this);

        // Reads false on first launch, when the key has not been stored yet.
        boolean isReadPrivacy = (boolean) SharePreferenceUtils.get(
                "isReadPrivacy", false);
        if (!isReadPrivacy) {
            //隐私政策未接受时预初始化友盟
            UMConfigure.preInit(this, getMetaData(this, "UMENG_APPKEY"),
                    getMetaData(this, "UMENG_CHANNEL"));
        }
        a_2.F(this);

        enableStrictMode();
    }

    /**
     * 初始化 bean
     */
    public void initDefaults() {
        // Re-reads from the cache and replaces the in-memory bean, so unsaved changes are
        // discarded; a null cache result is replaced by a new DrubBean.
        bean = CacheUtils.getBean();
        if (bean == null) {
            bean = new DrubBean();
        }
        if (bean.text == null) {
            // The bean is non-null at this point, so getBean returns that same bean and the
            // default text lands on it.
            MyApplication.getInstance().getBean().text = "累计功德";
        }
        if (bean.textNianzhu == null) {
            MyApplication.getInstance().getBean().textNianzhu = "累计功德";
        }

        //历史记录里没有当前时间的记录时，就归0
        try {
            LinkedList<String> hisStrRecord = CacheUtils.getHisStrRecord();
            if (hisStrRecord != null && hisStrRecord.size() > 0) {
                boolean hasFishRecord = false;
                boolean hasBeadRecord = false;
                for (int i = 0; i < hisStrRecord.size(); i++) {
                    // Only the text before the first "_" is examined; it must contain the current
                    // minute and an "@". A prefix before "@" that contains "0", such as "0" or
                    // "10", counts as a fish record, anything else as a bead record.
                    String s = hisStrRecord.get(i).split("_")[0];
                    if (!TextUtils.isEmpty(s) && s.contains(formatTime(System.currentTimeMillis()))
                            && s.contains("@")) {
                        if (s.split("@")[0].contains("0")) {
                            hasFishRecord = true;
                        } else {
                            hasBeadRecord = true;
                        }
                    }
                }
                // The resets apply only when the history is non-empty; a null or empty history
                // leaves both counters as loaded.
                if (!hasFishRecord) {
                    bean.number = BigDecimal.ZERO;
                }
                if (!hasBeadRecord) {
                    bean.numberNianZhu = BigDecimal.ZERO;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a malformed record, is logged and the counters keep whatever
            // was set before it.
            e.printStackTrace();
        }
    }

    /**
     * Each tap raises both the current counter and the all-time counter of the chosen kind by one;
     * nothing is saved here.
     */
    public void addCount(boolean isNianzhu) {
        if (bean == null) {
            bean = CacheUtils.getBean();
        }
        if (isNianzhu) {
            bean.numberNianZhu = bean.numberNianZhu.add(BigDecimal.ONE);
            bean.numberAllNianZhu = bean.numberAllNianZhu.add(BigDecimal.ONE);
        } else {
            bean.number = bean.number.add(BigDecimal.ONE);
            bean.numberAll = bean.numberAll.add(BigDecimal.ONE);
        }
    }

    /**
     * 获取 meta-data 里的数值或字符串
     */
    public static String getMetaData(Context context, String key) {
        // A missing package leaves "" as the result. A string value has every "QQ" removed once it
        // starts with "QQ"; a non-string value of 12345 becomes "12345". If the key is absent,
        // getString has already set result to null and getInt returns 0, so null is returned.
        String result = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            result = appInfo.metaData.getString(key);
            if (!TextUtils.isEmpty(result)) {
                if (result.startsWith("QQ")) {
                    result = result.replace("QQ", "");
                }
            } else {
                int anInt = appInfo.metaData.getInt(key);
                if (anInt != 0) {
                    result = anInt + "";
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    // 获取应用程序名称
    public static String getAppName() {
        PackageManager packageManager = getInstance().getPackageManager();
        try {
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(getInstance().getPackageName(), PackageManager.GET_META_DATA);
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Reached only when the package lookup fails.
        return "";
    }

    /**
     * 将任意布局转为bitmap
     */
    public static Bitmap captureLayout(RelativeLayout relativeLayout) {
        int width = relativeLayout.getWidth();
        int height = relativeLayout.getHeight();

        // An unlaid-out view reports 0 width or height, so it is measured without constraints to
        // get its natural size.
        if (width <= 0 || height <= 0) {
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            relativeLayout.measure(widthMeasureSpec, heightMeasureSpec);
            width = relativeLayout.getMeasuredWidth();
            height = relativeLayout.getMeasuredHeight();
        }
        if (width > 0 && height > 0) {
            Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);

            // A view already laid out is re-laid at its own bounds; otherwise it is placed at the
            // origin with the measured size so that draw has bounds to paint.
            if (relativeLayout.getRight() > 0 && relativeLayout.getBottom() > 0) {
                // 已布局
                relativeLayout.layout(relativeLayout.getLeft(), relativeLayout.getTop(), relativeLayout.getRight(), relativeLayout.getBottom());
                relativeLayout.draw(canvas);
            } else {
                // 未布局
                relativeLayout.layout(0, 0, width, height);
                relativeLayout.draw(canvas);
            }
            return bmp;
        } else {
            // 空的
            return null;
        }
    }

    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel, e.g. 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dp * density + 0.5f);
    }

}
