/*
 * Factory contract: given a Context and the owning RefreshLayout, an implementation returns a
 * non-null RefreshFooter.
 */
package app.smartrefresh;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * 配置页脚
 **/
public interface FooterCreator {
    @NonNull
    RefreshFooter createFooter(@NonNull Context context, @NonNull RefreshLayout layout);
}
