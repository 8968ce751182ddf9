package d0;

import android.view.View;

/**
 * Stand-in for an outside library's callback interface kept only under its shrunk name (d0.a_2):
 * it is handed a view in a(View). AppManager implements it.
 */
public interface a_2 {
    void a(View view);
}
