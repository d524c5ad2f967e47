/*
 * Runs a full-screen VIP purchase dialog: it shows up to three product plans, lets the user pick a
 * plan and a payment method, starts the payment, then polls the server until the order settles.
 * EventBus links the steps: construction registers the dialog and requests products, onProductList
 * fills the plan rows, payEvent starts queryOrderStatus once an order exists, and the polling
 * thread posts a PayResultEvent that payResultEvent turns into a success dialog or a toast. Click
 * handlers set selectedIndex and payType, which pay() reads. The polling flag is shared between
 * the UI thread and the worker thread. onDetachedFromWindow ends polling and leaves the bus.
 */
package app.vip.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.core.util.device.NetworkUtils;
import app.core.util.device.ScreenUtils;

import com.brivetro.muy.net.BaseDto;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.DataResponse;
import com.brivetro.muy.net.HttpUtils;
import com.brivetro.muy.net.InterfaceManager.LoginNet;
import com.brivetro.muy.net.InterfaceManager.PayInterface;
import com.brivetro.muy.net.Linq;
import com.brivetro.muy.net.PayDao;
import com.brivetro.muy.net.common.CommonApiService;
import com.brivetro.muy.net.common.dto.OrderStatusDto;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.net.common.vo.OrderVO;
import com.brivetro.muy.net.common.vo.ProductVO;
import com.brivetro.muy.net.common.vo.UserFeatureVO;
import com.brivetro.muy.net.constants.FeatureEnum;
import com.brivetro.muy.net.constants.PayTypeEnum;
import com.brivetro.muy.net.event.AutoLoginEvent;
import com.brivetro.muy.net.event.PayEvent;
import com.brivetro.muy.net.event.PayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yingyongduoduo.mynjzs.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.ThreadMode;

public class VipPayDialog extends Dialog implements IWXAPIEventHandler {
    /**
     * pay() reads products.get(selectedIndex), so this must stay below the size of the list
     * delivered to onProductList. Only the three selectPlan methods change it, to 0, 1 or 2.
     */
    public int selectedIndex; // 默认选择第一个

    public Activity activity;
    /**
     * 1 selects WeChat and 2 selects Alipay; pay() maps 1 to WXPAY_APP and any other value to
     * ALIPAY_APP. Only selectWxPay, selectAliPay and refreshPayOptions write it.
     */
    public int payType = 1;
    public TextView labelText1;
    public TextView labelText2;
    public TextView labelText3;
    public ImageView payIcon;
    public TextView payText;
    /**
     * Holds the list received in onProductList, so index 0, 1 and 2 match plan rows 1, 2 and 3.
     */
    public ArrayList<ProductVO> products;
    /**
     * Created on the first showLoading call and reused afterwards; hideLoading only dismisses it.
     */
    public ProgressDialog progressDialog;
    /**
     * While true, the worker in queryOrderStatus keeps asking the server. It is cleared when the
     * order reaches PAID, REFUNDED or CLOSED, when a status request fails, or when the dialog is
     * detached.
     */
    public final AtomicBoolean polling = new AtomicBoolean();

    /**
     * onProductList makes one, two or three of these rows visible, matching the number of products
     * received.
     */
    public LinearLayout  planLayout1,planLayout2,planLayout3;
    /**
     * Mirrors whether popLayout is visible. Every handler that hides popLayout also clears this
     * flag, so the toggle on linClickMethod opens it on the next tap.
     */
    public boolean popShown;
    public LinearLayout popLayout;
    public TextView dateText1;
    public TextView priceText1;
    public TextView dateText2;
    public TextView priceText2;
    public TextView dateText3;
    public TextView priceText3;
    public LinearLayout wxRoot;
    public LinearLayout zfbRoot;

    /**
     * Built in registerWxApi from the cached wxappId and handed to PayDao in pay().
     */
    public IWXAPI api;

    /**
     * All setup runs from here through initViews: views, listeners, bus registration, payment
     * options and the product request happen before show() is called.
     */
    public VipPayDialog(@NonNull Activity context) {
        super(context, R.style.dialogTheme2);
        this.activity=context;
        initViews();
    }

