/*
 * Receives a Context and a RefreshLayout; any setup is applied directly to that layout.
 */
package app.smartrefresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 初始化默认配置
 **/
public interface LayoutInitializer {
    void initLayout(@NonNull Context context, @NonNull RefreshLayout layout);
}
