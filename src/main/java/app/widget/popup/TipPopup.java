/*
 * Shows a white TextView in a transparent PopupWindow that takes neither focus nor touches.
 * setTextStyle may restyle the text, and showAt places, animates and removes the popup.
 */
package app.widget.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A floating text ("功德 +1") shown over an anchor: it rises and fades, then dismisses itself.
 */
public class TipPopup extends PopupWindow {
    public TextView textView;

    public TipPopup(Context context, String text) {
        super(context);
        textView = new TextView(context);
        textView.setText(text);
        textView.setTextColor(Color.WHITE);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(false);
        // Because the popup is not touchable, touches on the tip pass through to the window below.
        setTouchable(false);
    }

    public void setTextStyle(String text, int color, int sizeSp) {
        textView.setText(text);
        textView.setTextColor(color);
        // sizeSp is applied in scale-independent pixels, so it follows the user's font size
        // setting.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /**
     * Shows the text centred above the anchor, then moves it up by twice its height over 800 ms
     * while it fades out, and dismisses it.
     */
    public void showAt(View anchor) {
        // Measuring with UNSPECIFIED gives the text's natural size before it is attached, and the
        // position math below needs that size.
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // Example: an anchor at x=100 that is 200 px wide, with text 60 px wide, gives x = 100 +
        // 70 = 170.
        int x = location[0] + (anchor.getWidth() - textView.getMeasuredWidth()) / 2;
        int y = location[1] - textView.getMeasuredHeight();
        int rise = textView.getMeasuredHeight() * 2;
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            textView.setAlpha(1f - f);
            // The -1 width and height keep the current size. With a height of 30, rise is 60, so
            // at f=0.5 the tip sits 30 px above y at half opacity.
            update(x, y - (int) (rise * f), -1, -1);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    dismiss();
                } catch (IllegalArgumentException e) {
                    // the activity's window went first
                }
            }
        });
        animator.start();
    }
}
