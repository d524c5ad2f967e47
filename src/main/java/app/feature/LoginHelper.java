/*
 * Checks login and registration form input, showing a toast for the first rule that fails, and
 * runs the login request off the main thread. checkLoginInput passes valid input to autoLogin.
 * autoLogin calls the login service, updates the cached login state and reports the outcome as an
 * EventBus AutoLoginEvent, so callers learn the result by subscribing, not from a return value.
 * checkRegisterInput only checks input and starts no request.
 */
package app.feature;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.Toast;

import com.brivetro.muy.MyApplication;
import com.brivetro.muy.net.AppExecutors;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.DataResponse;
import com.brivetro.muy.net.HttpUtils;
import com.brivetro.muy.net.InterfaceManager.LoginNet;
import com.brivetro.muy.net.common.CommonApiService;
import com.brivetro.muy.net.common.dto.RegisterBeDto;
import com.brivetro.muy.net.common.vo.LoginVO;
import com.brivetro.muy.net.event.AutoLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class LoginHelper {

    public static void autoLogin(String username, String password, int runByWho) {
        // Returns at once. The request, the cache writes and the event post all run on the network
        // executor's thread, which is where default-mode subscribers receive the event.
        AppExecutors.runNetworkIO(
                () -> {
                    CommonApiService service = HttpUtils.getInstance()
                            .getService(
                                    CommonApiService.class
                            );
                    // If this call throws, the task ends here: no event is posted and the cache is
                    // left unchanged.
                    DataResponse<LoginVO> res = service.login(new RegisterBeDto(
                            username,
                            password
                    ));

                    if (res.success()) {
                        CacheUtils.setLoginData(res.getData());
                        CacheUtils.setUserNamePassword(username,
                                password
                        );
                    } else {
                        CacheUtils.exitLogin();
                        LoginNet.loadConfigs();
                    }
                    // The event is posted on both branches. Its tag carries runByWho, so
                    // subscribers can match the result to the caller that started it.
                    AutoLoginEvent event = new AutoLoginEvent()
                            .setSuccess(res.success())
                            .setMsg(res.getMessage());
                    event.tag = runByWho;
                    EventBus.getDefault()
                            .post(event);
                }
        );
    }

    /**
     * Returns true when a check fails and a toast was shown, and false once login has started,
     * which is the opposite sense to checkRegisterInput. Checks run in the order username,
     * password, agreement, and a null or empty string counts as missing.
     */
    public boolean checkLoginInput(String username, String password, int whoCall, CheckBox checkboxIsAgree) {
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(MyApplication.getInstance(), "请输入用户名", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(MyApplication.getInstance(), "请输入密码", Toast.LENGTH_SHORT).show();
            return true;
        }
        if (!checkboxIsAgree.isChecked()) {
            Toast.makeText(MyApplication.getInstance(), "您还未同意并勾选用户协议", Toast.LENGTH_SHORT).show();
            return true;
        }
        autoLogin(username, password, whoCall);
        return false;
    }

    /**
     * Returns true only when every check passes. The confirm field is tested for emptiness before
     * the comparison, and equals is case-sensitive, so "Abc" and "abc" do not match.
     */
    public boolean checkRegisterInput(String username,
                                      String password,
                                      String confirmPassword,
                                      CheckBox checkboxIsAgree) {
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(MyApplication.getInstance(), "请输入用户名", Toast.LENGTH_SHORT).show();
            return false;
        }

        if (TextUtils.isEmpty(password)) {
            Toast.makeText(MyApplication.getInstance(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(MyApplication.getInstance(), "密码不能为空", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!password.equals(confirmPassword)) {
            Toast.makeText(MyApplication.getInstance(), "两次输入的密码不一致", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!checkboxIsAgree.isChecked()) {
            Toast.makeText(MyApplication.getInstance(), "您还未同意并勾选用户协议", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;


    }
}
