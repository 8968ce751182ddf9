/*
 * Presenter whose create and pause hooks do nothing; unlike EmptyPresenter, it never unregisters
 * from AppManager.
 */
package app.chat;

import android.os.Bundle;

import mvp.MvpPresenter;

public class PlainPresenter extends MvpPresenter<Object> {
    @Override
    public void onCreate(Bundle bundle) {

    }

    @Override
    public void onPause() {

    }
}
