/*
 * Shows a screen with a square QR code and an image that closes it when tapped. On create, the
 * configured download link becomes a QR bitmap 150 dp on each side, and Glide draws it with
 * rounded corners. Each resume refits the layout below the status bar.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.feature.QrCodeHelper;

import com.bumptech.glide.Glide;
import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivitySharedBinding;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.view.GlideRectRound;
import com.yingyongduoduo.mynjzs.R;

public class SharedActivity extends BaseActivity<ActivitySharedBinding> {
    /**
     * Starts a plain intent with no extras, so the screen needs nothing passed in.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, SharedActivity.class));
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_shared;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapping the first image finishes the activity, which returns to whatever launched it.
        binding.firstImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // QR code of the download link, shown with rounded corners
        android.graphics.Bitmap bitmap = QrCodeHelper.createQrCode(
                CacheUtils.getLoginData().getConfig("app_download_url", MyApplication.getAppName()),
                MyApplication.dpToPx(150.0F),
                MyApplication.dpToPx(150.0F),
                null
        );

        // The corner radius is 12 dp, which GlideRectRound turns into pixels using the screen
        // density.
        Glide.with(this).load(bitmap).transform(new GlideRectRound(this, 12)).into(binding.secondImage);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once, so the layout is refitted each time the screen
        // comes back to the front.
        StatusBarHelper.fitStatusBar(binding.linearLayout, this);
    }

}
