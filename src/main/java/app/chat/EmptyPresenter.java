/*
 * Presenter whose lifecycle hooks do nothing except unregister from AppManager in onDestroy.
 */
package app.chat;

import android.os.Bundle;

import app.permission.AppManager;
import mvp.MvpPresenter;

public class EmptyPresenter extends MvpPresenter<Object> {
    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        AppManager.unregister(this);
    }
}
