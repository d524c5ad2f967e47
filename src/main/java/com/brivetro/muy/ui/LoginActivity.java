/*
 * Runs the login screen: it reads a login type from the launching intent, wires the buttons, and
 * hands name, password, login type and the agreement switch to LoginHelper.checkLoginInput. The
 * result comes back later as an AutoLoginEvent on EventBus, which dismisses the loading dialog and
 * then either shows the error message or closes the screen. An EventRegister event logs in with
 * the credentials it carries. The activity is registered on EventBus and sets the application's
 * loginScreenOpen flag from onCreate until onDestroy.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;

import app.feature.LoginHelper;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivityLoginBinding;
import com.brivetro.muy.net.event.AutoLoginEvent;
import com.brivetro.muy.net.event.EventRegister;
import com.yingyongduoduo.mynjzs.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//登录界面
public class LoginActivity extends BaseActivity<ActivityLoginBinding> {
    /**
     * Stays -1 when the intent has no "type" extra; set in onCreate and passed to checkLoginInput.
     */
    public int loginType = -1;
    /**
     * Created in onCreate before initListeners, so the click handlers and login must not run
     * before onCreate.
     */
    public LoginHelper loginManager;

    /**
     * Lets a tap anywhere on httpLayout flip the agreement switch as if the switch itself were
     * tapped.
     */
    private void toggleAgreement(View view) {
        binding.switchCheck.setChecked(!binding.switchCheck.isChecked());
    }

    public static void start(Context context,int type) {
        Intent intent = new Intent(context, LoginActivity.class);
        // Read back in onCreate with -1 as the default.
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    /**
     * No threadMode means EventBus delivers on the posting thread, which is why the toast is
     * wrapped in runOnUiThread. The dialog is dismissed even for a null event.
     */
    @Subscribe
    public void onAutoLogin(AutoLoginEvent event) {
        dismissDialog();
        if (event != null) {
            if (!event.isSuccess()) {
                runOnUiThread(() -> Toast.makeText(MyApplication.getInstance(), "" + event.getMsg(), Toast.LENGTH_SHORT).show());
            } else {
                finish();
            }
        }
    }
    /**
     * Delivered on the main thread, so views are touched directly. A null name is ignored. The
     * switch is set to checked before login so that checkLoginInput sees the agreement as
     * accepted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegister(EventRegister eventRegister) {
        if (eventRegister.name != null) {
            binding.switchCheck.setChecked(true);
            login(eventRegister.name, eventRegister.password);
        }
    }

    /**
     * Called once from onCreate, after loginManager exists.
     */
    public final void initListeners() {
        binding.httpLayout.setOnClickListener(this::toggleAgreement);
        findViewById(R.id.returns).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tvPri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The privacy and agreement links open the same screen and differ only in the int
                // passed, 2 here and 1 below.
                HttpPrivacy5Activity.start(LoginActivity.this, 2);
            }
        });
        findViewById(R.id.tvAgr).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpPrivacy5Activity.start(LoginActivity.this, 1);
            }
        });

        findViewById(R.id.agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(false,"登录中...");
                // The loading dialog is shown before the check and hidden here only when
                // checkLoginInput returns true. Otherwise it is left for onAutoLogin to dismiss.
                if (loginManager.checkLoginInput(binding.nameEdit.getText().toString(), binding.passEdit.getText().toString(), getLoginType(LoginActivity.this), binding.switchCheck)) {
                    dismissDialog();
                }
            }
        });
        // This screen stays registered on EventBus while RegisterActivity is open, so an
        // EventRegister posted from there reaches onRegister.
        findViewById(R.id.regisImgClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Follows the same dialog rule as the agree button, but reads loginType directly instead of
     * going through getLoginType.
     */
    public final void login(String name, String pass) {
        showLoading(false,"登录中...");
            if (loginManager.checkLoginInput(name, pass, loginType, binding.switchCheck)) {
                dismissDialog();
            }
    }

    @Override
    public int getLayoutResId(@Nullable Bundle saveInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void onCreate(@Nullable Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        if (getIntent() != null) {
            loginType = getIntent().getIntExtra("type",-1);
        }
        MyApplication.getInstance().loginScreenOpen = true;
        loginManager = new LoginHelper();
        initListeners();
        // EventBus throws if a subscriber registers twice, so registration is guarded.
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
        // Cleared only after unregistering, so the flag is true for the whole time the screen can
        // receive events.
        MyApplication.getInstance().loginScreenOpen = false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first.
        StatusBarHelper.fitStatusBar(binding.adLinLayout,this);
    }

    public static int getLoginType(LoginActivity activity) {
        return activity.loginType;
    }
}
