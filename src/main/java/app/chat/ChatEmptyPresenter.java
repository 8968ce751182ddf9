/*
 * Presenter with no view work of its own; its one action is unregistering itself from AppManager
 * when detached.
 */
package app.chat;

import android.os.Bundle;

import mvp.MvpPresenter;
import app.permission.AppManager;

public class ChatEmptyPresenter extends MvpPresenter<Object> {

    public ChatEmptyPresenter() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {}

    @Override
    public void onDetach() {
        AppManager.unregister(this);
    }

    @Override
    public void onDestroy() {}
}
