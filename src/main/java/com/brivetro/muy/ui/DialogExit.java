/*
 * Exit confirmation dialog. create builds an instance with preset settings and the caller sets an
 * ExitListener. createView wires the layout's two buttons so that cancel only dismisses, while
 * confirm notifies the listener and then dismisses.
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
 * 确认退出对话框
 */
public class DialogExit extends AbsBaseCircleDialog {
    /**
     * Use this instead of the constructor so the w, r and l settings are applied; a bare instance
     * skips them.
     */
    public static DialogExit create() {
        DialogExit dialogExit = new DialogExit();
        dialogExit.w(1f);
        dialogExit.r(1f);
        dialogExit.l(Color.parseColor("#242F3E"));
        return dialogExit;
    }

    public void setListener(ExitListener listener) {
        this.listener = listener;
    }

    public ExitListener listener;


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_exit2,container,false);
        view.findViewById(R.id.imgNo).setOnClickListener(this::onNoClick);
        view.findViewById(R.id.imgYes).setOnClickListener(this::onYesClick);
        return view;
    }

    private void onNoClick(View view) {
        dismiss();
    }

    private void onYesClick(View view) {
        // The argument is always the constant "1". A listener must be set before this click, or
        // the call throws a NullPointerException.
        listener.onConfirm("1");
        dismiss();
    }


    public interface ExitListener {
        void onConfirm(String str);
    }
}
