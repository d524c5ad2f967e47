/*
 * Feedback screen. The submit button checks that the text box is not empty, then shows a loading
 * dialog and posts a delayed message to a main-thread handler. After two seconds the handler
 * closes that dialog, shows a success toast and finishes the activity.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivityFeekbackBinding;
import com.yingyongduoduo.mynjzs.R;

public class FeekbackOptionActivity extends BaseActivity<ActivityFeekbackBinding> {
    public static void start(Context context) {
        Intent starter = new Intent(context, FeekbackOptionActivity.class);
        context.startActivity(starter);
    }

    /**
     * Bound to the main looper, so the dialog, toast and finish calls run on the UI thread. It
     * never checks msg.what, so any message sent to it triggers the same close-out.
     */
    public Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            dismissDialog();
            // Uses the application context, so the toast is not tied to this activity, which
            // finish() ends on the next line.
            Toast.makeText(MyApplication.getInstance(),"提交成功",Toast.LENGTH_SHORT).show();
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.returnImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.commitImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty rejects only zero-length text, so input made of spaces counts
                // as content.
                if(TextUtils.isEmpty(binding.feedbackEdit.getText().toString()))
                    Toast.makeText(MyApplication.getInstance(),"请输入内容...", Toast.LENGTH_SHORT).show();
                else{
                    // The loading dialog stays up until handleMessage calls dismissDialog.
                    showLoading(false,"提交中...");
                    // The what value 2 is not read by the handler; the 2000 ms delay is the whole
                    // wait before success is shown.
                    handler.sendEmptyMessageDelayed(2,2000);
                }
            }
        });

    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_feekback;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A submission still pending when the screen goes is dropped with it.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.fitStatusBar(binding.addLineLayout, this);
    }
}
