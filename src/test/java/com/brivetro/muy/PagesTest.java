/*
 * Robolectric tests that drive the secondary pages opened from the main screen: the agreement and
 * privacy web pages with their JavaScript bridge, the feedback form, the share screen's QR code,
 * the about page, and the appraise dialog together with AnimView's frame loop. Most tests start
 * from the main activity, click one of its binding views, take the activity that click opened and
 * check its views, toasts or loaded URL. The share test installs its own Glide instance, which
 * records the bitmap handed to each view target, and tears it down at the end.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import com.brivetro.muy.ui.AboutActivity;
import com.brivetro.muy.ui.DialogAppraise;
import com.brivetro.muy.ui.FeekbackOptionActivity;
import com.brivetro.muy.ui.HttpPrivacy5Activity;
import com.brivetro.muy.ui.MainActivity;
import com.brivetro.muy.ui.SharedActivity;
import com.brivetro.muy.view.AnimView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.ViewTarget;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.yingyongduoduo.mynjzs.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.feature.QrCodeHelper;

public class PagesTest extends AppTestBase {

    @Test
    public void agreementAndPrivacyLoadTheirPagesWithBridge() {
        MainActivity main = accountPage();
        click(main.binding.tvAgreement);
        HttpPrivacy5Activity agreement = next(main);
        assertEquals("用户协议", agreement.binding.titleText.getText().toString());
        WebView web = agreement.findViewById(R.id.webView);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(web).getLastLoadedUrl());
        // The bridge is looked up through the WebView shadow by its registered name and then cast,
        // so renaming the interface name or the class breaks this lookup.
        HttpPrivacy5Activity.AppInfoBridge bridge = (HttpPrivacy5Activity.AppInfoBridge) shadowOf(web).getJavascriptInterface("DuanZiObject");
        assertEquals("木鱼念珠", bridge.getAppName());
        assertEquals("木鱼工作室", bridge.getCompany());
        assertEquals("10000", bridge.getKefuQQ());

        click(main.binding.tvPrivacy);
        HttpPrivacy5Activity privacy = next(main);
        assertEquals("隐私政策", privacy.binding.titleText.getText().toString());
        assertEquals("http://privacy.example/muyu.html?n=木鱼念珠&gs=木鱼工作室&qq=10000",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void feedbackNeedsTextThenSubmitsAndCloses() {
        MainActivity main = accountPage();
        click(main.binding.tvFeedback);
        FeekbackOptionActivity feedback = next(main);
        click(feedback.binding.commitImage);
        assertEquals("请输入内容...", ShadowToast.getTextOfLatestToast());
        feedback.binding.feedbackEdit.setText("好用");
        click(feedback.binding.commitImage);
        // Advancing in two steps brackets the closing delay: the page is still open at 1900 ms but
        // finishing by 2100 ms, so the delay must lie in between.
        advance(1900);
        assertFalse(feedback.isFinishing());
        advance(200);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void shareScreenShowsQrOfDownloadUrl() throws Exception {
        MainActivity main = accountPage();
        Map<View, Bitmap> shown = new HashMap<>();
        // Records what Glide puts into each view: legacy graphics do not draw the rounded copy.
        Glide.init(main, new GlideBuilder().addGlobalRequestListener(new RequestListener<Object>() {
            public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean first) {
                return false;
            }

            public boolean onResourceReady(Object res, Object model, Target<Object> target, DataSource source, boolean first) {
                // Only view targets whose model is a Bitmap are recorded, so the map keeps the raw
                // QR bitmap rather than a transformed copy; returning false lets Glide go on and
                // set the resource as usual.
                if (target instanceof ViewTarget && model instanceof Bitmap) {
                    shown.put(((ViewTarget<?, ?>) target).getView(), (Bitmap) model);
                }
                return false;
            }
        }));
        click(main.binding.tvShare);
        SharedActivity share = next(main);
        // Glide loads asynchronously, so the test polls until the image view has a drawable;
        // reading the map earlier would give null for qr.
        waitFor(() -> share.binding.secondImage.getDrawable() != null);
        Bitmap qr = shown.get(share.binding.secondImage);
        // getPixels fills a row-major ARGB array with a stride equal to the width, the layout
        // RGBLuminanceSource expects; a 100x100 bitmap gives 10,000 ints.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // HybridBinarizer turns luminance into black and white before QRCodeReader decodes it;
        // decode throws a checked exception when no code can be found, and that exception fails
        // the test.
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        // The decoded text must equal the download address served by the test server on PORT, the
        // same config value StartTest waits for.
        assertEquals("http://127.0.0.1:" + PORT + "/app", text);
        // content too long for a code gives no code
        assertNull(QrCodeHelper.createQrCode("x".repeat(3000), 100, 100, null));
        // tearDown drops the recording Glide instance so that later Glide use does not go through
        // this listener.
        Glide.tearDown();
    }

    @Test
    public void aboutShowsNameQqAndVersion() {
        MainActivity main = accountPage();
        click(main.binding.tvAbout);
        AboutActivity about = next(main);
        assertEquals("木鱼念珠", about.binding.appNameView.getText().toString());
        assertEquals("客服QQ：10000", about.binding.qqView.getText().toString());
        assertEquals("V1.8.0", about.binding.versionView.getText().toString());
    }

    @Test
    public void appraiseReportsOneForYesZeroOtherwiseAndAnimViewRunsFrames() {
        MainActivity main = launchMain();
        List<Integer> reports = new ArrayList<>();
        // Each button gets a fresh dialog sharing one report list, so one report is expected per
        // button, in click order: yes gives 1, no and close give 0. Every button must also dismiss
        // its dialog, leaving no fragment under the tag.
        for (int button : new int[]{R.id.yes, R.id.no, R.id.imgCloses}) {
            DialogAppraise dialog = new DialogAppraise();
            dialog.listener = reports::add;
            dialog.show(main.getSupportFragmentManager(), "DialogAppraise");
            // Running pending tasks without moving the clock commits the show transaction, so
            // getView() is non-null before the click.
            advance(0);
            click(dialog.getView().findViewById(button));
            assertNull(main.getSupportFragmentManager().findFragmentByTag("DialogAppraise"));
        }
        assertEquals(List.of(1, 0, 0), reports);

        List<Integer> asked = new ArrayList<>();
        // The frame list overrides get to log every index AnimView asks for, which lets the test
        // see frames advance without inspecting drawables.
        List<Integer> frames = new ArrayList<Integer>() {
            @Override
            public Integer get(int index) {
                asked.add(index);
                return super.get(index);
            }
        };
        // Twenty frames alternate between two mipmaps: even indexes use main_1_n, odd indexes use
        // main_2_n.
        for (int i = 0; i < 20; i++) {
            frames.add(i % 2 == 0 ? R.mipmap.main_1_n : R.mipmap.main_2_n);
        }
        AnimView anim = new AnimView(main);
        // onFinishInflate is called by hand because the view is built in code, not inflated from a
        // layout.
        anim.onFinishInflate();
        anim.setmList(frames);
        main.binding.layoutMain.addView(anim);
        anim.start();
        advance(500);
        // At least five reads within 500 ms means a frame is requested at least every 100 ms on
        // average; the message prints the indexes read.
        assertTrue(asked.toString(), asked.size() >= 5);
        waitFor(() -> anim.getBackground() != null);
        anim.stop();
        // After stop, another 500 ms must add no reads, so stop has to cancel the scheduled frame
        // callbacks and not merely hide the view.
        int seen = asked.size();
        advance(500);
        assertEquals(seen, asked.size());
    }
}
