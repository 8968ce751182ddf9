/*
 * Edits the nickname in a single text field. A TextWatcher records the text before each change. It
 * reverts any insertion of two or more characters that BirthdayValidator.isInvalid rejects. It
 * also enables confirm only for non-blank text and updates a counter shown against MAX_LENGTH.
 * initData fills the field from the "content" argument and focuses it, and collectData reads the
 * field back under the NICK_NAME key. isSelfChange marks the watcher's own setText, so that change
 * is neither recorded nor checked.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.view.a_2;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import chat.ui.BirthdayValidator;

import com.blankj.utilcode.util.q_2;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.DialogfragmentNickNameBinding;

import java.util.HashMap;

public class NickNameDialogFragment extends EditInfoDialogFragment {

    public static final int INITIAL_VALUE = 0;

    /**
     * Shown as the limit in the counter label. This class only displays it and does not cut input.
     */
    private static final int MAX_LENGTH = 20;

    public String content = "";

    /**
     * True from the watcher's own setText until the onTextChanged that this setText triggers,
     * which resets it.
     */
    public boolean isSelfChange;

    /**
     * Offset of the pending change, used to slice the inserted text.
     */
    public int selectionStart;

    /**
     * Full text before the pending change, restored when the insertion is rejected.
     */
    public String previousText;

    @Override
    public ViewBinding createBinding() {
        return DialogfragmentNickNameBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        ((DialogfragmentNickNameBinding) binding).inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // The snapshot is skipped during a self change, so previousText keeps the text
                // from before the rejected insertion.
                if (!isSelfChange) {
                    selectionStart = start;
                    previousText = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isSelfChange) {
                    // Reject multi-character insertions that fail validation by restoring the previous text
                    if (count >= 2) {
                        String result = s.subSequence(selectionStart, selectionStart + count).toString();
                        if (BirthdayValidator.isInvalid(result)) {
                            // The flag must be set before setText, because setText runs the
                            // watcher callbacks again synchronously.
                            isSelfChange = true;
                            ((DialogfragmentNickNameBinding) binding).inputEdit.setText(previousText);
                            Editable newEdizable = ((DialogfragmentNickNameBinding) binding).inputEdit.getText();
                            if (newEdizable != null) {
                                // setText moves the cursor back to the start, so it is put at the
                                // end of the restored text.
                                Selection.setSelection(newEdizable, newEdizable.length());
                            }
                        }
                    }
                } else {
                    // This is the pass triggered by the revert, so it only clears the flag.
                    isSelfChange = false;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }
                // Whitespace-only text disables confirm. The counter uses the trimmed length, so "
                // Ann " counts as 3.
                String text = editable.toString().trim();
                if (TextUtils.isEmpty(text)) {
                    setConfirmEnabled(false);
                } else {
                    setConfirmEnabled(true);
                }
                ((DialogfragmentNickNameBinding) binding).titleText.setText(getString(R.string.information_interest_notice_text2, editable.toString().trim().length(), MAX_LENGTH));
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        // The counter shows 0 when no content is passed.
        int length = 0;
        if (getArguments() != null) {
            String mTitle = getArguments().getString("title");
            ((DialogfragmentNickNameBinding) binding).navToolBar.titleText.setText(mTitle);
            content = getArguments().getString("content");
            if (!TextUtils.isEmpty(content)) {
                ((DialogfragmentNickNameBinding) binding).inputEdit.setText(content);
                length = content.length();
            }
        }
        ((DialogfragmentNickNameBinding) binding).titleText.setText(getString(R.string.information_interest_notice_text2, length, MAX_LENGTH));
        //获取焦点
        ((DialogfragmentNickNameBinding) binding).inputEdit.requestFocus();
        q_2.g();
    }

    @Override
    public View getNavView() {
        return ((DialogfragmentNickNameBinding) binding).navToolBar.backIcon;
    }

    @Override
    public HashMap<String, Object> collectData() {
        // If the field has no text object, the argument value (possibly null) is sent instead.
        if (((DialogfragmentNickNameBinding) binding).inputEdit.getText() != null) {
            content = a_2.f(((DialogfragmentNickNameBinding) binding).inputEdit);
        }
        HashMap<String, Object> changedData = new HashMap<>();
        String key = CommonEnum.BasicInfoType.NICK_NAME.getValue();
        changedData.put(key, content);
        return changedData;
    }

    @Override
    public boolean needsSensitiveCheck() {
        return false;
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentNickNameBinding) binding).navToolBar.rightText;
    }
}
