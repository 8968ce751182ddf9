package mvp;

import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Presenter of one screen: the screen attaches itself as the view when it creates the presenter and
 * detaches on destroy; the lifecycle hooks follow the screen's.
 */
public abstract class MvpPresenter<V> {
    /**
     * Weak, so the presenter does not keep a destroyed screen alive.
     */
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        // A second attach replaces the earlier view.
        viewRef = new WeakReference<>(view);
    }

    /**
     * Calls onDetach even when no view was ever attached.
     */
    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
        onDetach();
    }

    /**
     * Null after detach or once the screen is collected; check before using it.
     */
    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }

    public boolean isViewAttached() {
        return getView() != null;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onInit() {
    }

    /** The presenter's first load of its data (the Messages tab's contacts). */
    public void loadInitialData() {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }
}
