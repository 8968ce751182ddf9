/*
 * Opens the interest picker on a debounced tap. It passes the picker its title in a bundle and
 * shows it through the hosting activity's fragment manager.
 */
package infoedit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.InterestDialogFragment;
import com.cylalia.buzzee.mine.widget.InfoEditInterestsView;

import app.callback3.DebouncedClickListener;

/** A tap on the interests row opens the interest picker. */
public class InterestsClickListener extends DebouncedClickListener {
    public final InfoEditInterestsView view;
    public final Context context;

    public InterestsClickListener(InfoEditInterestsView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onDebouncedClick(View v) {
        Bundle bundle = new Bundle();
        // The title is read from resources on each tap, so it follows the current locale.
        bundle.putString("title", StringUtils.getString(R.string.information_interest_notice_text4));
        InterestDialogFragment fragment = new InterestDialogFragment();
        fragment.setArguments(bundle);
        // The context must be a FragmentActivity, or the cast throws. The tag names the dialog in
        // the fragment manager.
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "InterestDialogFragment");
    }
}
