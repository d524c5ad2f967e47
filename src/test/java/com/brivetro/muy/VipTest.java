/*
 * Drives the VIP purchase flow against the in-memory ApiServer. A guest who taps the VIP button is
 * sent to login. A registered user then sees three products with only Alipay offered, and once the
 * server's markPaid settles the order, the user becomes a member and MUYU unlocks. The other tests
 * feed CacheUtils login data directly to check canUse's expiry rules and the pay-option fallback,
 * post an empty product list to reach the retry dialog, and drive queryOrderStatus through each
 * final order state. All tests share the static state held by ApiServer and CacheUtils.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.HttpUtils;
import com.brivetro.muy.net.common.CommonApiService;
import com.brivetro.muy.net.common.dto.CreateOrderDto;
import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.net.common.vo.ProductVO;
import com.brivetro.muy.net.constants.FeatureEnum;
import com.brivetro.muy.net.constants.PayTypeEnum;
import com.brivetro.muy.ui.LoginActivity;
import com.brivetro.muy.ui.MainActivity;
import com.google.gson.Gson;
import com.yingyongduoduo.mynjzs.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

import app.vip.dialog.VipPayDialog;
import stubserver.ApiServer;

public class VipTest extends AppTestBase {

    /**
     * The tests call this service directly to set up server state, such as a login or orders,
     * without going through the UI.
     */
    private static CommonApiService api() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    /**
     * A bare Activity set up through Robolectric hosts the dialog, so these tests use it without
     * MainActivity or a login screen.
     */
    private static VipPayDialog shownDialog() {
        VipPayDialog vip = new VipPayDialog(Robolectric.buildActivity(Activity.class).setup().get());
        vip.show();
        return vip;
    }

    @Test
    public void vipPurchase() {
        MainActivity main = launchMain();
        click(main.binding.layoutTab2);
        click(main.binding.btnVip);
        // Before any login, btnVip starts LoginActivity instead of the dialog.
        // getNextStartedActivity takes that intent off the queue, so the later check at the pay
        // step sees only the newer one.
        Intent toLogin = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());

        registerOnServer("buyer", "pw123");
        click(main.binding.layoutHeader);
        LoginActivity login = next(main);
        login.binding.nameEdit.setText("buyer");
        login.binding.passEdit.setText("pw123");
        login.binding.switchCheck.setChecked(true);
        click(login.findViewById(R.id.agree));
        // The ordinary-user label in the header marks the login as finished, with no features yet.
        waitFor(() -> "普通用户".contentEquals(main.binding.tvUserType.getText()));

        click(main.binding.btnVip);
        VipPayDialog vip = (VipPayDialog) ShadowDialog.getLatestDialog();
        waitFor(() -> vip.products != null);
        // The shown labels differ from the server's product names, such as 1个月VIP, so the dialog
        // does not display the name field as is. The prices are the server's 18, 68 and 128.
        assertEquals("1月VIP会员 18 12月VIP会员 68 终身VIP会员 128", vip.dateText1.getText() + " " + vip.priceText1.getText()
                + " " + vip.dateText2.getText() + " " + vip.priceText2.getText()
                + " " + vip.dateText3.getText() + " " + vip.priceText3.getText());
        // The server's configs carry an empty wxappId, so the WeChat option stays hidden and
        // Alipay is the only choice.
        assertEquals(View.GONE, vip.wxRoot.getVisibility());
        assertEquals(View.VISIBLE, vip.zfbRoot.getVisibility());

        click(vip.findViewById(R.id.btnImgClick));
        // polling turns true once the order exists and status queries have begun, so lastOrderNo
        // is the order just created.
        waitFor(vip.polling::get);
        String orderNo = ApiServer.get().lastOrderNo();
        // The pay step opens the order's payUrl, which ApiServer builds from its port and the
        // order number.
        assertEquals("http://127.0.0.1:" + PORT + "/pay/" + orderNo, shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(vip.progressDialog.isShowing());
        // Until markPaid runs, the order stays PENDING and the cached features still deny MUYU.
        assertFalse(CacheUtils.canUse(FeatureEnum.MUYU));

        // The next status poll sees PAID, which leads to the member label, the success dialog and
        // MUYU being granted.
        ApiServer.get().markPaid(orderNo);
        waitFor(() -> "会员用户".contentEquals(main.binding.tvUserType.getText()));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("支付成功", shadowOf(done).getMessage().toString());
        assertTrue(CacheUtils.canUse(FeatureEnum.MUYU));
        assertEquals(View.GONE, main.binding.btnVip.getVisibility());
        // The token is taken before OK is clicked so that the wait below can tell when a fresh
        // login has replaced it.
        String token = CacheUtils.getLoginData().getToken();
        click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(vip.isShowing());
        // OK logs in again; the purchase stays
        waitFor(() -> !token.equals(CacheUtils.getLoginData().getToken()));
        assertTrue(CacheUtils.canUse(FeatureEnum.MUYU));
    }

    @Test
    public void canUseNeedsAnUnexpiredFeature() {
        assertFalse(CacheUtils.canUse(FeatureEnum.MUYU));
        // Expiry times sit a minute either side of now, so a slow run cannot flip a result. With
        // limitExpireTime false, expireTime is ignored, even at 0.
        long now = System.currentTimeMillis();
        assertFalse(canUseWith("[{feature:OTHER,limitExpireTime:false}]"));
        assertFalse(canUseWith("[{feature:MUYU,limitExpireTime:true,expireTime:" + (now - 60000) + "}]"));
        assertTrue(canUseWith("[{feature:MUYU,limitExpireTime:true,expireTime:" + (now + 60000) + "}]"));
        assertTrue(canUseWith("[{feature:MUYU,limitExpireTime:false,expireTime:0}]"));
    }

    private static boolean canUseWith(String features) {
        // Gson accepts the unquoted keys here. Only userFeatures is set, so canUse sees just these
        // features.
        CacheUtils.setLoginData(new Gson().fromJson("{userFeatures:" + features + "}", LoginVO.class));
        return CacheUtils.canUse(FeatureEnum.MUYU);
    }

    @Test
    public void payOptionsFallBackToAlipay() {
        VipPayDialog vip = shownDialog();
        // Each pair is (wxappId, disableAlipay). In all four cases, even with a WeChat id or with
        // Alipay disabled, payType moves from 1 to 2 and only Alipay is shown.
        for (String[] config : new String[][]{{"", "false"}, {"wx1", "false"}, {"", "true"}, {"wx1", "true"}}) {
            LoginVO data = new LoginVO();
            data.setConfigs(Map.of("wxappId", config[0], "disableAlipay", config[1]));
            CacheUtils.setLoginData(data);
            vip.payType = 1;
            vip.refreshPayOptions();
            assertEquals(View.GONE, vip.wxRoot.getVisibility());
            assertEquals(View.VISIBLE, vip.zfbRoot.getVisibility());
            assertEquals(2, vip.payType);
            assertEquals("支付宝", vip.payText.getText().toString());
        }
        // Waits for the product load that show started before dismissing the dialog.
        waitFor(() -> vip.products != null);
        vip.dismiss();
    }

    @Test
    public void emptyProductListOffersRetry() {
        VipPayDialog vip = shownDialog();
        // what PayInterface posts when the server gives no products
        EventBus.getDefault().post(new ArrayList<ProductVO>());
        AlertDialog retry = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("初始化数据失败，请重试！", shadowOf(retry).getMessage().toString());
        // The retry button loads the products again, which is why products becomes non-null.
        click(retry.getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> vip.products != null);
        vip.dismiss();
    }

    @Test
    public void orderPollingEndsOnRefundedClosedPaidFailureOrClose() {
        registerOnServer("buyer", "pw123");
        // The token from this login is needed by order(), because the server refuses to create an
        // order without one.
        CacheUtils.setLoginData(api().login(new RegisterBeDto("buyer", "pw123")).getData());
        VipPayDialog vip = shownDialog();
        // The four orders are created in this sequence. pending is never changed, so it stays
        // PENDING.
        String refunded = order(), closed = order(), paid = order(), pending = order();
        ApiServer.get().setPayStatus(refunded, "REFUNDED");
        ApiServer.get().setPayStatus(closed, "CLOSED");
        ApiServer.get().markPaid(paid);
        expectOutcome(vip, refunded, "已退款");
        expectOutcome(vip, closed, "交易已关闭");
        // "0" matches no issued order number, since those begin with the current time in
        // milliseconds.
        expectOutcome(vip, "0", "订单不存在");
        // without a token the feature refresh after payment fails
        CacheUtils.setLoginData(new LoginVO());
        expectOutcome(vip, paid, "支付成功,获取信息出错,请重启软件");
        // The pending order keeps polling, so only dismiss can stop it, and the check that polling
        // is false proves that it did.
        vip.queryOrderStatus(pending);
        vip.dismiss();
        assertFalse(vip.polling.get());
    }

    private static String order() {
        // Always product 1 with Alipay, because the server rejects every other pay type.
        return api().createOrder(new CreateOrderDto(1, PayTypeEnum.ALIPAY_APP)).getData().getOrderNo();
    }

    /**
     * Every final status must show its toast, stop polling and hide the progress dialog.
     */
    private static void expectOutcome(VipPayDialog vip, String orderNo, String toast) {
        vip.queryOrderStatus(orderNo);
        waitFor(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(vip.polling.get());
        assertFalse(vip.progressDialog.isShowing());
    }
}
