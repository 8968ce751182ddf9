/*
 * Supplies the ViewGroup layout to use; implementations must not return null.
 */
package ui.contract;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 提供布局.
 * <p>
 */
public interface LayoutProvider {
    @NonNull
    ViewGroup getLayout();
}
