/*
 * A full-width drop-down popup that lists media folders in a RecyclerView. setFolders copies the
 * list into the adapter and caps the list height when there are more than eight folders.
 * showAsDropDown will not open with no folders; it fades in the background, rotates the picker's
 * arrow and marks each folder that holds a currently selected media item. dismiss clears the
 * background, rotates the arrow back and defers the real dismissal to a post on the background
 * view, using isDismissing to ignore repeated calls in the meantime.
 */
package app.picture.folder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import app.media.picker.SelectedMediaCache;
import app.preview.PreviewFragmentHolder;
import app.toast.DensityUtil;

import chat.ui.BirthdayValidator;

import com.luck.picture.lib.PictureSelectorFragment;
import com.luck.picture.lib.R;
import com.luck.picture.lib.adapter.PictureAlbumAdapter;
import com.luck.picture.lib.decoration.WrapContentLinearLayoutManager;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AlbumFolderPopup extends PopupWindow
{
    /**
     * When set, it must be a PreviewFragmentHolder, because show and dismiss cast it to reach the
     * selector fragment.
     */
    public FolderSelectListener folderListener;
    /**
     * The maximum list height before the folder list becomes scrollable. Computed in the
     * constructor as 0.6 of the screen height.
     */
    public int maxListHeight;
    public final Context context;
    public RecyclerView folderList;
    /**
     * Dimmed backdrop; tapping it dismisses the popup, its alpha is animated in on show and reset
     * to zero on dismiss.
     */
    public View rootViewBg;
    public PictureAlbumAdapter folderAdapter;
    /**
     * A flag to indicate if you are dismissing
     */
    public boolean isDismissing = false;

    public AlbumFolderPopup(Context context)
    {
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.ps_window_folder, null);
        setContentView(contentView);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.PictureThemeWindowStyle);
        setFocusable(true);
        setOutsideTouchable(true);
        update();

        // Example: on a 2000-pixel-high screen the cap is 1200 pixels.
        maxListHeight = (int) (DensityUtil.getScreenHeight(context) * 0.6);
        folderList = getContentView().findViewById(R.id.folder_list);
        rootViewBg = getContentView().findViewById(R.id.rootViewBg);
        folderList.setLayoutManager(new WrapContentLinearLayoutManager(context));
        folderAdapter = new PictureAlbumAdapter();
        folderList.setAdapter(folderAdapter);

        // Tapping the backdrop always dismisses; tapping the root dismisses only below API 23,
        // through LegacyFolderDismissClickListener.
        rootViewBg.setOnClickListener(new FolderDismissClickListener(this));
        getContentView().findViewById(R.id.rootView).setOnClickListener(new LegacyFolderDismissClickListener(this));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFolders(List<LocalMediaFolder> folders)
    {
        Objects.requireNonNull(folderAdapter);
        // A copy is stored, so later changes to the caller's list do not reach the adapter.
        folderAdapter.a = new ArrayList<LocalMediaFolder>(folders);
        folderAdapter.notifyDataSetChanged();
        // Example: nine folders fix the height at maxListHeight so the list scrolls; eight or
        // fewer let it wrap its content.
        folderList.getLayoutParams().height =
                folders.size() > 8 ? maxListHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public List<LocalMediaFolder> getFolders()
    {
        return folderAdapter.a();
    }

    public LocalMediaFolder getFolder(int position)
    {
        // Returns null for an empty list or a position at or past the end.
        return folderAdapter.a().size() > 0 && position < folderAdapter.a().size() ?
                folderAdapter.a().get(position) : null;
    }

    @Override
    public void dismiss()
    {
        // A second dismiss while the deferred one is pending returns here, so super.dismiss runs
        // once.
        if (isDismissing)
        {
            return;
        }
        rootViewBg.setAlpha(0f);
        if (folderListener != null)
        {
            PictureSelectorFragment fragment = ((PreviewFragmentHolder) folderListener).fragment;
            // The arrow is rotated back only when the fragment's q0 flag is false.
            if (!fragment.d.q0)
            {
                BirthdayValidator.rotateArrow(fragment.n.getImageArrow(), false);
            }
        }
        isDismissing = true;
        // The real dismissal is posted to the backdrop's message queue, so it runs after this call
        // returns; isDismissing is cleared only then.
        rootViewBg.post(new Runnable()
        {
            @Override
            public void run()
            {
                AlbumFolderPopup.super.dismiss();
                isDismissing = false;
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor)
    {
        // An absent or empty folder list keeps the popup closed.
        if (getFolders() == null || getFolders().size() == 0)
        {
            return;
        }
        // On API 24 the popup is placed by hand just below the anchor, using its window
        // coordinates, instead of calling showAsDropDown.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N)
        {
            int[] location = new int[2];
            anchor.getLocationInWindow(location);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, location[1] + anchor.getHeight());
        }
        else
        {
            super.showAsDropDown(anchor);
        }
        // Cleared on every show so that the next dismiss is not ignored.
        isDismissing = false;
        if (folderListener != null)
        {
            PictureSelectorFragment fragment = ((PreviewFragmentHolder) folderListener).fragment;
            if (!fragment.d.q0)
            {
                BirthdayValidator.rotateArrow(fragment.n.getImageArrow(), true);
            }
        }
        // The backdrop fades in over 250 ms after a 250 ms delay.
        rootViewBg.animate().alpha(1f).setDuration(250).setStartDelay(250).start();
        List<LocalMediaFolder> data = folderAdapter.a();
        for (int i = 0; i < data.size(); i++)
        {
            LocalMediaFolder folder = data.get(i);
            // The flag is recomputed from scratch on every show.
            folder.f = false;
            folderAdapter.notifyItemChanged(i);
            for (int j = 0; j < SelectedMediaCache.getSelectedCount(); j++)
            {
                LocalMedia media = SelectedMediaCache.getSelectedMedias().get(j);
                // A folder is marked if any selected item's parent folder name matches its name,
                // or if its id is -1; the id -1 case matches as soon as at least one item is
                // selected.
                if (TextUtils.equals(folder.b(), media.getParentFolderName()) || folder.a == -1L)
                {
                    folder.f = true;
                    folderAdapter.notifyItemChanged(i);
                    // One match is enough, so the remaining selected items are skipped.
                    break;
                }
            }
        }
    }

    /** Listener for the popup's show and dismiss events. */
    public interface FolderSelectListener
    {
    }
}
