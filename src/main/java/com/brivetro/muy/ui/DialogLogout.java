/*
 * Account-cancellation dialog with a text field. Confirm hands the field's current text to a
 * LogoutListener and dismisses, while cancel just dismisses. create applies the preset settings,
 * and setListener must run before confirm is tapped.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yingyongduoduo.mynjzs.R;

/**
 * 退出登录
 */
public class DialogLogout extends AbsBaseCircleDialog {

    public static DialogLogout create() {
        DialogLogout dialogLogout = new DialogLogout();
        dialogLogout.w(1f);
        dialogLogout.r(1f);
        dialogLogout.l(Color.parseColor("#242F3E"));
        return dialogLogout;
    }

    public void setListener(LogoutListener listener) {
        this.listener = listener;
    }

    public LogoutListener listener;


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_cancel,container,false);
        EditText et = view.findViewById(R.id.et);
        view.findViewById(R.id.imgNo).setOnClickListener(this::onNoClick);
        // The field is cleared each time the view is built, so a recreated dialog starts empty.
        et.setText("");
        // The lambda captures the EditText from this same inflated layout, so confirm reads what
        // is on screen now.
        view.findViewById(R.id.imgYes).setOnClickListener(v->onYesClick(et,v));
        return view;
    }

    private void onNoClick(View view) {
        dismiss();
    }

    private void onYesClick(EditText et,View view) {
        // The text is not checked, so an empty string is passed on as is.
        listener.onConfirm(et.getText().toString());
        dismiss();
    }


    public interface LogoutListener {
        void onConfirm(String content);
    }
}
