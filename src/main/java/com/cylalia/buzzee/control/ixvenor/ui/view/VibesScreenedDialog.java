/*
 * Shows a full-width dialog pinned to the bottom of the screen, where three rows each toggle one
 * flag value (1, 2 or 4). The user then confirms the set. When the content view is set up, the
 * rows are highlighted from selectedTypes, so only values set before that point show. Each row
 * click flips the selected state of both the row and its label. Confirm rebuilds the list from the
 * rows, passes it to the listener, then cancels the dialog. Losing window focus also cancels it,
 * without notifying the listener.
 */
package com.cylalia.buzzee.control.ixvenor.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.manager.dialog.BaseBottomDialog;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.CommonDialogVibesScreenedBinding;

import java.util.ArrayList;
import java.util.List;

import app.callback3.DebouncedClickListener;

public class VibesScreenedDialog extends BaseBottomDialog {
    public static final int DEFAULT_FLAG = 0;

    public CommonDialogVibesScreenedBinding binding;
    /**
     * Optional callback. When it is null, confirm only closes the dialog.
     */
    public SelectionListener listener;
    // Selected gender flags: 1 = male, 2 = female, 4 = unisex
    public List<Integer> selectedTypes;

    public VibesScreenedDialog(Context context) {
        super(context);
    }

    @Override
    public View createContentView() {
        this.binding = CommonDialogVibesScreenedBinding.inflate(LayoutInflater.from(getContext()));
        return this.binding.getRoot();
    }

    @Override
    public void onContentViewCreated(View view) {
        // The window is made full width, sized to its content in height, and placed at the bottom
        // of the screen.
        LayoutParams wLp = getWindow().getAttributes();
        wLp.height = LayoutParams.WRAP_CONTENT;
        wLp.width = LayoutParams.MATCH_PARENT;
        wLp.gravity = Gravity.BOTTOM;
        getWindow().setAttributes(wLp);

        binding.tvTitle.setText(f0_2.a(R.string.discover_select_text1));
        binding.tvMale.setText(f0_2.a(R.string.information_basic_option_gender1));
        binding.tvFemale.setText(f0_2.a(R.string.information_basic_option_gender2));
        binding.tvUnisex.setText(f0_2.a(R.string.information_basic_option_gender3));
        binding.btnConfirm.setText(f0_2.a(R.string.discover_select_button));

        // Marks both the label and the row for each known flag. Other values are ignored, and a
        // null or empty list leaves all three unselected.
        if (selectedTypes != null && selectedTypes.size() > 0) {
            for (Integer type : selectedTypes) {
                switch (type) {
                    case 1:
                        binding.tvMale.setSelected(true);
                        binding.rvMale.setSelected(true);
                        break;
                    case 2:
                        binding.tvFemale.setSelected(true);
                        binding.rvFemale.setSelected(true);
                        break;
                    case 4:
                        binding.tvUnisex.setSelected(true);
                        binding.rvUnisex.setSelected(true);
                        break;
                }
            }
        }

        binding.rvMale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state comes from the row, and the label is set to match. Confirm reads
                // only the row, so the label is just visual.
                boolean selected = !binding.rvMale.isSelected();
                binding.tvMale.setSelected(selected);
                binding.rvMale.setSelected(selected);
            }
        });

        binding.rvFemale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !binding.rvFemale.isSelected();
                binding.tvFemale.setSelected(selected);
                binding.rvFemale.setSelected(selected);
            }
        });

        binding.rvUnisex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean selected = !binding.rvUnisex.isSelected();
                binding.tvUnisex.setSelected(selected);
                binding.rvUnisex.setSelected(selected);
            }
        });


        binding.btnConfirm.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Assigns a fresh list rather than editing the one passed to setSelectedTypes.
                // Flags are always added in ascending order, so choosing the first and third rows
                // gives [1, 4]. Nothing selected gives an empty list.
                selectedTypes = new ArrayList<>();
                if (binding.rvMale.isSelected()) {
                    selectedTypes.add(1);
                }
                if (binding.rvFemale.isSelected()) {
                    selectedTypes.add(2);
                }
                if (binding.rvUnisex.isSelected()) {
                    selectedTypes.add(4);
                }
                if (listener != null) {
                    listener.onSelected(selectedTypes);
                }
                // Runs after the listener, so the callback fires before the dialog is cancelled.
                VibesScreenedDialog.this.cancel();
            }
        });
    }

    /**
     * Keeps the caller's list itself, not a copy. An empty list is filled in place with 1, 2 and
     * 4, so the caller sees it changed and every option starts selected. A null list throws a
     * NullPointerException at size().
     */
    public void setSelectedTypes(List<Integer> selectedTypes) {
        this.selectedTypes = selectedTypes;
        if (selectedTypes.size() == 0) {
            selectedTypes.add(1);
            selectedTypes.add(2);
            selectedTypes.add(4);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Any loss of focus closes the dialog, and the selection is discarded unless confirm was
        // pressed.
        if (!hasFocus) {
            cancel();
        }
    }

    public interface SelectionListener {
        void onSelected(List<Integer> list);
    }
}
