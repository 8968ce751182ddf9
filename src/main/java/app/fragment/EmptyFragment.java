/*
 * Presenter over Object that overrides onCreate and onDestroy with empty bodies.
 */
package app.fragment;

import mvp.MvpPresenter;

import android.os.Bundle;

public class EmptyFragment extends MvpPresenter<Object> {
    @Override
    public void onDestroy() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }
}
