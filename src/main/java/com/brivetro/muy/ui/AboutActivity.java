/*
 * Shows an about screen. The static start method launches it, onCreate wires the back button and
 * fills the contact, app name and version text, and each resume refits the top layout to the
 * status bar.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivityAboutBinding;
import com.yingyongduoduo.mynjzs.R;

public class AboutActivity extends BaseActivity<ActivityAboutBinding> {

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.returnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only back action, so the screen returns to whatever
                // launched it.
                finish();
            }
        });
        // The contact value is read from the manifest meta-data key KEFU_QQ and appended after a
        // fixed label.
        binding.qqView.setText("客服QQ："+MyApplication.getMetaData(this,"KEFU_QQ"));
        binding.appNameView.setText(MyApplication.getAppName());
        // The version label is a string literal, so it must be edited by hand to match a new
        // release.
        binding.versionView.setText("V1.8.0");

    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_about;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.fitStatusBar(binding.addLineLayout, this);
    }

}
