/*
 * Reset confirmation dialog. Callers pick a listener and mode through one of two setters before
 * showing it. createView reads mode and isBeads once, when the view is built, to choose the prompt
 * text, and confirm sends "1" to the listener before dismissing.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mylhyl.circledialog.AbsBaseCircleDialog;
import com.yingyongduoduo.mynjzs.R;

/**
 * 重置所有
 */
public class DialogReset extends AbsBaseCircleDialog {

    public static DialogReset create() {
        DialogReset dialogReset = new DialogReset();
        dialogReset.w(1f);
        dialogReset.r(1f);
        dialogReset.l(Color.parseColor("#242F3E"));
        return dialogReset;
    }

    /**
     * Leaves isBeads untouched, so a true value from an earlier setListenerWithMode call still
     * applies.
     */
    public void setListener(ResetListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    public ResetListener listener;

    /**
     * Only the value 1 changes the prompt; any other value keeps the layout's default text.
     */
    public int mode;

    /**
     * Read only when mode is 1, where it selects which of the two fixed prompts is shown.
     */
    public boolean isBeads;

    public void setListenerWithMode(ResetListener listener, int mode, boolean isBeads) {
        this.listener = listener;
        this.mode = mode;
        this.isBeads = isBeads;
    }

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_reset,container,false);
        view.findViewById(R.id.imgNo).setOnClickListener(this::onNoClick);
        view.findViewById(R.id.imgYes).setOnClickListener(this::onYesClick);
        // Example: mode 1 with isBeads true shows the first prompt, mode 1 with false shows the
        // second, and mode 0 shows neither. Changing mode after the view exists does not update
        // the text.
        if(mode==1) {
            TextView tv = view.findViewById(R.id.tv);
            if(isBeads)
                tv.setText("将清空念珠所有设置？");
            else
                tv.setText("将清空木鱼所有设置？");
        }
        return view;
    }

    private void onNoClick(View view) {
        dismiss();
    }

    private void onYesClick(View view) {
        // The argument is always "1", and a listener must already be set or this throws.
        listener.onConfirm("1");
        dismiss();
    }


    public interface ResetListener {
        void onConfirm(String str);
    }
}
