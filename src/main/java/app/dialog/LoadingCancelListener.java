/*
 * Cancel listener for the loading dialog. When the dialog is cancelled, it first calls the
 * caller's optional CancelCallback and then pauses the Lottie animation that LoadingShowListener
 * started.
 */
package app.dialog;

import android.content.DialogInterface;

import com.airbnb.lottie.LottieAnimationView;

/**
 * @Description : Loading Action
 */
public final class LoadingCancelListener implements DialogInterface.OnCancelListener {
    public final LoadingDialogs.CancelCallback callback;
    public final LottieAnimationView animationView;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        LoadingDialogs.CancelCallback cancelCallback = callback;
        LottieAnimationView animationViewInternal = animationView;
        // The callback may be null; the animation view may not.
        if (cancelCallback != null) {
            cancelCallback.onCancel();
        }
        animationViewInternal.pauseAnimation();
    }

    public LoadingCancelListener(LoadingDialogs.CancelCallback cancelCallback, LottieAnimationView lottieAnimationView) {
        this.callback = cancelCallback;
        this.animationView = lottieAnimationView;
    }
}
