/*
 * Drives the account flows through the real screens against the local ApiServer: registration,
 * login, account deletion and sign-out. Each flow is checked by the latest toast, the name shown
 * on the account tab, the server's user list and the credentials cached by CacheUtils. Two more
 * tests call LoginHelper's input checks directly with a standalone CheckBox. Results arrive after
 * the click returns, so checks go through waitFor, which idles the main looper until the expected
 * state appears.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import app.feature.LoginHelper;

import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.ui.LoginActivity;
import com.brivetro.muy.ui.MainActivity;
import com.brivetro.muy.ui.RegisterActivity;
import com.yingyongduoduo.mynjzs.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

public class AccountTest extends AppTestBase {

    /**
     * Waits up to five seconds until the latest toast has exactly this text; String.valueOf turns
     * a missing toast into "null", so the comparison never throws.
     */
    private static void toast(String text) {
        waitFor(() -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /**
     * Registers on the server directly, logs in through LoginHelper with tag -1, and returns only
     * once the account tab shows the name.
     */
    private static MainActivity signedInAccountPage() {
        MainActivity main = accountPage();
        registerOnServer("ming", "pw1");
        LoginHelper.autoLogin("ming", "pw1", -1);
        waitFor(() -> "ming".equals(main.binding.tvUserName.getText().toString()));
        return main;
    }

    @Test
    public void registerChecksFormThenSignsIn() {
        // "taken" is created first, so the first submit below runs into the duplicate-name reply.
        registerOnServer("taken", "pw0");
        MainActivity main = accountPage();
        // While signed out, tvExitAccount leads to the register screen.
        click(main.binding.tvExitAccount);
        RegisterActivity reg = next(main);
        reg.binding.nameEdit.setText("taken");
        reg.binding.passEdit.setText("pw1");
        reg.binding.pass2Edit.setText("pw1");
        // Each click on httpLayout toggles agreement: this first one ticks it, so the duplicate
        // name is the only reason the submit fails.
        click(reg.binding.httpLayout);
        click(reg.findViewById(R.id.agree));
        toast("用户名已存在");
        reg.binding.nameEdit.setText("ming");
        // The second click unticks the box, so the new name is refused for the missing agreement
        // before any request is made.
        click(reg.binding.httpLayout);
        click(reg.findViewById(R.id.agree));
        toast("您还未同意并勾选用户协议");
        assertFalse(ApiServer.get().hasUser("ming"));
        // The third click ticks it again; the submit then registers, logs in and finishes the
        // register screen.
        click(reg.binding.httpLayout);
        click(reg.findViewById(R.id.agree));
        waitFor(() -> "ming".equals(main.binding.tvUserName.getText().toString()));
        assertTrue(ApiServer.get().hasUser("ming"));
        assertTrue(reg.isFinishing());
        // After registering, the cached credentials hold the new name.
        assertEquals("ming", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void loginCachesUserAndShowsIt() {
        registerOnServer("ming", "pw1");
        MainActivity main = accountPage();
        // While signed out, tvLogout opens the login screen.
        click(main.binding.tvLogout);
        LoginActivity login = next(main);
        // Submitting with every field empty fails on the name first.
        click(login.findViewById(R.id.agree));
        toast("请输入用户名");
        login.binding.nameEdit.setText("ming");
        login.binding.passEdit.setText("wrong");
        // This ticks agreement, and it stays ticked for the corrected retry below.
        click(login.binding.httpLayout);
        click(login.findViewById(R.id.agree));
        toast("用户名或密码错误");
        assertFalse(login.isFinishing());
        // Only the password changes; the name and the ticked box carry over from the failed
        // attempt.
        login.binding.passEdit.setText("pw1");
        click(login.findViewById(R.id.agree));
        waitFor(login::isFinishing);
        waitFor(() -> "ming".equals(main.binding.tvUserName.getText().toString()));
        // A freshly registered account shows the ordinary-user label under its name.
        assertEquals("普通用户", main.binding.tvUserType.getText().toString());
        // The login caches the password alongside the name.
        assertEquals("pw1", CacheUtils.getUserPassword().getPassword());
    }

    @Test
    public void deleteAccountNeedsReasonThenRemovesUser() {
        MainActivity main = signedInAccountPage();
        // When signed in, tvLogout opens the deletion dialog tagged DialogCancel instead of the
        // login screen.
        click(main.binding.tvLogout);
        // Confirming with an empty reason is refused and the account stays on the server.
        click(dialog(main, "DialogCancel").getView().findViewById(R.id.imgYes));
        toast("请输入内容");
        assertTrue(ApiServer.get().hasUser("ming"));
        click(main.binding.tvLogout);
        // The second click shows a new dialog, so it is looked up again by tag.
        View cancel = dialog(main, "DialogCancel").getView();
        ((EditText) cancel.findViewById(R.id.et)).setText("不用了");
        click(cancel.findViewById(R.id.imgYes));
        // A non-empty reason leads to a second confirmation tagged DialogLogoutOk, and only
        // confirming that one deletes the account.
        click(dialog(main, "DialogLogoutOk").getView().findViewById(R.id.imgYes));
        toast("注销成功");
        assertFalse(ApiServer.get().hasUser("ming"));
        // After deletion the account tab falls back to the signed-out label.
        assertEquals("还未登录", main.binding.tvUserName.getText().toString());
    }

    @Test
    public void signOutForgetsUser() {
        MainActivity main = signedInAccountPage();
        // When signed in, tvExitAccount opens a dialog under the same DialogCancel tag; here,
        // confirming signs out without asking for a reason.
        click(main.binding.tvExitAccount);
        click(dialog(main, "DialogCancel").getView().findViewById(R.id.imgYes));
        assertEquals("还未登录", main.binding.tvUserName.getText().toString());
        // tvLogout's label switches back to the login entry.
        assertEquals("登录账户", main.binding.tvLogout.getText().toString());
        // Signing out leaves an empty cached name, not null.
        assertEquals("", CacheUtils.getUserPassword().getUserName());
    }

    @Test
    public void checkLoginInputRejectsWithToastElseStartsLogin() {
        registerOnServer("ming", "pw1");
        LoginHelper helper = new LoginHelper();
        // The box is built on the application context and starts unchecked, so the argument alone
        // decides agreement.
        CheckBox agree = new CheckBox(RuntimeEnvironment.getApplication());
        // checkLoginInput returns true when it rejected the input and showed a toast, and false
        // when it started the login.
        assertTrue(helper.checkLoginInput("", "pw1", -1, agree));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // The checks run in order: name, then password, then agreement.
        assertTrue(helper.checkLoginInput("ming", "", -1, agree));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(helper.checkLoginInput("ming", "pw1", -1, agree));
        assertEquals("您还未同意并勾选用户协议", ShadowToast.getTextOfLatestToast());
        agree.setChecked(true);
        // With all three fine it returns false, and the login completes in the background before
        // the name is cached.
        assertFalse(helper.checkLoginInput("ming", "pw1", -1, agree));
        waitFor(() -> "ming".equals(CacheUtils.getUserPassword().getUserName()));
    }

    @Test
    public void checkRegisterInputAcceptsOnlyFullForm() {
        LoginHelper helper = new LoginHelper();
        CheckBox agree = new CheckBox(RuntimeEnvironment.getApplication());
        // checkRegisterInput has the opposite sense: false rejects the form, true accepts it.
        assertFalse(helper.checkRegisterInput("", "a", "a", agree));
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        // An empty first password and an empty second password give the same message.
        assertFalse(helper.checkRegisterInput("ming", "", "a", agree));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(helper.checkRegisterInput("ming", "a", "", agree));
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Mismatched passwords are caught before agreement is checked.
        assertFalse(helper.checkRegisterInput("ming", "a", "b", agree));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(helper.checkRegisterInput("ming", "a", "a", agree));
        assertEquals("您还未同意并勾选用户协议", ShadowToast.getTextOfLatestToast());
        agree.setChecked(true);
        assertTrue(helper.checkRegisterInput("ming", "a", "a", agree));
        // Accepting the form does not register anyone; the server still has no such user.
        assertFalse(ApiServer.get().hasUser("ming"));
    }
}
