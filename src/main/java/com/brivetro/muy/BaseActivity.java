/*
 * Generic base activity that inflates a data-binding layout chosen by the subclass, optionally
 * creates a helper object and applies a transparent immersive status bar on creation. One loading
 * dialog reference is shared: showLoading replaces it, dismissDialog hides it, and onDestroy
 * clears it and calls y on the helper if one was created.
 */
package com.brivetro.muy;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import b.g.a.a_2;

import com.gyf.immersionbar.ImmersionBar;
import com.mylhyl.circledialog.BaseCircleDialog;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Non-null only after onCreate has run setContentView.
     */
    public V binding;
    public a_2 helper;
    public BaseCircleDialog loadingDialog;

    /**
     * Dropping the reference after dismissing makes any later dismissDialog a no-op until
     * showLoading runs again.
     */
    public void resetDialog() {
        dismissDialog();
        loadingDialog = null;
    }

    public void dismissDialog() {
        BaseCircleDialog dialog = this.loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * loadingDialog always holds the dialog from the most recent call; an earlier one is dismissed
     * first. cancelable is passed to both d and c.
     */
    public void showLoading(boolean cancelable, String tips) {
        dismissDialog();
        b.e.a.a_2.b_2 params = new b.e.a.a_2.b_2();
        params.h(0.5f);
        params.d(cancelable);
        params.c(cancelable);
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the built-in default
        // text.
        params.f(TextUtils.isEmpty(tips) ? "努力加载中..." : tips);
        params.e(1);
        loadingDialog = params.i(getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getLayoutResId runs after super.onCreate and before the helper exists, so subclasses
        // must not rely on helper there.
        binding = DataBindingUtil.setContentView(this, getLayoutResId(savedInstanceState));
        // Defaults to true here; a subclass returning false leaves helper null, which onDestroy
        // checks for.
        if (shouldCreateHelper()) {
            helper = new a_2();
        }
        // 沉浸式状态栏
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false, 0.0f)
                .navigationBarEnable(false)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        resetDialog();
        if (helper != null) {
            helper.y();
        }
    }

    public boolean shouldCreateHelper() {
        return true;
    }

    public abstract int getLayoutResId(Bundle savedInstanceState);
}
