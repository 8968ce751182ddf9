/*
 * Forwards a click to onDebouncedClick only when at least 500 ms have passed since the last
 * forwarded click.
 */
package app.callback3;

import android.view.View;

//防抖点击事件
public abstract class DebouncedClickListener implements View.OnClickListener {
    public long lastClickTime=0;

    @Override
    public final void onClick(View v) {
        if(System.currentTimeMillis()-lastClickTime>=500){
            onDebouncedClick(v);
            // The timestamp is taken after the callback returns, so the 500 ms window starts when
            // handling ends.
            lastClickTime=System.currentTimeMillis();
        }
    }
    public abstract void onDebouncedClick(View v);
}
