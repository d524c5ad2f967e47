/*
 * Assembles the consent text in the constructor, marks the two agreement titles as links through
 * link, and wires both buttons to the listener field. Nothing reads the listener until a button is
 * tapped, so it can be set after construction, as long as that happens before the user taps.
 */
package app.vip.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivetro.muy.ui.HttpPrivacy5Activity;
import com.yingyongduoduo.mynjzs.R;

/**
 * First-run privacy consent. The text links the user agreement (type 1) and the privacy policy
 * (type 2); agree and disagree dismiss the dialog and report to the listener set with setListener.
 */
public class PrivacyDialog extends Dialog {
    /**
     * Null until setListener is called. Both click handlers call it without a check, so a tap
     * before setListener throws NullPointerException.
     */
    public PrivacyListener listener;

    public PrivacyDialog(@NonNull Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_privacy);
        // Only the two buttons close it.
        setCancelable(false);
        String body = "欢迎使用" + activity.getString(R.string.app_name) + "！在使用前，请您仔细阅读《用户协议》和《隐私政策》，"
                + "了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述协议。";
        SpannableString text = new SpannableString(body);
        link(text, body, "《用户协议》", 1);
        link(text, body, "《隐私政策》", 2);
        TextView textView = findViewById(R.id.privacyText);
        textView.setText(text);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        findViewById(R.id.btnAgree).setOnClickListener(v -> {
            // Dismisses first, so the listener runs with the dialog already closed.
            dismiss();
            listener.onAgree();
        });
        findViewById(R.id.btnDisagree).setOnClickListener(v -> {
            dismiss();
            listener.onDisagree();
        });
    }

    private void link(SpannableString text, String body, String name, int type) {
        // Finds the first occurrence. The name must appear in body, because a start of -1 would
        // make setSpan throw. For the six-character 《用户协议》 the span covers start to start + 6.
        int start = body.indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                HttpPrivacy5Activity.start(getContext(), type);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setListener(PrivacyListener listener) {
        this.listener = listener;
    }

    public interface PrivacyListener {
        void onAgree();

        void onDisagree();
    }
}
