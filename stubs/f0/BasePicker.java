// Stand-in for Android-PickerView's BasePickerView (not served; here under the name the app's code
// uses): puts the picker's layout into the config's decor view, and removes it again.
package f0;

import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import picker.PickerConfig;

public abstract class BasePicker {
    public final PickerConfig config;
    /**
     * Never read: the picker comes and goes without the library's slide animations.
     */
    public boolean animated = true;
    protected final View root;
    private boolean backCancelable = true;

    protected BasePicker(PickerConfig config) {
        this.config = config;
        root = LayoutInflater.from(config.context).inflate(config.layoutRes, config.decorView, false);
        if (config.outSideColor != 0) {
            root.setBackgroundColor(config.outSideColor);
        }
        root.setFocusableInTouchMode(true);
        root.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && backCancelable && isShowing()) {
                dismiss();
                return true;
            }
            return false;
        });
    }

    public void setKeyBackCancelable(boolean cancelable) {
        backCancelable = cancelable;
    }

    public boolean isShowing() {
        return root.getParent() != null;
    }

    public void show() {
        if (!isShowing()) {
            config.decorView.addView(root);
            root.requestFocus();
        }
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) root.getParent()).removeView(root);
            if (config.cancelListener != null) {
                config.cancelListener.onDismiss(this);
            }
        }
    }

    /** Hands the current choice to the config's select listener. */
    public abstract void returnData();
}
