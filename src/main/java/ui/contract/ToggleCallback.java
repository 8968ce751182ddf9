/*
 * A ControlCallback that receives the new toggled state through onToggle and answers with a
 * boolean.
 */
package ui.contract;

import androidx.annotation.RestrictTo;

/**
 * 具备切换状态的接口实现.
 * <p>
 */
public interface ToggleCallback extends ControlCallback {
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    boolean onToggle(boolean toggled);
}
