/*
 * Bottom-anchored guide dialog with fixed texts and one close button. Its second line embeds the
 * happy time from the app config, divided by 60. It closes when the button is tapped or when the
 * window loses focus.
 */
package com.cylalia.buzzee.control.ixvenor.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.CommonDialogVibesNoviceGuideBinding;
import com.cylalia.buzzee.wear_data.WearData;

import app.callback3.DebouncedClickListener;

/**
 * @description 振动过山车游玩指南
 */
public class VibesNoviceGuideDialog extends BaseBottomDialog {

    public CommonDialogVibesNoviceGuideBinding binding;

    public VibesNoviceGuideDialog(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public View createContentView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.common_dialog_vibes_novice_guide, null, false);
        binding = CommonDialogVibesNoviceGuideBinding.bind(view);
        return view;
    }

    @Override
    public void onContentViewCreated(@NonNull View view) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(lp);

        binding.tvIxvenorVibersUserguideText1.setText(StringUtils.getString(R.string.ixvenor_vibers_userguide_text1));
        // Read from the session's app config each time the content is built, so a changed config
        // shows on the next opening.
        int happyTime = WearData.getInstance().getAppSession().getAppConfigBean().getVibeParkHappyTime();
        // Whole multiples of 60 pass an int quotient, others a float: 120 gives 2 and 90 gives
        // 1.5f, so the format argument's type changes between the two cases.
        if (happyTime % 60 == 0) {
            binding.tvIxvenorVibersUserguideText2.setText(StringUtils.getString(R.string.ixvenor_vibers_userguide_text3, happyTime / 60));
        } else {
            binding.tvIxvenorVibersUserguideText2.setText(StringUtils.getString(R.string.ixvenor_vibers_userguide_text3, ((float) happyTime) / 60));
        }
        binding.btnCancel.setText(StringUtils.getString(R.string.ixvenor_vibers_userguide_button1));

        binding.btnCancel.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Losing window focus closes the guide the same way the button does.
        if (!hasFocus) {
            dismiss();
        }
    }
}
