/*
 * Edits a single school or work text entry in a dialog. initData reads a title and any existing
 * content from the arguments, picks infoType by matching the title against two string resources,
 * prefills the input and shows a length counter. initView keeps that counter current on every
 * edit. collectData later reads the input back into content and returns it keyed by infoType, so
 * both fields carry state from initData to collectData. onCancel passes the input and the activity
 * window to two q_2 helpers before the parent's cancel handling runs.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.view.a_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.q_2;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentWorkBinding;

import java.util.HashMap;

public class WorkDialogFragment extends EditInfoDialogFragment {
    /**
     * Counter value shown when no content argument is given, so an empty field starts as 0 against
     * 40.
     */
    public static final int INITIAL_LENGTH = 0;
    public String content = "";
    /**
     * Stays empty when the title matches neither resource, and collectData then uses the empty
     * string as its map key.
     */
    public String infoType = "";

    @Override
    public boolean needsSensitiveCheck() {
        return false;
    }

    @Override
    public void initView() {
        ((DialogfragmentWorkBinding) binding).inputEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                // Redraws the counter from the edited text's length, e.g. typing a fifth character
                // shows 5 alongside 40.
                @Override
                public void afterTextChanged(Editable s) {
                    if(s == null) return;

                    ((DialogfragmentWorkBinding) binding).titleText.setText(getString(R.string.information_interest_notice_text2, s.length(), 40));
                }
            }
        );
    }

    @Override
    public void initData() {
        super.initData();
        int len = INITIAL_LENGTH;
        if (getArguments() != null) {
            // The same title drives the toolbar text, the input hint and the choice of infoType
            // below.
            String title = getArguments().getString("title");
            ((DialogfragmentWorkBinding) binding).navToolBar.titleText.setText(title);
            ((DialogfragmentWorkBinding) binding).inputEdit.setHint(title);
            // The match is against the displayed text, so the caller's title must equal the
            // resource string exactly for a type to be chosen.
            if(title.equals(f0_2.a(R.string.me_info_text3))) //school
                infoType = CommonEnum.BasicInfoType.SCHOOL.getValue();
            else if(title.equals(f0_2.a(R.string.me_info_text4))) // work
                infoType = CommonEnum.BasicInfoType.WORK.getValue();

            content = getArguments().getString("content");
            if(!TextUtils.isEmpty(content)) {
                ((DialogfragmentWorkBinding) binding).inputEdit.setText(content);
                // Starts the counter at the prefilled length, e.g. 12 for a 12-character value,
                // instead of 0.
                len = content.length();
            }
        }

        ((DialogfragmentWorkBinding) binding).titleText.setText(getString(R.string.information_interest_notice_text2, len, 40));
        ((DialogfragmentWorkBinding) binding).inputEdit.requestFocus();
        q_2.g();

    }

    @Override
    public View getNavView() {
        return ((DialogfragmentWorkBinding) binding).navToolBar.backIcon;
    }

    @Override
    public HashMap<String, Object> collectData() {
        // content is refreshed only when the input returns an Editable; otherwise the argument
        // value stored in initData is returned.
        if(((DialogfragmentWorkBinding) binding).inputEdit.getText() != null) {
            content = a_2.f(((DialogfragmentWorkBinding) binding).inputEdit);
        }
        HashMap<String, Object> map = new HashMap<>();
        // The map always holds exactly one entry, keyed by the type chosen in initData.
        map.put(infoType, content);
        return map;
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentWorkBinding) binding).navToolBar.rightText;
    }

    @Override
    public ViewBinding createBinding() {
        return DialogfragmentWorkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Both helper calls are skipped when the fragment has no activity or window, but cancel
        // handling still proceeds.
        if( getActivity() != null && getActivity().getWindow() != null ) {
            q_2.c(((DialogfragmentWorkBinding) binding).inputEdit);
            q_2.i(getActivity().getWindow());
        }
        LogUtils.v("InfoEdit", " onCancel() ");
        super.onCancel(dialog);
    }
}
