/*
 * Single-method callback handed the RefreshLayout it concerns, annotated non-null.
 */
package app.smartrefresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public interface RefreshCallback {

    void onRefreshLayout(@NonNull RefreshLayout refreshLayout);
}
