package app.smartrefresh;

import androidx.annotation.NonNull;

import app.refreshapi.RefreshLayout;

public interface RefreshCallback {

    /**
     * Receives the layout that triggered the callback; the argument is never null.
     */
    void onRefreshLayout(@NonNull RefreshLayout refreshLayout);
}
