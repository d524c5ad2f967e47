/*
 * Exit confirmation dialog built from the dialog_exit layout. create presets it, and setListener
 * supplies an ExitOkListener. Cancel only dismisses, while confirm runs the no-argument callback
 * and then dismisses.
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
public class DialogExitOk extends AbsBaseCircleDialog {
    /**
     * Use this factory rather than the constructor so the w, r and l calls are made.
     */
    public static DialogExitOk create() {
        DialogExitOk dialogExit = new DialogExitOk();
        dialogExit.w(1f);
        dialogExit.r(1f);
        dialogExit.l(Color.parseColor("#242F3E"));
        return dialogExit;
    }

    public void setListener(ExitOkListener listener) {
        this.listener = listener;
    }

    public ExitOkListener listener;


    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_exit,container,false);
        view.findViewById(R.id.imgNo).setOnClickListener(this::onNoClick);
        view.findViewById(R.id.imgYes).setOnClickListener(this::onYesClick);
        return view;
    }

    private void onNoClick(View view) {
        dismiss();
    }

    private void onYesClick(View view) {
        // setListener must have run first; a null listener makes this tap throw before dismiss is
        // reached.
        listener.callback();
        dismiss();
    }


    public interface ExitOkListener {
        void callback();
    }
}
