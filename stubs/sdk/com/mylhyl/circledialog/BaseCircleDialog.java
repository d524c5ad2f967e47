// Stand-in for CircleDialog's BaseCircleDialog (com.mylhyl:circleDialog, not served): the loading dialog that b.e.a.a_2.b_2 shows.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class BaseCircleDialog extends AbsBaseCircleDialog {
    /** Text under the progress indicator. */
    public String text;
    /** 0 shows a horizontal bar, any other value a spinning circle. */
    public int style;
    public boolean canceledOnTouchOutside;

    @Override
    public View createView(Context context, LayoutInflater inflater, ViewGroup container) {
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        ProgressBar bar = style == 0
                ? new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
                : new ProgressBar(context);
        bar.setIndeterminate(true);
        layout.addView(bar, new LinearLayout.LayoutParams(
                style == 0 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.DKGRAY);
        textView.setPadding(0, padding, 0, 0);
        layout.addView(textView);
        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCanceledOnTouchOutside(canceledOnTouchOutside);
    }
}
