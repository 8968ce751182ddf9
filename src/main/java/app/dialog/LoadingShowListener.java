/*
 * Show listener that starts the loading dialog's Lottie animation each time the dialog is shown;
 * LoadingCancelListener pauses it again on cancel.
 */
package app.dialog;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;

/**
 * @Description : Loading Action
 */
public final class LoadingShowListener implements DialogInterface.OnShowListener {
    public final LottieAnimationView animationView;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        animationView.playAnimation();
    }

    public LoadingShowListener(LottieAnimationView animationView) {
        this.animationView = animationView;
    }
}
