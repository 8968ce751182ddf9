/*
 * Implements ActionCallback with empty success and error handlers, so an action given this
 * callback has its outcome ignored.
 */
package app.dialog;

import callback.ActionCallback;

import com.cylalia.buzzee.common.widget.dialog.OtherHomePageDialog;

/**
 * @Description : HomePage Action
 */
public class EmptyHomePageCallback implements ActionCallback {
    public EmptyHomePageCallback(OtherHomePageDialog dialog) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int code, String msg) {

    }
}
