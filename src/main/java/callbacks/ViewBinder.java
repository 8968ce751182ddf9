/*
 * Callback contract that receives the root View so an implementer can bind its child views.
 */
package callbacks;

import android.view.View;

public interface ViewBinder {
    void bindView(View rootView);
}
