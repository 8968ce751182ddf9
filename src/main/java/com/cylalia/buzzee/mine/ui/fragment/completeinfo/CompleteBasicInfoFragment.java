/*
 * Collects a nickname and a birthday during profile completion, checks both, and saves them into
 * the shared user session. The birthday is typed into an eight-cell code view as MMDDYYYY, and the
 * nickname goes into a text field limited to 20 characters. Each change to either input calls
 * validateInput, which checks the date first and enables the Next label only when both inputs
 * pass. A click on Next writes the nickname and a YYYY-MM-DD birthday into the session's
 * UserInfoBean and posts a sticky event. initView reads the stored values back, turning YYYY-MM-DD
 * into MMDDYYYY for the code view.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.TextKeyListener;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.f0_2;
import com.blankj.utilcode.util.f_2;
import com.blankj.utilcode.util.l0_2;
import com.blankj.utilcode.util.q_2;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.common.widget.VerificationCodeView;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.databinding.FragmentCompleteBasicInfoBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.callback3.DebouncedClickListener;
import app.completeinfo.CompleteInfoTouchListener;
import app.permission.AppManager;
import provider.FragmentParamsProvider;
import app.chat3.ActionLogger;
import chat.ui.BirthdayValidator;

public class CompleteBasicInfoFragment extends BaseFragment implements FragmentParamsProvider {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Either empty or the eight MMDDYYYY digits; validatePickerInput and the Next handler cut
     * fixed substrings from it, so no other lengths are expected.
     */
    public String birthday;
    public String nickname;

    /**
     * Set just before the text watcher restores rejected input, so that the restore's own
     * callbacks neither record a new snapshot nor check the text again.
     */
    public boolean ignoreTextChange;
    /**
     * Text and insert position captured in beforeTextChanged, used to find the inserted run and to
     * roll it back.
     */
    public String textBeforeChange;
    public int changeStart;

    @Override
    public ViewBinding createBinding() {
        return FragmentCompleteBasicInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onTextChange(View view, String content) {
                // Only a whole MMDDYYYY code is a birthday; a partial one clears it.
                birthday = content.length() == 8 ? content : "";
                // Checking again on each code change keeps the Next label's enabled state in step
                // with the birthday.
                validateInput();
            }
        });
        ((FragmentCompleteBasicInfoBinding) binding).fifthLabel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // The nickname is read from the field at click time, so the saved value matches
                // what is on screen.
                if (((FragmentCompleteBasicInfoBinding) binding).inputEdit.getText() != null) {
                    nickname = ((FragmentCompleteBasicInfoBinding) binding).inputEdit.getText().toString();
                }
                // With no nickname a toast is shown and nothing is saved or posted.
                if (TextUtils.isEmpty(nickname)) {
                    ToastUtils.showShort(f0_2.a(R.string.information_basic_toast1));
                    return;
                }
                UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
                userInfoBean.setNickname(nickname);
                String birthdayFormat = "";
                // Digits are reordered, for example "07041990" becomes "1990-07-04"; an incomplete
                // code saves an empty birthday.
                if (!ObjectUtils.isEmpty(birthday) && birthday.length() == 8) {
                    String month = String.copyValueOf(birthday.toCharArray(), 0, 2);
                    String day = String.copyValueOf(birthday.toCharArray(), 2, 2);
                    String year = String.copyValueOf(birthday.toCharArray(), 4, 4);
                    birthdayFormat = year + "-" + month + "-" + day;
                    LogUtils.d("InfoComplete", " birthdayFormat " + birthdayFormat);
                }
                userInfoBean.setBirthday(birthdayFormat);
                WearData.getInstance().getUserSession().setUserInfoBean(userInfoBean);
                // Sticky, so a subscriber that registers after this post still receives the move
                // to the next step.
                AppManager.postStickyEvent(new LoginEvent.InfoCompleteNextOrBackEvent(true));
            }
        });
        ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setOnTouchListener(new CompleteInfoTouchListener(this));
        ((FragmentCompleteBasicInfoBinding) binding).inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // While a restore is running, the snapshot from before the rejected insert is
                // kept.
                if (!ignoreTextChange) {
                    changeStart = start;
                    textBeforeChange = s.toString();
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This is the callback fired by the restoring setText; clearing the flag here
                // makes the next real edit checked again.
                if (ignoreTextChange) {
                    ignoreTextChange = false;
                } else if (count >= 2) {
                    // For example, pasting "ab" at position 3 gives changeStart 3 and count 2, so
                    // characters 3 to 4 are checked.
                    String insertedText = s.subSequence(changeStart, changeStart + count).toString();
                    if (BirthdayValidator.isInvalid(insertedText)) {
                        // The flag must be set before setText, because setText calls this watcher
                        // again at once.
                        ignoreTextChange = true;
                        ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setText(textBeforeChange);
                        // 確保游標在整個文字setText時移動到後面
                        Editable editable = ((FragmentCompleteBasicInfoBinding) binding).inputEdit.getText();
                        if (editable != null) {
                            Selection.setSelection(editable, editable.length());
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null) {
                    return;
                }
                final int length = s.length();
                // Every change moves the cursor to the end, so the caret is always placed after
                // the last character.
                Selection.setSelection(s, length);
                nickname = s.toString();
                ((FragmentCompleteBasicInfoBinding) binding).fourthLabel.setText(getString(R.string.information_interest_notice_text2, length, 20));
                // The counter label shows the current length out of 20, and validation runs again.
                validateInput();
            }
        });

        // With no host activity the root tap listener is never installed.
        if (getActivity() == null) {
            return;
        }
        ((FragmentCompleteBasicInfoBinding) binding).rootLayout.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                q_2.b(getActivity());
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initView() {
        String resultNickname = "";
        String resultBirthday = "";
        UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
        // A missing stored nickname becomes empty, so the field and the length count start at
        // zero.
        if (userInfoBean.getNickname() == null) {
            resultNickname = "";
        } else {
            resultNickname = userInfoBean.getNickname();
        }
        String originBirthday = userInfoBean.getBirthday();
        if (!ObjectUtils.isEmpty(originBirthday)) {
            // A stored "1990-07-04" splits into three parts and becomes "07041990"; any other
            // shape leaves the birthday empty.
            String[] spitBirth = originBirthday.split("-");
            if (spitBirth.length == 3) {
                //判斷是否有切分成功
                String birthdayFormat = spitBirth[1] + spitBirth[2] + spitBirth[0];
                resultBirthday = birthdayFormat;
            }
        }
        nickname = resultNickname;
        birthday = resultBirthday;

        ((FragmentCompleteBasicInfoBinding) binding).thirdLabel.setText(f0_2.a(R.string.information_basic_notice_text1));
        ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setHint(f0_2.a(R.string.information_basic_notice_text2));
        ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setText(nickname);
        int length = 0;
        if (!TextUtils.isEmpty(nickname)) {
            length = nickname.length();
        }
        ((FragmentCompleteBasicInfoBinding) binding).fourthLabel.setText(getString(R.string.information_interest_notice_text2, length, 20));
        ((FragmentCompleteBasicInfoBinding) binding).secondLabel.setText(f0_2.a(R.string.information_basic_notice_text5));
        ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setText(f0_2.a(R.string.information_basic_notice_text9));
        ((FragmentCompleteBasicInfoBinding) binding).fifthLabel.setText(f0_2.a(R.string.information_basic_button1));
        // Starts disabled; validateInput below turns it on only if the restored values pass.
        setNextButtonEnabled(false);
        if (!TextUtils.isEmpty(birthday)) {
            // The stored birthday fills the code view only when the view holds no entry yet, so
            // existing input is not overwritten.
            if (TextUtils.isEmpty(((FragmentCompleteBasicInfoBinding) binding).verificationCode.getResultText())) {
                ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setCode(birthday);
            }
        }
        validateInput();
        // Makes the nickname field editable and focused for typing.
        setNicknameEditable(true);
    }

    /**
     * Returns true only when the birthday passes validatePickerInput and the nickname is 1 to 20
     * characters; the same result sets the Next label's enabled state. Without a context it
     * returns false and leaves the button as it is.
     */
    public final boolean validateInput() {
        if (getContext() == null) {
            return false;
        }
        final boolean isDatePickerValidInput = validatePickerInput();

        final Editable nickNameText = ((FragmentCompleteBasicInfoBinding) binding).inputEdit.getText();
        // The date result is checked first, so a bad birthday keeps Next disabled even when the
        // nickname is valid.
        final boolean isNickNameValid = isDatePickerValidInput
                && nickNameText != null && !TextUtils.isEmpty(nickNameText.toString())
                && nickNameText.toString().length() >= 1
                && nickNameText.toString().length() <= 20;

        setNextButtonEnabled(isNickNameValid);

        return isNickNameValid;
    }

    /**
     * Checks month, then day, then February in leap years, then year range, then age, stopping at
     * the first failure. Each failure turns only the offending cells red and shows a warning in
     * firstLabel. An empty birthday returns false with no visual change.
     */
    private boolean validatePickerInput() {
        boolean isDatePickerValidInput = false;
        int age = 0;
        // Expects an empty birthday or eight digits; Integer.parseInt and the fixed substrings
        // rely on that.
        if (getContext() != null && !TextUtils.isEmpty(birthday)) {
            //檢查生日日期
            Date defBirthday = l0_2.i(birthday, l0_2.c);
            String month = String.copyValueOf(birthday.toCharArray(), 0, 2);
            String day = String.copyValueOf(birthday.toCharArray(), 2, 2);
            String year = String.copyValueOf(birthday.toCharArray(), 4, 4);
            // A month outside 1 to 12 marks cells 0 and 1.
            if (Integer.parseInt(month) <= 12 && Integer.parseInt(month) > 0) {
                // Day must be 1 to 31, and at most 29 in February; failures mark cells 2 and 3.
                if (Integer.parseInt(day) <= 31 && Integer.parseInt(day) > 0 &&
                        ((month.equals("02") && Integer.parseInt(day) <= 29) || !month.equals("02"))) {
                    final int value = 4;
                    boolean isLeapYear = (Integer.parseInt(year) % value == 0 && Integer.parseInt(year) % 100 != 0) || Integer.parseInt(year) % 400 == 0;
                    // Rejects 29 February outside leap years: "02292023" fails because 2023 is not
                    // a leap year, and "02292024" passes.
                    if ((isLeapYear && (month.equals("02") && Integer.parseInt(day) <= 29)) || !(month.equals("02") && Integer.parseInt(day) > 28)) {
                        // The year must be from 1920 to the current year; otherwise cells 4 to 7,
                        // the year digits, are marked.
                        if (Integer.parseInt(year) >= 1920 &&
                                Integer.parseInt(year) <= Calendar.getInstance().get(Calendar.YEAR)) {//防呆檢查
                            age = l0_2.a(defBirthday);
                            // A result under 18 turns all cells red and shows the age warning;
                            // otherwise every cell is reset to the base color and the default
                            // notice is restored.
                            if (age < 18) {
                                LogUtils.i("InfoComplete", " error age small than" + age);
                                for (int i = 0; i < ((FragmentCompleteBasicInfoBinding) binding).verificationCode.getEtNumber(); i++) {
                                    ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, i);
                                }
                                ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setText(f0_2.a(R.string.information_basic_warning1_incorrect2));
                                ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.Error));
                            } else {
                                for (int i = 0; i < ((FragmentCompleteBasicInfoBinding) binding).verificationCode.getEtNumber(); i++) {
                                    ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Base, i);
                                }
                                isDatePickerValidInput = true;
                                LogUtils.d("InfoComplete", " ok age " + age);
                                ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setText(f0_2.a(R.string.information_basic_notice_text9));
                                ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.common_dialog_content_text_color));
                            }
                        } else {
                            ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 4);
                            ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 5);
                            ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 6);
                            ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 7);
                            ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setText(f0_2.a(R.string.information_basic_warning1_incorrect1));
                            ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.Error));
                        }
                    } else {
                        ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 2);
                        ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 3);
                        ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setText(f0_2.a(R.string.information_basic_warning1_incorrect1));
                        ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.Error));
                    }
                } else {
                    ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 2);
                    ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 3);
                    ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setText(f0_2.a(R.string.information_basic_warning1_incorrect1));
                    ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.Error));
                }
            } else {
                ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 0);
                ((FragmentCompleteBasicInfoBinding) binding).verificationCode.setItemColor(R.color.Error, 1);
                ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setText(f0_2.a(R.string.information_basic_warning1_incorrect1));
                ((FragmentCompleteBasicInfoBinding) binding).firstLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.Error));
            }
        }
        return isDatePickerValidInput;
    }

    /**
     * Passing false removes the key listener, so the field cannot be typed into, and long text is
     * ellipsized at the end; true gives back plain input with no auto-capitalization and focuses
     * the field.
     */
    public final void setNicknameEditable(boolean isEditable) {
        if (isEditable) {
            final Editable editable = ((FragmentCompleteBasicInfoBinding) binding).inputEdit.getText();
            // With no text buffer, editing is not switched on.
            if (editable == null) {
                return;
            }
            ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setEllipsize(null);
            ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
            ((FragmentCompleteBasicInfoBinding) binding).inputEdit.requestFocus();
        } else {
            ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setKeyListener(null);
            ((FragmentCompleteBasicInfoBinding) binding).inputEdit.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    /**
     * An enabled Next label is raised with elevation 20; a disabled one is flat.
     */
    public final void setNextButtonEnabled(boolean isEnabled) {
        if (isEnabled) {
            ((FragmentCompleteBasicInfoBinding) binding).fifthLabel.setElevation(20);
            // setOutlineSpotShadowColor exists only from API 28, so older devices keep the default
            // shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((FragmentCompleteBasicInfoBinding) binding).fifthLabel.setOutlineSpotShadowColor(f_2.a(R.color.buttom_start_color));
            }
            ((FragmentCompleteBasicInfoBinding) binding).fifthLabel.setEnabled(true);
        } else {
            ((FragmentCompleteBasicInfoBinding) binding).fifthLabel.setEnabled(false);
            ((FragmentCompleteBasicInfoBinding) binding).fifthLabel.setElevation(0);
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public boolean isStatusBarVisible() {
        return false;
    }

    @Override
    public Map<String, Object> getParams() {
        // Values come from the session, not from the fields, so they are the ones saved by the
        // last Next click.
        UserInfoBean userInfoBean = WearData.getInstance().getUserSession().getUserInfoBean();
        final Map<String, Object> result = new HashMap<>();
        result.put("nickname", userInfoBean.getNickname());
        result.put("gender", userInfoBean.getGender());
        result.put("birthday", userInfoBean.getBirthday());
        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getActivity() != null) {
            q_2.i(getActivity().getWindow());
        }
    }

    public boolean loaded = false;

    @Override
    public void onResume() {
        super.onResume();
        // Each resume passes the "base info" label, the ActionLogger instance and a fixed code to
        // this logging call.
        androidx.appcompat.view.b.k("base info", ActionLogger.getInstance(), "Y0002");
    }

}
