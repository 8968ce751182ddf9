/*
 * Debounced click handler that only posts a sticky ToyEvent.ShowToyLinkDialogEvent through
 * AppManager; the entrance view passed in is never stored.
 */
package app.chat.action;

import android.view.View;

import app.permission.AppManager;
import app.callback3.DebouncedClickListener;
import com.cylalia.buzzee.appmessage.widget.ToyLinkEntranceView;
import com.cylalia.buzzee.wear_data.toy.event.ToyEvent;

public class ToyLinkEntranceClickListener extends DebouncedClickListener {
    public ToyLinkEntranceClickListener(ToyLinkEntranceView view) {
        super();
    }


    @Override
    public void onDebouncedClick(View v)
    {
        // 广播给页面,显示
        AppManager.postStickyEvent(new ToyEvent.ShowToyLinkDialogEvent());
    }

}
