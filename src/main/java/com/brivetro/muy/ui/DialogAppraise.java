/*
 * Rating prompt dialog built from the vip_appraise layout. Each of its three buttons reports a
 * choice to the public listener field and then dismisses: decline and close both report 0, and
 * accept reports 1.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yingyongduoduo.mynjzs.R;

public class DialogAppraise extends AbsBaseCircleDialog {
    /**
     * Must be assigned before any button is tapped, because every click calls it with no null
     * check.
     */
    public AppraiseListener listener;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.vip_appraise, container, false);
        view.findViewById(R.id.no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAppraise(0);
                DialogAppraise.this.dismiss();
            }
        });
        view.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAppraise(1);
                DialogAppraise.this.dismiss();
            }
        });
        view.findViewById(R.id.imgCloses).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing counts as a decline, so the listener cannot tell it apart from the no
                // button.
                listener.onAppraise(0);
                DialogAppraise.this.dismiss();
            }
        });
        return view;
    }

    /**
     * Callback for the user's answer, where type is 1 for accept and 0 for decline or close.
     */
    public interface AppraiseListener{
        void onAppraise(int type);
    }
}
