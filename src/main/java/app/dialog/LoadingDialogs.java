/*
 * Builds the loading dialog, a looping Lottie animation with a loading caption. Two listeners
 * drive playback: LoadingShowListener starts it on show, and LoadingCancelListener pauses it on
 * cancel after the optional CancelCallback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.R;

public class LoadingDialogs {
    /**
     * 创建loading Dialog
     */
    public static Dialog createLoadingDialog(Context context, CancelCallback cancelCallback) {
        Dialog dialog = new Dialog(context, R.style.LoadingDialog);
        dialog.setContentView(R.layout.dialog_loading);
        LottieAnimationView loading = dialog.findViewById(R.id.loading);
        loading.setImageAssetsFolder("images/");
        loading.loop(true);
        loading.setAnimation("loading_of_love.json");
        TextView tvLoading = dialog.findViewById(R.id.tv_loading);
        tvLoading.setText(f0_2.a(R.string.toast_loading));
        // The back key can cancel the dialog but outside taps cannot, so outside taps never reach
        // the cancel listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener(new LoadingCancelListener(cancelCallback, loading));
        dialog.setOnShowListener(new LoadingShowListener(loading));
        return dialog;
    }

    public interface CancelCallback {
        void onCancel();
    }
}
