package app.picture.folder;

import android.view.View;

/** Listener that dismisses the popup when the background view is tapped. */
public class FolderDismissClickListener implements View.OnClickListener
{
    /**
     * Called by onClick; it is the popup's own dismiss(), so repeated taps while a dismiss is
     * pending are ignored.
     */
    public final AlbumFolderPopup popup;

    public FolderDismissClickListener(AlbumFolderPopup popup)
    {
        this.popup = popup;
    }

    @Override
    public void onClick(View v)
    {
        popup.dismiss();
    }
}
