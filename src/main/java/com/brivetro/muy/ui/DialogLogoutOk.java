/*
 * Notice shown after a cancellation request is submitted, built from dialog_cancel_ok through
 * create. Confirm runs the no-argument LogoutOkListener callback and then dismisses; cancel only
 * dismisses.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yingyongduoduo.mynjzs.R;

/**
 * 注销提交成功
 */
public class DialogLogoutOk extends AbsBaseCircleDialog {

    /**
     * Factory that makes the w, r and l calls, which a plain constructor call would skip.
     */
    public static DialogLogoutOk create() {
        DialogLogoutOk dialogLogout = new DialogLogoutOk();
        dialogLogout.w(1f);
        dialogLogout.r(1f);
        dialogLogout.l(Color.parseColor("#242F3E"));
        return dialogLogout;
    }

    public void setListener(LogoutOkListener listener) {
        this.listener = listener;
    }

    public LogoutOkListener listener;


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_cancel_ok,container,false);
        view.findViewById(R.id.imgNo).setOnClickListener(this::onNoClick);
        view.findViewById(R.id.imgYes).setOnClickListener(this::onYesClick);
        return view;
    }

    private void onNoClick(View view) {
        dismiss();
    }

    private void onYesClick(View view) {
        // A listener must be set beforehand, or this tap throws and the dialog stays open.
        listener.callback();
        dismiss();
    }


    public interface LogoutOkListener {
        void callback();
    }
}
