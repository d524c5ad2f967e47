/*
 * Wraps CommonApiService calls for account and payment. Each public method queues its blocking
 * request on AppExecutors and returns at once. Results never come back to the caller. They either
 * update the login data in CacheUtils or are posted on the default EventBus as a DeleteUserEvent,
 * an ArrayList of products or a PayEvent, so screens must subscribe to those types. Failed replies
 * leave the cache as it was.
 */
package com.brivetro.muy.net;

import android.app.Activity;
import android.text.TextUtils;

import com.brivetro.muy.net.common.CommonApiService;
import com.brivetro.muy.net.common.dto.CreateOrderDto;
import com.brivetro.muy.net.common.dto.DeleteUserDto;
import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.net.common.vo.OrderVO;
import com.brivetro.muy.net.common.vo.ProductVO;
import com.brivetro.muy.net.constants.PayTypeEnum;
import com.brivetro.muy.net.event.DeleteUserEvent;
import com.brivetro.muy.net.event.PayEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Account and payment calls; each runs on the network executor and caches or posts its result.
 */
public class InterfaceManager {

    /**
     * Returns a new proxy on each call; all of them share the single Retrofit in HttpUtils.
     */
    private static CommonApiService service() {
        return HttpUtils.getInstance().getService(CommonApiService.class);
    }

    public static class LoginNet {

        /**
         * Loads the configs (no login needed) into the cached login data.
         */
        public static void loadConfigs() {
            AppExecutors.runNetworkIO(() -> {
                // Configs are merged into whatever login data is cached, keeping the token and
                // features. A failed reply changes nothing.
                DataResponse<Map<String, String>> res = service().configs();
                if (res.success()) {
                    LoginVO loginData = CacheUtils.getLoginData();
                    loginData.setConfigs(res.getData());
                    CacheUtils.setLoginData(loginData);
                }
            });
        }

        /**
         * Reloads the login data with the stored credentials, or only the configs without them.
         */
        public static void resetLoginDate() {
            RegisterBeDto user = CacheUtils.getUserPassword();
            // No stored user name means signed out, so only the configs are fetched.
            if (TextUtils.isEmpty(user.getUserName())) {
                loadConfigs();
                return;
            }
            AppExecutors.runNetworkIO(() -> {
                DataResponse<LoginVO> res = service().login(user);
                if (res.success()) {
                    // Replaces the whole cached LoginVO, configs included, with the server's copy.
                    CacheUtils.setLoginData(res.getData());
                }
            });
        }

        /**
         * The server deletes the signed-in account; on success the cached login is cleared.
         */
        public static void logoutAccount(String reason) {
            AppExecutors.runNetworkIO(() -> {
                ApiResponse res = service().deleteUser(new DeleteUserDto(reason));
                if (res.success()) {
                    CacheUtils.exitLogin();
                }
                // Posted on success and failure alike, after exitLogin, so a subscriber that reads
                // the cache sees the signed-out state.
                EventBus.getDefault().post(new DeleteUserEvent(res.success(), res.getMessage()));
            });
        }
    }

    public static class PayInterface {

        /**
         * Posts the products as an ArrayList, an empty one when they can't be had.
         */
        public static void getProductList() {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<List<ProductVO>> res = service().productList();
                ArrayList<ProductVO> products = new ArrayList<>();
                if (res.success() && res.getData() != null) {
                    products.addAll(res.getData());
                }
                // Always posts, even an empty list, so a waiting screen hears back. Subscribers
                // match on ArrayList.
                EventBus.getDefault().post(products);
            });
        }

        /**
         * The server creates the order, PayDao hands it to the payment side, then a PayEvent tells
         * the order number or the failure.
         */
        public static void pay(Activity activity, ProductVO product, PayTypeEnum payType, String desc, String remark) {
            AppExecutors.runNetworkIO(() -> {
                DataResponse<OrderVO> res = service().createOrder(new CreateOrderDto(product.getId(), payType));
                PayEvent event;
                if (!res.success()) {
                    event = new PayEvent(false, null, res.getMessage());
                } else if (PayDao.getInstance().pay(res.getData(), payType)) {
                    event = new PayEvent(true, res.getData().getOrderNo(), null);
                } else {
                    // The order exists but payment didn't start, so the event keeps the order
                    // number along with a fixed failure message.
                    event = new PayEvent(false, res.getData().getOrderNo(), "无法打开支付");
                }
                EventBus.getDefault().post(event);
            });
        }
    }
}
