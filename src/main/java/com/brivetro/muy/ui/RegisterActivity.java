/*
 * Registration screen that collects a user name, a password, its confirmation and an agreement
 * switch, and checks them through LoginHelper. It then sends a register request on a network
 * thread and reports the result back on the UI thread. On success it posts an EventRegister with
 * the entered credentials over EventBus, shows a toast and closes. The activity registers with
 * EventBus in onCreate and unregisters in onDestroy so that it receives AutoLoginEvent while
 * alive. The "type" extra given to start decides whether the back image opens LoginActivity.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.feature.LoginHelper;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivityGisterBinding;
import com.brivetro.muy.net.ApiResponse;
import com.brivetro.muy.net.AppExecutors;
import com.brivetro.muy.net.HttpUtils;
import com.brivetro.muy.net.common.CommonApiService;
import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.net.event.AutoLoginEvent;
import com.brivetro.muy.net.event.EventRegister;
import com.yingyongduoduo.mynjzs.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class RegisterActivity extends BaseActivity<ActivityGisterBinding> {

    public LoginHelper validator;
    /**
     * Stays -1 when no "type" extra arrives; any other value makes the regisImgClick handler open
     * LoginActivity before finishing.
     */
    public int fromType = -1;

    public static void start(Context context, int status) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("type", status);
        context.startActivity(intent);
    }

    /**
     * Lets a tap anywhere on the agreement row flip the switch, so the row behaves like one large
     * checkbox.
     */
    private void toggleAgreement(View view) {
        binding.switchCheck.setChecked(!binding.switchCheck.isChecked());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            fromType = getIntent().getIntExtra("type", -1);
        }
        validator = new LoginHelper();
        initListeners();
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate path from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_gister;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.fitStatusBar(binding.adLinLayout, this);
    }

    /**
     * Wires every click handler once from onCreate; binding must already be inflated by
     * BaseActivity before this runs.
     */
    public final void initListeners() {
        //协议
        binding.httpLayout.setOnClickListener(this::toggleAgreement);
        findViewById(R.id.returns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // The loading dialog opens before validation, so every path that stops early has to
            // dismiss it, as the invalid branch below does.
            showLoading(false, "注册中...");
            // 调用校验逻辑，校验不通过则return
            boolean valid = validator.checkRegisterInput(
                    binding.nameEdit.getText().toString(),
                    binding.passEdit.getText().toString(),
                    binding.pass2Edit.getText().toString(),
                    binding.switchCheck);

            if (!valid) {
                dismissDialog();
                return;
            }
            // 触发注册操作，网络请求在子线程中执行
            AppExecutors.runNetworkIO(() -> {
                ApiResponse apiResponse = HttpUtils.getInstance().getService(CommonApiService.class)
                        .register(new RegisterBeDto(
                                binding.nameEdit.getText().toString(),
                                binding.passEdit.getText().toString()));
                runOnUiThread(() -> {
                    dismissDialog();
                    if (apiResponse.success()) {
                        // Subscribers get the name and password read from the fields again at
                        // response time, not the values captured at click time.
                        EventBus.getDefault().post(new EventRegister(binding.nameEdit.getText().toString(), binding.passEdit.getText().toString()));
                        Toast.makeText(MyApplication.getInstance(), "注册成功", Toast.LENGTH_SHORT).show();
                        finish();
                    }else {
                        // TextUtils.isEmpty treats null and "" alike, so a missing server message
                        // falls back to the generic failure text.
                        Toast.makeText(MyApplication.getInstance(),
                                TextUtils.isEmpty(apiResponse.getMessage()) ? "注册失败" : apiResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
            });
            }
        });
        findViewById(R.id.regisImgClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For example, start(context, 0) sets fromType to 0, so this opens LoginActivity;
                // opened without the extra, the screen only finishes.
                if (fromType != -1) {
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        });

        findViewById(R.id.tvPri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // tvPri passes 2 and tvAgr passes 1, and HttpPrivacy5Activity uses that code to
                // choose which document to show.
                HttpPrivacy5Activity.start(RegisterActivity.this, 2);
            }
        });

        findViewById(R.id.tvAgr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy5Activity.start(RegisterActivity.this, 1);
            }
        });
    }

    @Subscribe
    public void onAutoLogin(AutoLoginEvent event) {
        // Closes any loading dialog still open when an auto-login event is posted.
        dismissDialog();
    }
}
