/*
 * Its one method is handed the non-null RefreshLayout involved and returns nothing.
 */
package app.smartrefresh;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 主要针对刷新动作进行监听
 */
public interface RefreshEventListener {

    void onRefreshEvent(@NonNull RefreshLayout refreshLayout);
}
