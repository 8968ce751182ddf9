/*
 * Contract for supplying a layout resource ID, given a Context to resolve it.
 */
package callbacks;

import android.content.Context;

public interface LayoutProvider {
  int getLayoutResId(Context context);
}
