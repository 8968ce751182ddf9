/*
 * Touch listener that makes the fragment's nickname editable on any touch, then returns false so
 * the touch is not consumed and the view still handles it as usual.
 */
package app.completeinfo;

import android.view.MotionEvent;
import android.view.View;

import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteBasicInfoFragment;

public final class CompleteInfoTouchListener implements View.OnTouchListener {
    public final CompleteBasicInfoFragment fragment;

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        CompleteBasicInfoFragment basicInfoFragment = this.fragment;
        int defaultIndex = CompleteBasicInfoFragment.DEFAULT_INDEX;
        basicInfoFragment.setNicknameEditable(true);
        return false;
    }

    public CompleteInfoTouchListener(CompleteBasicInfoFragment completeBasicInfoFragment) {
        this.fragment = completeBasicInfoFragment;
    }
}
