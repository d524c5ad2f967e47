/*
 * Shows the user agreement or the privacy policy in a WebView. The launching intent's type extra
 * picks the page: 1, also the default, loads a bundled asset, and 2 loads a remote page whose
 * query carries the app name, company name and contact number from manifest meta-data. Before
 * either load, a JavaScript bridge exposing the same three values is registered, so page script
 * can read them. Tapping the root layout closes the screen.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.databinding.ActivityPrivacyBinding;
import com.brivetro.muy.view.MyWebView;
import com.yingyongduoduo.mynjzs.R;

public class HttpPrivacy5Activity extends BaseActivity<ActivityPrivacyBinding> {
    /**
     * type selects the page: 1 for the user agreement, 2 for the privacy policy.
     */
    public static void start(Context context, int type) {
        Intent starter = new Intent(context, HttpPrivacy5Activity.class);
        starter.putExtra("type",type);
        context.startActivity(starter);
    }

    /**
     * Any value other than 1 or 2 leaves the title as laid out and loads no page.
     */
    public int type = 1;

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_privacy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            // A missing extra also falls back to 1, the user agreement.
            type = getIntent().getIntExtra("type",1);
        }
        binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        MyWebView webView = findViewById(R.id.webView);
        // Registered under the name DuanZiObject, so page script calls its annotated getters. The
        // values are captured at creation and stay fixed for this screen. The arguments are app
        // name, company and contact, in that order.
        webView.addJavascriptInterface(new AppInfoBridge(this,MyApplication.getAppName(),MyApplication.getMetaData(this,"COMPANY_NAME"),MyApplication.getMetaData(this,"KEFU_QQ")),"DuanZiObject");
        // 设置WebView属性，能够执行Javascript脚本
        WebSettings settings = webView.getSettings();
        // Needed for the bridge, because page script must run to call the getters.
        settings.setJavaScriptEnabled(true);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        // Removes objects that some older platform WebViews register under these names on their
        // own, leaving DuanZiObject as the Java object added here.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");
        if(type==1){
            binding.titleText.setText("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        else if (type==2){
            binding.titleText.setText("隐私政策");
            // Passes the same three values as the query parameters n, gs and qq, each concatenated
            // as is.
            webView.loadUrl("http://privacy.example/muyu.html?n="+ MyApplication.getAppName()+"&gs="+MyApplication.getMetaData(this,"COMPANY_NAME")+"&qq="+MyApplication.getMetaData(this,"KEFU_QQ"));
        }
    }

    @Override
    public boolean shouldCreateHelper() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        StatusBarHelper.fitStatusBar(binding.addLine, this);
    }

    public static class AppInfoBridge {
        public String appName;

        public String kefuQq;

        public String company;

        /**
         * The parameter order puts company before kefuQq, the reverse of the field order, so
         * callers must match this signature.
         */
        public AppInfoBridge(Context context, String appName, String company, String kefuQq) {
            this.appName = appName;
            this.kefuQq = kefuQq;
            this.company = company;
        }

        @JavascriptInterface
        public String getAppName() {
            return appName;
        }
        @JavascriptInterface
        public String getCompany() {
            return company;
        }

        @JavascriptInterface
        public String getKefuQQ() {
            return kefuQq;
        }
    }
}
