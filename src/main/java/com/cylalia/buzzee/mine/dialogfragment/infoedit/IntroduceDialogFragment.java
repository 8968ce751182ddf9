/*
 * Edits a free-text self-introduction. initView fills the input from the "content" argument, shows
 * a "length of 500" counter, focuses the field and opens the keyboard, and a TextWatcher keeps the
 * counter current. Before saving, needsSensitiveCheck reloads the text into content and reports
 * whether it contains a sensitive word. collectData reloads it again and returns it under the
 * DESCRIPTION key. Cancelling hides the keyboard first.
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.manager.SensitiveWordManager;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentIntroduceBinding;

import java.util.HashMap;

public class IntroduceDialogFragment extends EditInfoDialogFragment {

    public static final int DEFAULT_INDEX = 0;
    /**
     * Latest text, reloaded from the input in needsSensitiveCheck and collectData rather than by
     * the watcher; it becomes null if the "content" argument is absent.
     */
    public String content = "";

    @Override
    public View getNavView() {
        return ((DialogfragmentIntroduceBinding) binding).navToolBar.backIcon;
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentIntroduceBinding) binding).navToolBar.rightText;
    }

    @Override
    public boolean needsSensitiveCheck() {
        // If the field returns no text, the previously stored content is what gets checked.
        if (((DialogfragmentIntroduceBinding) binding).inputEdit.getText() != null) {
            content = a_2.f(((DialogfragmentIntroduceBinding) binding).inputEdit);
        }

        return SensitiveWordManager.getInstance().containsSensitiveWord(content);
    }

    @Override
    public void initListener() {
        ((DialogfragmentIntroduceBinding) binding).inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null)
                    return;
                ((DialogfragmentIntroduceBinding) binding).titleText.setText(getString(R.string.information_interest_notice_text2, s.length(), 500));

            }
        });
    }

    @Override
    public ViewBinding createBinding() {
        return DialogfragmentIntroduceBinding.bind(getLayoutInflater().inflate(R.layout.dialogfragment_introduce, null, false));
    }

    @Override
    public void initView() {
        super.initView();
        // Overrides the inherited corner radius for this dialog.
        cornerRadius = 1f;

        // The counter starts at 0 when there is no argument or the content is empty.
        int inputLen = 0;
        if (getArguments() != null){
            String title = getArguments().getString("title");
            ((DialogfragmentIntroduceBinding) binding).navToolBar.titleText.setText(title);
            content = getArguments().getString("content");
            if (!TextUtils.isEmpty(content)) {
                ((DialogfragmentIntroduceBinding) binding).inputEdit.setText(content);
                inputLen = content.length();
            }
        }
        ((DialogfragmentIntroduceBinding) binding).titleText.setText(getString(R.string.information_interest_notice_text2, inputLen, 500));
        ((DialogfragmentIntroduceBinding) binding).inputEdit.requestFocus();
        KeyboardUtils.showSoftInput();
    }

    @Override
    public HashMap<String, Object> collectData() {
        if (((DialogfragmentIntroduceBinding) binding).inputEdit.getText() != null) {
            content = a_2.f(((DialogfragmentIntroduceBinding) binding).inputEdit);
        }

        HashMap<String, Object> params = new HashMap<>();
        // The key comes from CommonEnum, so the server sees the description field name.
        params.put(CommonEnum.BasicInfoType.DESCRIPTION.getValue(), content);

        return params;
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // The guard checks the activity window, but the keyboard is hidden from the dialog's own
        // window decor view.
        if (getActivity() != null && getActivity().getWindow() != null) {
            KeyboardUtils.hideSoftInput(getDialog().getWindow().getDecorView());
            KeyboardUtils.fixSoftInputLeaks(getActivity().getWindow());
        }

        LogUtils.a("InfoEdit", " onCancel() ");
        // Called after the keyboard cleanup, so it runs while the dialog window still exists.
        super.onCancel(dialog);
    }
}