    /**
     * Highlights row 1 (vip_top_bg4 background, dark text) and resets the other two rows
     * (vip_top_bg5, white text). selectPlanTwo and selectPlanThree follow the same pattern for
     * their own row. Each one also closes the popup.
     */
    private void selectPlanOne(View v) {
        selectedIndex=0;
        //选中时改变选中的背景
        planLayout1.setBackgroundResource(R.mipmap.vip_top_bg4);
        planLayout2.setBackgroundResource(R.mipmap.vip_top_bg5);
        planLayout3.setBackgroundResource(R.mipmap.vip_top_bg5);
        priceText1.setTextColor(Color.parseColor("#522D08"));
        dateText1.setTextColor(Color.parseColor("#522D08"));
        labelText1.setTextColor(Color.parseColor("#522D08"));
        priceText2.setTextColor(Color.parseColor("#FFFFFF"));
        dateText2.setTextColor(Color.parseColor("#FFFFFF"));
        labelText2.setTextColor(Color.parseColor("#FFFFFF"));
        priceText3.setTextColor(Color.parseColor("#FFFFFF"));
        dateText3.setTextColor(Color.parseColor("#FFFFFF"));
        labelText3.setTextColor(Color.parseColor("#FFFFFF"));
        popLayout.setVisibility(View.INVISIBLE);
        popShown=false;
    }

    private void selectPlanTwo(View v) {
        selectedIndex=1;
        //选中时改变选中的背景
        planLayout1.setBackgroundResource(R.mipmap.vip_top_bg5);
        planLayout2.setBackgroundResource(R.mipmap.vip_top_bg4);
        planLayout3.setBackgroundResource(R.mipmap.vip_top_bg5);
        dateText1.setTextColor(Color.parseColor("#FFFFFF"));
        priceText1.setTextColor(Color.parseColor("#FFFFFF"));
        labelText1.setTextColor(Color.parseColor("#FFFFFF"));
        dateText2.setTextColor(Color.parseColor("#522D08"));
        priceText2.setTextColor(Color.parseColor("#522D08"));
        labelText2.setTextColor(Color.parseColor("#522D08"));
        dateText3.setTextColor(Color.parseColor("#FFFFFF"));
        labelText3.setTextColor(Color.parseColor("#FFFFFF"));
        priceText3.setTextColor(Color.parseColor("#FFFFFF"));
        popLayout.setVisibility(View.INVISIBLE);
        popShown=false;
    }

    private void selectPlanThree(View v) {
        selectedIndex=2;
        //选中时改变选中的背景
        planLayout1.setBackgroundResource(R.mipmap.vip_top_bg5);
        planLayout2.setBackgroundResource(R.mipmap.vip_top_bg5);
        planLayout3.setBackgroundResource(R.mipmap.vip_top_bg4);
        priceText1.setTextColor(Color.parseColor("#FFFFFF"));
        dateText1.setTextColor(Color.parseColor("#FFFFFF"));
        labelText1.setTextColor(Color.parseColor("#FFFFFF"));
        priceText2.setTextColor(Color.parseColor("#FFFFFF"));
        dateText2.setTextColor(Color.parseColor("#FFFFFF"));
        labelText2.setTextColor(Color.parseColor("#FFFFFF"));
        dateText3.setTextColor(Color.parseColor("#522D08"));
        labelText3.setTextColor(Color.parseColor("#522D08"));
        priceText3.setTextColor(Color.parseColor("#522D08"));
        popLayout.setVisibility(View.INVISIBLE);
        popShown=false;
    }

    /**
     * Only sets the label, the icon and payType; whether this option can be tapped at all depends
     * on refreshPayOptions making wxRoot visible.
     */
    private void selectWxPay(View v) {
        payText.setText("微信");
        payIcon.setImageResource(R.mipmap.wx);
        setPayType(1);
        popLayout.setVisibility(View.INVISIBLE);
        popShown=false;
    }

