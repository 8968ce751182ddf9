package app.picture.folder;

import android.os.Build;
import android.view.View;

/**
 * Listener that dismisses the popup when the root view is tapped, but only on API levels below
 * 23 (M).
 */
public class LegacyFolderDismissClickListener implements View.OnClickListener
{
    public final AlbumFolderPopup popup;

    public LegacyFolderDismissClickListener(AlbumFolderPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        // On API 23 and above, taps on the root view do nothing here; only the background listener
        // dismisses.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
        {
            popup.dismiss();
        }
    }
}
