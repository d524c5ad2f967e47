// Stand-in for CircleDialog's AbsBaseCircleDialog (com.mylhyl:circleDialog, not served): a DialogFragment that shows createView's view.
package com.mylhyl.circledialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class AbsBaseCircleDialog extends DialogFragment {
    private float width = 0.9f;
    private float height;
    private int backgroundColor = Color.WHITE;

    public abstract View createView(Context context, LayoutInflater inflater, ViewGroup container);

    /** Width as a share of the screen's width. */
    public void w(float width) {
        this.width = width;
    }

    /** Height as a share of the screen's height; 0 (the default) wraps the content. */
    public void r(float height) {
        this.height = height;
    }

    /** Background colour of the dialog's window. */
    public void l(int color) {
        this.backgroundColor = color;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(requireContext(), inflater, container);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        window.setBackgroundDrawable(new ColorDrawable(backgroundColor));
        window.setLayout((int) (metrics.widthPixels * width),
                height > 0 ? (int) (metrics.heightPixels * height) : ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Also safe once the host is gone (BaseActivity.onDestroy dismisses its loading dialog last). */
    @Override
    public void dismiss() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && !manager.isDestroyed()) {
            dismissAllowingStateLoss();
        }
    }
}