    private void selectAliPay(View v) {
        payText.setText("支付宝");
        payIcon.setImageResource(R.mipmap.zfb);
        setPayType(2);
        popLayout.setVisibility(View.INVISIBLE);
        popShown=false;
    }

    private void onBackClick(View view) {
        dismiss();
    }

    /**
     * Setting RESULT_OK on the host activity reports the purchase to whatever started it; the
     * login date is reset before the dialog closes.
     */
    private void onPaySuccessConfirm(DialogInterface dialog, int which) {
        LoginNet.resetLoginDate();
        activity.setResult(Activity.RESULT_OK);
        dismiss();
    }

    /**
     * Checks the network first, then configures PayDao, then passes the chosen product and method
     * to PayInterface.pay. Example: with two products and selectedIndex 1, products.get(1) is paid
     * for. The outcome returns later as a PayEvent.
     */
    public final void pay() {
        if (!NetworkUtils.isNetworkConnected()) {
            Toast.makeText(activity, "请连接网络", Toast.LENGTH_SHORT).show();
            return;
        }

        PayTypeEnum payTypeEnum = payType == 1 ? PayTypeEnum.WXPAY_APP : PayTypeEnum.ALIPAY_APP;
        // PayDao must receive the activity and the WeChat api before PayInterface.pay runs;
        // onDetachedFromWindow later clears the activity again.
        PayDao.getInstance().setActivity(activity).setApi(api);
        ProductVO productVO=null;
        // products stays null until onProductList receives a non-empty list.
        if (products != null && products.size() > 0) {
             productVO = products.get(selectedIndex);
        }

        if (productVO != null) {
            PayInterface.pay(activity, productVO, payTypeEnum, "", "");
        } else {
            Toast.makeText(activity, "请选择商品", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The dialog can be closed with back but not by touching outside it. Retry calls
     * fetchProducts, which shows the spinner again and waits for another onProductList.
     */
    public final void showInitErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("初始化数据失败，请重试！")
                .setCancelable(true)
                .setPositiveButton("重试", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        fetchProducts();
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Not cancelable, so only the confirm button closes it, and that button runs
     * onPaySuccessConfirm.
     */
    public final void showPaySuccessDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("支付成功")
                .setCancelable(false)
                .setPositiveButton("确定", (dialog, which) -> onPaySuccessConfirm(dialog, which))
                .show();
    }

    /**
     * If the spinner is already showing, it is dismissed and shown again rather than duplicated,
     * so back-to-back calls from fetchProducts and queryOrderStatus leave one spinner.
     */
    public void showLoading() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        progressDialog.show();
    }

    public final void setPayType(int payType) {
        this.payType = payType;
    }
    /**
     * Delivered on the main thread, so it can touch views directly. Lists of one, two or three
     * items fill that many rows. An empty or null list leaves products unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProductList(ArrayList<ProductVO> productVOS) {


        if (productVOS != null && productVOS.size() > 0) {

            // products is assigned before any view work, so a failure while filling the rows (for
            // example inside describeProduct) is only printed, and the list still stays usable by
            // pay().
            try{
                this.products = productVOS;
                int number=productVOS.size();
                if (number==1){
                    planLayout1.setVisibility(View.VISIBLE);
                    ProductVO productVO1 = productVOS.get(0);
                    String descProduct1 = describeProduct(productVO1);
                    dateText1.setText(descProduct1+"VIP会员");

                    // DecimalFormat("0") prints the price with no decimals, rounding half-even:
                    // 19.9 becomes "20" and 12.5 becomes "12".
                    priceText1.setText(""+new DecimalFormat("0").format(productVOS.get(0).getPrice()));
                }else if (number==2){
                    planLayout1.setVisibility(View.VISIBLE);
                    planLayout2.setVisibility(View.VISIBLE);
                    ProductVO productVO1 = productVOS.get(0);
                    String oneDate = describeProduct(productVO1);
                    dateText1.setText(oneDate+"VIP会员");
                    priceText1.setText(""+new DecimalFormat("0").format(productVOS.get(0).getPrice()));

                    ProductVO productVO2 = productVOS.get(1);
                    String twoDate = describeProduct(productVO2);
                    dateText2.setText(twoDate+"VIP会员");
                    priceText2.setText(""+new DecimalFormat("0").format(productVOS.get(1).getPrice()));
                }else if (number==3){
                    planLayout1.setVisibility(View.VISIBLE);
                    planLayout2.setVisibility(View.VISIBLE);
                    planLayout3.setVisibility(View.VISIBLE);
                    ProductVO productVO1 = productVOS.get(0);
                    String oneDate = describeProduct(productVO1);
                    dateText1.setText(oneDate+"VIP会员");
                    priceText1.setText(""+new DecimalFormat("0").format(productVOS.get(0).getPrice()));


                    ProductVO productVO2 = productVOS.get(1);
                    String twoDate = describeProduct(productVO2);
                    dateText2.setText(twoDate+"VIP会员");
                    priceText2.setText(""+new DecimalFormat("0").format(productVOS.get(1).getPrice()));


                    ProductVO productVO3 = productVOS.get(2);
                    String threeDate = describeProduct(productVO3);
                    dateText3.setText(threeDate+"VIP会员");
                    priceText3.setText(""+new DecimalFormat("0").format(productVOS.get(2).getPrice()));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        } else {
            // The retry dialog is offered only while this dialog is showing.
            if (isShowing()) {
                showInitErrorDialog();
            }
        }

        // Runs on both branches, closing the spinner opened by fetchProducts.
        hideLoading();
    }
    /**
     * The spinner shown here stays up until payResultEvent hides it. apiService calls return their
     * response directly and block, which is why the loop runs on a new thread.
     */
    public final void queryOrderStatus(String orderNo) {
        showLoading();
        polling.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService apiService = HttpUtils.getInstance().getService(CommonApiService.class);
                // A PENDING status sleeps 3 s and asks again. Example: an order that becomes paid
                // 7 s after the first request is seen on the fourth request, about 9 s in,
                // ignoring request time.
                while (polling.get()) {
                    DataResponse<OrderVO> response = apiService.orderStatus(new OrderStatusDto(orderNo));


                    // data is read before the success check, but it is used only inside the
                    // success branch.
                    OrderVO data = response.getData();

                    if (response.success()) {
                        switch (data.getPayStatus()) {
                            case PENDING:
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case PAID:
                                // The flag is cleared first so the loop ends after this pass. The
                                // user's features are then fetched and written into the cached
                                // login data before success is posted.
                                polling.set(false);
                                DataResponse<List<UserFeatureVO>> userFeaturesDataResponse = apiService.userFeatures(new BaseDto());
                                if (userFeaturesDataResponse.success()) {
                                    LoginVO loginData = CacheUtils.getLoginData();
                                    loginData.setUserFeatures(userFeaturesDataResponse.getData());
                                    CacheUtils.setLoginData(loginData);
                                    // Posted from the worker thread; because payResultEvent is
                                    // subscribed with ThreadMode.MAIN, EventBus delivers it on the
                                    // main thread.
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(true));
                                } else {
                                    EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("支付成功,获取信息出错,请重启软件"));
                                }
                                break;
                            case REFUNDED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("已退款"));
                                break;
                            case CLOSED:
                                polling.set(false);
                                EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult("交易已关闭"));
                                break;
                        }
                    } else {
                        // A failed request ends polling with the server's message.
                        polling.set(false);
                        EventBus.getDefault().post(new PayResultEvent().setSuccess(false).setResult(response.getMessage()));
                    }
                }
            }
        }).start();
    }

    /**
     * Builds one line for each product feature and joins the lines with newlines. A feature
     * limited only by time, with length 3 and a unit described as 月, gives "3月". A feature limited
     * by neither amount nor time gives "终身". A feature limited by both gives the amount text
     * followed by the time text on the same line.
     */
    public final String describeProduct(ProductVO productVO) {
        return Linq.of(productVO.getProductFeatures())
                .map(productFeatureVO -> {
                    StringBuilder builder = new StringBuilder();
                    if (productFeatureVO.isLimitAmount()) {
                        builder.append(productFeatureVO.getAmountDesc());
                    }
                    if (productFeatureVO.isLimitExpireTime()) {
                        builder.append(productFeatureVO.getExpireLength() + productFeatureVO.getExpireUnit().getDesc());
                    }
                    if (!productFeatureVO.isLimitAmount() && !productFeatureVO.isLimitExpireTime()) {
                        builder.append("终身");
                    }
                    return builder.toString();
                })
                .join("\n");
    }

    /**
     * The reply arrives in onProductList, which closes this spinner.
     */
    public final void fetchProducts() {
        showLoading();
        PayInterface.getProductList();
    }

    public void hideLoading() {
        if (null != progressDialog) {
            progressDialog.dismiss();
        }
    }

    /**
     * setContentView must come before the findViewById calls, and initListeners comes last because
     * it uses those views. The window is then sized to the full screen width and height.
     */
    public final void initViews() {
        this.setCanceledOnTouchOutside(false);

        setContentView(R.layout.dialog_puy);
        payText = findViewById(R.id.settext);
        payIcon = findViewById(R.id.setImg);
        popLayout = findViewById(R.id.pop);
        dateText1 = findViewById(R.id.tvDate);
        dateText2 = findViewById(R.id.tvDate2);
        dateText3 = findViewById(R.id.tvDate3);
        priceText1 = findViewById(R.id.tvNumber);
        priceText2 = findViewById(R.id.tvNumber2);
        priceText3 = findViewById(R.id.tvNumber3);
        labelText1 = findViewById(R.id.tv1);
        labelText2 = findViewById(R.id.tv2);
        labelText3 = findViewById(R.id.tv3);

        planLayout1 = findViewById(R.id.lin1);
        planLayout2 = findViewById(R.id.lin2);
        planLayout3 = findViewById(R.id.lin3);

        planLayout1.setOnClickListener(v -> selectPlanOne(v));
        planLayout2.setOnClickListener(v -> selectPlanTwo(v));
        planLayout3.setOnClickListener(v -> selectPlanThree(v));
        findViewById(R.id.linClickMethod).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!popShown) {
                    popLayout.setVisibility(View.VISIBLE);
                    popShown = true;
                } else {
                    popLayout.setVisibility(View.INVISIBLE);
                    popShown = false;
                }
            }
        });
        Window window = this.getWindow();
        WindowManager.LayoutParams lps = null;
        // getWindow can return null, so the gravity and size are applied only when a window
        // exists.
        if (window != null) {
            //设置居中
            window.setGravity(Gravity.CENTER);
            lps = window.getAttributes();
        }
        if (lps != null) {
            lps.width = ScreenUtils.getScreenWidth(); // 设置宽度
            lps.height = ScreenUtils.getScreenHeight(); // 设置高度
            window.setAttributes(lps);
        }

        initListeners();
    }

    /**
     * WeChat is offered only when a wxappId is configured and WeChat is installed; Alipay is
     * offered unless disableAlipay is true. Example: with an empty wxappId and disableAlipay
     * false, wxRoot is hidden, zfbRoot is shown and payType becomes 2.
     */
    public final void refreshPayOptions() {
        boolean wxPayInvisible = TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        boolean zfbPayInvisible = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        wxRoot.setVisibility(View.GONE);
        zfbRoot.setVisibility(View.GONE);
        wxPayInvisible = wxPayInvisible || !isWxInstalled();
        // From here on, zfbPayInvisible holds true when Alipay should be shown.
        zfbPayInvisible = !zfbPayInvisible;

        wxRoot.setVisibility(!wxPayInvisible ? View.VISIBLE : View.GONE);
        zfbRoot.setVisibility(zfbPayInvisible ? View.VISIBLE : View.GONE);

        if (wxPayInvisible && zfbPayInvisible) {
            payType = 2;
        }

        // When WeChat is unavailable, payType becomes 2 and zfbRoot is made visible, even if
        // disableAlipay is true.
        if (wxPayInvisible && !zfbPayInvisible) {
            payType = 2;
            zfbRoot.setVisibility(View.VISIBLE);
        }

        // The label and the icon follow the final payType, so they match what pay() will use.
        if (payType == 2) {
            payText.setText("支付宝");
            payIcon.setImageResource(R.mipmap.zfb);
        } else {
            payText.setText("微信");
            payIcon.setImageResource(R.mipmap.wx);
        }
    }

    /**
     * wxRoot and zfbRoot are looked up before refreshPayOptions uses them. Registering on the bus
     * before fetchProducts means the onProductList reply is not missed.
     */
    public final void initListeners() {
        wxRoot = findViewById(R.id.rootWx);
        zfbRoot = findViewById(R.id.rootZfb);
        // initListeners is called only from the constructor through initViews, so this
        // registration happens once per dialog and is undone in onDetachedFromWindow.
        EventBus.getDefault().register(this);
        findViewById(R.id.btnImgClick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popShown=false;
                popLayout.setVisibility(View.INVISIBLE);
                pay();
            }
        });
        findViewById(R.id.linClicksRppt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popShown=false;
                popLayout.setVisibility(View.INVISIBLE);
            }
        });
        wxRoot.setOnClickListener(v-> selectWxPay(v));
        zfbRoot.setOnClickListener(v-> selectAliPay(v));
        registerWxApi();
        refreshPayOptions();
        fetchProducts();
        // Already-VIP users see a toast, but the dialog still opens and can still sell.
        if (CacheUtils.canUse(FeatureEnum.MUYU)) {
            Toast.makeText(activity, "提示：当前已是VIP会员", Toast.LENGTH_SHORT).show();
        }
        findViewById(R.id.backReturn).setOnClickListener(v-> onBackClick(v));
    }

    /**
     * Reads wxappId from the cached login data, so that data must be present; the host activity's
     * intent is passed to handleIntent with this dialog as its handler.
     */
    public final void registerWxApi() {
        api = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));

        api.handleIntent(activity.getIntent(), this);
        api.registerApp(CacheUtils.getLoginData().getConfig("wxappId", ""));
    }

    /**
     * After a successful auto-login, the product list is requested again and its reply comes back
     * through onProductList. On failure the dialog closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AutoLoginEvent event) {
        hideLoading();
        if (null != event && event.isSuccess()) {
            PayInterface.getProductList();
        } else {
            Toast.makeText(activity, "登录失败，请退出重新进入！", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }

    /**
     * Builds its own IWXAPI from the cached wxappId, so it does not depend on registerWxApi having
     * run first.
     */
    public boolean isWxInstalled() {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(activity, CacheUtils.getLoginData().getConfig("wxappId", ""));
        return wxapi.isWXAppInstalled();
    }


    /**
     * Clears PayDao's activity, stops order polling and stops bus delivery to the detached dialog.
     * The isRegistered check skips unregistering twice.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PayDao.getInstance().setActivity(null);
        // The worker sees this at its next loop check; a request or 3 s sleep that is already
        // under way finishes first.
        polling.set(false);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the dialog and is reported as handled; other items go to the
        // default handling.
        if (android.R.id.home == item.getItemId()) {
            dismiss();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    /**
     * A successful PayEvent carries the order number, which starts polling. A failed one shows its
     * message, and a null message shows as "null" because of the string concatenation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payEvent(PayEvent event) {
        if (event.isSucceed()) {
            queryOrderStatus(event.getOrderNo());
        } else {
            Toast.makeText(activity, "" + event.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the spinner from queryOrderStatus. Success shows the confirm dialog, a failure shows
     * the result text, and a null event shows a generic sync-failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payResultEvent(PayResultEvent event) {
        hideLoading();
        if (null != event) {
            if (event.isSuccess()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(activity, "" + event.getResult(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();

        }
    }
}
