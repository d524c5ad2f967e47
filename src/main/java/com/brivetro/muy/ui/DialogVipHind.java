/*
 * Membership prompt built from vip_hint_dialog. Its create method makes only the l call, not w or
 * r. Close dismisses the dialog, and the unlock button runs the VipHintListener callback before
 * dismissing.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yingyongduoduo.mynjzs.R;

public class DialogVipHind extends AbsBaseCircleDialog {
    public static DialogVipHind create() {
        DialogVipHind dialog = new DialogVipHind();
        dialog.l(Color.parseColor("#242F3E"));
        return dialog;
    }

    /**
     * Must be called before the unlock button is tapped.
     */
    public void setListener(VipHintListener listener) {
        this.listener = listener;
    }

    public VipHintListener listener;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.vip_hint_dialog,container,false);
        view.findViewById(R.id.imgCloses).setOnClickListener(this::onNoClick);
        view.findViewById(R.id.unlockVip).setOnClickListener(this::onYesClick);
        return view;
    }

    private void onNoClick(View view) {
        dismiss();
    }

    private void onYesClick(View view) {
        // A null listener throws here, so the dialog stays open.
        listener.callback();
        dismiss();
    }


    public interface VipHintListener {
        void callback();
    }
}
