// Stand-in for CircleDialog's dialog builder (com.mylhyl:circleDialog, not served), as BaseActivity.showLoading uses it.
package b.e.a.a_2;

import androidx.fragment.app.FragmentManager;

import com.mylhyl.circledialog.BaseCircleDialog;

public class b_2 {
    private float width = 0.9f;
    private boolean canceledOnTouchOutside = true;
    private boolean cancelable = true;
    private String progressText;
    private int progressStyle;

    /** Width as a share of the screen's width. */
    public void h(float width) {
        this.width = width;
    }

    /** Whether a touch outside the dialog cancels it. */
    public void d(boolean cancel) {
        this.canceledOnTouchOutside = cancel;
    }

    /** Whether Back cancels the dialog. */
    public void c(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Text under the progress indicator. */
    public void f(String text) {
        this.progressText = text;
    }

    /** 0 a horizontal bar, any other value a spinning circle. */
    public void e(int style) {
        this.progressStyle = style;
    }

    /** Builds the progress dialog, shows it and returns it. */
    public BaseCircleDialog i(FragmentManager manager) {
        BaseCircleDialog dialog = new BaseCircleDialog();
        dialog.w(width);
        dialog.setCancelable(cancelable);
        dialog.canceledOnTouchOutside = canceledOnTouchOutside;
        dialog.text = progressText;
        dialog.style = progressStyle;
        dialog.show(manager, "BaseCircleDialog");
        return dialog;
    }
}
