/*
 * Opens the introduction editor on a debounced tap. It passes the editor a title and the row's
 * current text in a bundle, then shows it through the hosting activity's fragment manager.
 */
package infoedit;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.dialogfragment.infoedit.IntroduceDialogFragment;
import com.cylalia.buzzee.mine.widget.InfoEditIntroductionView;

import app.callback3.DebouncedClickListener;

/** A tap on the introduction row opens its editor with the text the row shows. */
public class IntroductionClickListener extends DebouncedClickListener {
    public final InfoEditIntroductionView view;
    public final Context context;

    public IntroductionClickListener(InfoEditIntroductionView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onDebouncedClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("title", StringUtils.getString(R.string.me_info_edit_text4));
        // The editor starts from whatever the row holds at tap time. A null content is stored as
        // null in the bundle.
        bundle.putString("content", view.content);
        IntroduceDialogFragment fragment = new IntroduceDialogFragment();
        fragment.setArguments(bundle);
        // The cast throws unless the context is a FragmentActivity.
        fragment.show(((FragmentActivity) context).getSupportFragmentManager(), "IntroduceDialogFragment");
    }
}
