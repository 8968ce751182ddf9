/*
 * Presenter over Object whose create and destroy hooks do nothing, for pages with no presenter
 * logic.
 */
package app.base.page;

import mvp.MvpPresenter;

import android.os.Bundle;

public class BlankBasePage extends MvpPresenter<Object> {
    @Override
    public void onCreate(Bundle savedState) {

    }

    @Override
    public void onDestroy() {

    }
}
