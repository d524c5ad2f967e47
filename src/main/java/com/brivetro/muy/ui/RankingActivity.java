/*
 * Builds a province ranking screen and a shareable image of it. onCreate gives each of 34 entries
 * a number equal to the application bean's numberAll times one random multiplier, plus a fixed
 * base. Three entries fill the podium texts, and the other 31 are sorted in descending order into
 * a RankingAdapter. Each onResume starts a two-step capture on the main-thread handler. Message 1,
 * 2000 ms later, captures the screen into backgroundImage and shows shareLayout. Message 2, 2000
 * ms after that, renders shareContent into shareBitmap. The share button saves that bitmap to
 * MediaStore the first time and offers it through a chooser, and onDestroy drops any pending
 * messages.
 */
package com.brivetro.muy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.feature.MediaAnimHelper;
import app.feature.QrCodeHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.adapter.RankingAdapter;
import com.brivetro.muy.databinding.ActivityRankingBinding;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.common.vo.CityVo;
import com.brivetro.muy.view.GlideRectRound;
import com.yingyongduoduo.mynjzs.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

public class RankingActivity extends BaseActivity<ActivityRankingBinding> {
    /**
     * Null until message 2's posted capture has run; the share button refuses to share while it is
     * null.
     */
    public Bitmap shareBitmap;
    /**
     * Set by the first successful share and reused afterwards, so later shares send the first
     * saved image even if shareBitmap has been replaced since.
     */
    public String sharePath;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Both messages arrive after a 2000 ms delay, so each one checks first that the
            // activity is still alive.
            if (msg.what == 1) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (binding.backgroundImage != null && binding.shareLayout != null) {
                    // The screen capture is shown centre-cropped with corner radius 5 in
                    // backgroundImage, using the error icon as both placeholder and error image.
                    Bitmap bitmap = MediaAnimHelper.captureScreen(RankingActivity.this);
                    RequestOptions requestOptions = new RequestOptions()
                            .centerCrop()
                            .placeholder(R.mipmap.ad_prefix_ic_error)
                            .error(R.mipmap.ad_prefix_ic_error)
                            .priority(Priority.HIGH)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new GlideRectRound(RankingActivity.this, 5));
                    Glide.with(RankingActivity.this)
                            .load(bitmap)
                            .apply(requestOptions)
                            .into(binding.backgroundImage);
                    binding.shareLayout.setVisibility(View.VISIBLE);
                    // Chains step 2 only after step 1 has run and shareLayout has been made
                    // visible.
                    handler.sendEmptyMessageDelayed(2, 2000);
                }
            } else if (msg.what == 2) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (binding.shareContent != null) {
                    // Posting defers the capture until work already queued on the UI thread has
                    // run, rather than running it inside this message.
                    binding.shareContent.post(new Runnable() {
                        @Override
                        public void run() {
                            shareBitmap = MyApplication.captureLayout(binding.shareContent);
                        }
                    });
                }
            }
        }
    };
    public RankingAdapter adapter;

    @Override
    public int getLayoutResId(@Nullable Bundle saveInstanceState) {
        return R.layout.activity_ranking;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        binding.backButton.setOnClickListener(this::onBackClick);
        // A null bitmap means step 2 has not finished yet. Any exception from shareImage is caught
        // here and becomes a toast.
        binding.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBitmap != null) {
                    try {
                        shareImage();
                    } catch (Exception e) {
                        Toast.makeText(MyApplication.getInstance(), "分享图片失败,请重试", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(MyApplication.getInstance(), "生成图片失败,请重试", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // nextInt(249) returns 0..248, so multiplier is in 50..298. One value is shared by every
        // city.
        int multiplier = new Random().nextInt(249) + 50;
        // number = numberAll * multiplier + base. For example, numberAll 10 and multiplier 100 give
        // 12521500 + 1000 = 12522500. Guangdong, Henan and Zhejiang fill the first, second and
        // third podium texts and are never added to the list.
        CityVo cityGd = new CityVo("广东", 12521500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(12521500L)));
        CityVo cityHeN = new CityVo("河南", 11383500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(11383500L)));
        CityVo cityZj = new CityVo("浙江", 10316500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(10316500L)));
        CityVo cityHB = new CityVo("河北", 9823500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(9823500L)));
        CityVo cityJs = new CityVo("江苏", 9688500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(9688500L)));
        CityVo cityBJ = new CityVo("北京", 9326200, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(9326200L)));
        CityVo citySd = new CityVo("山东", 9036300, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(9036300L)));
        CityVo citySx = new CityVo("山西", 8913000, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(8913000L)));
        CityVo citySh = new CityVo("上海", 8821800, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(8821800L)));
        CityVo cityFj = new CityVo("福建", 8792200, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(8792200L)));
        CityVo cityLN = new CityVo("辽宁", 7628500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(7628500L)));
        CityVo cityJLin = new CityVo("吉林", 6942500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(6942500L)));
        CityVo citySc = new CityVo("四川", 6827700, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(6827700L)));
        CityVo cityAh = new CityVo("安徽", 5543500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(5543500L)));
        CityVo cityJx = new CityVo("江西", 5721500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(5721500L)));
        CityVo cityCq = new CityVo("重庆", 4429500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(4429500L)));
        CityVo cityHb = new CityVo("湖北", 4597400, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(4597400L)));
        CityVo cityHn = new CityVo("湖南", 3525500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(3525500L)));
        CityVo cityHlj = new CityVo("黑龙江", 322500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(322500L)));
        CityVo cityTj = new CityVo("天津", 2826800, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(2826800L)));
        CityVo cityGz = new CityVo("贵州", 2585500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(2585500L)));
        CityVo cityGx = new CityVo("广西", 2108200, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(2108200L)));
        CityVo cityYN = new CityVo("云南", 1226500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(1226500L)));
        CityVo cityShx = new CityVo("陕西", 1166100, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(1166100L)));
        CityVo cityHNan = new CityVo("海南", 1028300, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(1028300L)));
        CityVo cityGs = new CityVo("甘肃", 927500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(927500L)));
        CityVo cityQh = new CityVo("青海", 788200, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(788200L)));
        CityVo cityNmg = new CityVo("内蒙古", 584500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(584500L)));
        CityVo cityXz = new CityVo("西藏", 471800, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(471800L)));
        CityVo cityNix = new CityVo("宁夏", 404500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(404500L)));
        CityVo cityXj = new CityVo("新疆", 362800, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(362800L)));
        CityVo cityXg = new CityVo("香港", 284500, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(284500L)));
        CityVo cityTw = new CityVo("台湾", 122000, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(122000L)));
        CityVo cityAm = new CityVo("澳门", 82000, MyApplication.getInstance().getBean().numberAll.multiply(BigDecimal.valueOf(multiplier)).add(BigDecimal.valueOf(82000L)));

        // The list holds the other 31 entries. Because all of them add the same numberAll *
        // multiplier, their order depends only on the base values.
        List<CityVo> cityVoList = new ArrayList<>();
        cityVoList.add(cityHB);
        cityVoList.add(cityJs);
        cityVoList.add(cityBJ);
        cityVoList.add(citySd);
        cityVoList.add(citySx);
        cityVoList.add(citySh);
        cityVoList.add(cityFj);
        cityVoList.add(cityLN);
        cityVoList.add(cityJLin);
        cityVoList.add(citySc);
        cityVoList.add(cityAh);
        cityVoList.add(cityJx);
        cityVoList.add(cityCq);
        cityVoList.add(cityHb);
        cityVoList.add(cityHn);
        cityVoList.add(cityHlj);
        cityVoList.add(cityTj);
        cityVoList.add(cityGz);
        cityVoList.add(cityGx);
        cityVoList.add(cityYN);
        cityVoList.add(cityShx);
        cityVoList.add(cityHNan);
        cityVoList.add(cityGs);
        cityVoList.add(cityQh);
        cityVoList.add(cityNmg);
        cityVoList.add(cityXz);
        cityVoList.add(cityNix);
        cityVoList.add(cityXj);
        cityVoList.add(cityXg);
        cityVoList.add(cityTw);
        cityVoList.add(cityAm);

        // Sorts in descending order of number. Because the added term is the same for every entry,
        // base order decides the ranking. For example, Jiangxi (5721500) lands above Anhui
        // (5543500) even though Anhui was added first, and Heilongjiang (322500) falls between
        // Xinjiang (362800) and Hong Kong (284500). The final return 1 runs only for equal
        // numbers, and these distinct bases never produce them.
        Collections.sort(cityVoList, new Comparator<CityVo>() {
            @Override
            public int compare(CityVo o1, CityVo o2) {
                if (o1.number.compareTo(o2.number) != 0) {
                    return o2.number.compareTo(o1.number);
                }
                return 1;
            }
        });
        binding.rankingList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RankingAdapter();
        // The adapter receives the list after sorting, so its rows are already in rank order.
        adapter.setCities(cityVoList);
        binding.rankingList.setAdapter(adapter);
        // A number of 10000 or more is shown in units of ten thousand. Dividing by a power of ten
        // is always exact, so divide cannot throw here. "##.##" keeps the whole integer part,
        // drops trailing zeros and rounds beyond two decimals with DecimalFormat's default
        // HALF_EVEN. For example, 10317500 becomes 1031.75 and then "1031.75W". Smaller numbers
        // are printed as they are.
        if (cityZj.number.compareTo(BigDecimal.valueOf(10000L)) >= 0) {
            BigDecimal divide = cityZj.number.divide(BigDecimal.valueOf(10000L));
            String format = new DecimalFormat("##.##").format(divide);
            binding.thirdNumberText.setText(format + "W");
        } else {
            binding.thirdNumberText.setText("" + cityZj.number);
        }
        if (cityGd.number.compareTo(BigDecimal.valueOf(10000L)) >= 0) {
            BigDecimal divide = cityGd.number.divide(BigDecimal.valueOf(10000L));
            String format = new DecimalFormat("##.##").format(divide);
            binding.firstNumberText.setText(format + "W");
        } else {
            // In this branch the ternary's condition is always false, so it prints the plain
            // number.
            binding.firstNumberText.setText(cityGd.number.compareTo(BigDecimal.valueOf(10000L)) >= 0 ? cityGd.number.divide(BigDecimal.valueOf(10000L)) + "W" : cityGd.number + "");
        }
        if (cityHeN.number.compareTo(BigDecimal.valueOf(10000L)) >= 0) {
            BigDecimal divide = cityHeN.number.divide(BigDecimal.valueOf(10000L));
            String format = new DecimalFormat("##.##").format(divide);
            binding.secondNumberText.setText(format + "W");
        } else {
            binding.secondNumberText.setText(cityHeN.number.compareTo(BigDecimal.valueOf(10000L)) >= 0 ? (cityHeN.number.divide(BigDecimal.valueOf(10000L)) + "W") : cityHeN.number + "");
        }
        binding.thirdNameText.setText(cityZj.name);
        binding.firstNameText.setText(cityGd.name);
        binding.secondNameText.setText(cityHeN.name);
        binding.appNameText.setText(MyApplication.getAppName());
        // Renders a 150 dp square QR code from the app_download_url config lookup, passing the app
        // name as the second argument, and rounds its corners with radius 12.
        Glide.with(this)
                .load(QrCodeHelper.createQrCode(CacheUtils.getLoginData().getConfig("app_download_url", MyApplication.getAppName()), MyApplication.dpToPx(150.0F), MyApplication.dpToPx(150.0F), null))
                .transform(new GlideRectRound(this, 12))
                .into(binding.qrCodeImage);
    }


    public void shareImage() {
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        if (sharePath == null) {
            // If insertImage returns null, sharePath stays null, so Uri.parse fails, the share
            // button's catch shows the failure toast, and the next tap tries to insert again.
            sharePath = MediaStore.Images.Media.insertImage(
                    getContentResolver(),
                    shareBitmap, "IMG_yydd_" + Calendar.getInstance().getTime(),
                    null);
        }
        Uri imageUri = Uri.parse(sharePath);
        share_intent.setType("image/*");  //设置分享内容的类型
        share_intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        //创建分享的Dialog
        share_intent = Intent.createChooser(share_intent, "title");
        startActivity(share_intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending step 1 and step 2 messages so that no capture starts after destroy.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.fitStatusBar(binding.shareLayout, this);
        // Each resume, including a return from the share chooser, schedules a new capture round
        // that replaces shareBitmap.
        handler.sendEmptyMessageDelayed(1,2000);
    }
}
