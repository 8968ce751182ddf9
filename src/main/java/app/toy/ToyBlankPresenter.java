/*
 * Presenter with no view type whose lifecycle hooks have empty bodies.
 */
package app.toy;

import android.os.Bundle;

import mvp.MvpPresenter;

public class ToyBlankPresenter extends MvpPresenter<Object> {
    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onInit() {
    }
}
