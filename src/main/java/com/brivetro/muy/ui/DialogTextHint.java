/*
 * Plain text notice built from dialog_text_hint through create. Both of its buttons only dismiss
 * it, so it reports nothing back and takes no listener.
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
 * 文字提醒
 */
public class DialogTextHint extends AbsBaseCircleDialog {
    /**
     * Applies the same w, r and l calls as the other factories here, which a bare constructor call
     * would skip.
     */
    public static DialogTextHint create() {
        DialogTextHint dialogTextHint = new DialogTextHint();
        dialogTextHint.w(1f);
        dialogTextHint.r(1f);
        dialogTextHint.l(Color.parseColor("#242F3E"));
        return dialogTextHint;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_text_hint,container,false);
        view.findViewById(R.id.imgNo).setOnClickListener(this::onNoClick);
        view.findViewById(R.id.imgYes).setOnClickListener(this::onYesClick);
        return view;
    }

    private void onNoClick(View view) {
        dismiss();
    }

    /**
     * Confirm behaves exactly like cancel; adding a result would need a listener field like the
     * other dialogs have.
     */
    private void onYesClick(View view) {
        dismiss();
    }
}
