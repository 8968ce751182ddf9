/*
 * Lets the user rename a toy and saves the name as a custom configuration keyed by the toy's
 * address. The ToyProfile arrives serialized in the intent's param_bundle extra, and initView
 * pre-fills the input with the name BleManager holds for that address. A text watcher keeps the
 * length counter current. Saving rejects angle brackets, closes the screen, updates
 * BleManager.customToyConfigs and writes the whole list as JSON under toys_name_data.
 */
package com.cylalia.buzzee.toy.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;
import app.emoji.StatusBarUtils;

import chat.ui.BirthdayValidator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.z_2;
import com.allania.btservice.BleManager;
import com.allania.btservice.bean.CustomToyConfig;
import com.cylalia.buzzee.base.databinding.CommonNavToolBinding;
import com.cylalia.buzzee.common.manager.log.bean.LogMineToyBean;
import com.cylalia.buzzee.common.ui.base.BaseActivity;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.toy.databinding.ActivityEditToyNameBinding;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Route(path = "/toy/EditToyNameActivity")
public class EditToyNameActivity extends BaseActivity {

    public static final int defaultValue = 0;
    /**
     * Set in initView from the intent. When it is null, the save text gets no label and a tap on
     * it only closes the screen.
     */
    public ToyProfile toyProfile;

    @Override
    public ViewBinding createBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_edit_toy_name, null, false);
        // id follows each lookup in turn, so if the input, the toolbar or the length text is
        // missing, the exception names that exact view.
        int id = R.id.edt_content;
        AppCompatEditText nameEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, id);
        if (nameEdit != null) {
            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(view, id);
            if (toolbarView != null) {
                CommonNavToolBinding toolbar = CommonNavToolBinding.bind(toolbarView);
                id = R.id.tv_len;
                AppCompatTextView lengthText = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (lengthText != null) {
                    return new ActivityEditToyNameBinding((LinearLayout) view, nameEdit, toolbar, lengthText);
                }
            }
        }
        // Reached only after a failed lookup, with id still pointing at the missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Empty; this screen does its setup in initView and the no-argument initData.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void initView() {
        StatusBarUtils.applyThemeStatusBar(this);
        StatusBarUtils.setFitsSystemWindows(this, false);
        ((ActivityEditToyNameBinding) binding).toolbar.helpIcon.setVisibility(View.GONE);
        ((ActivityEditToyNameBinding) binding).toolbar.titleText.setText(StringUtils.getString(R.string.toy_defind_name_title));
        // getBundleExtra returns null when param_bundle is absent, and the chained getSerializable
        // call would then throw. A value of another type under param_serializable fails the cast.
        toyProfile = (ToyProfile) getIntent().getBundleExtra("param_bundle").getSerializable("param_serializable");
        if (toyProfile != null) {
            ((ActivityEditToyNameBinding) binding).toolbar.rightText.setText(StringUtils.getString(R.string.common_save));
            ((ActivityEditToyNameBinding) binding).nameEdit.setText(BleManager.getInstance().getToyName(toyProfile.getAddress()));
            ((ActivityEditToyNameBinding) binding).lengthText.setText(Utils.getApp().getString(
                    R.string.information_interest_notice_text2,
                    ((ActivityEditToyNameBinding) binding).nameEdit.getText().length(),
                    20
            ));
        }
        ((ActivityEditToyNameBinding) binding).nameEdit.requestFocus();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reopens the keyboard.
        KeyboardUtils.showSoftInput(((ActivityEditToyNameBinding) binding).nameEdit);
    }

    @Override
    public void initData() {
        ((ActivityEditToyNameBinding) binding).toolbar.backIcon.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                finish();
            }
        });
        ((ActivityEditToyNameBinding) binding).toolbar.rightText.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View view) {
                // Read at tap time, so it reflects whatever is in the field now.
                String name = ((ActivityEditToyNameBinding) binding).nameEdit.getText().toString();
                // Non-empty names containing angle brackets are rejected
                if (!BirthdayValidator.isEmptyString(name)
                        && !(BirthdayValidator.isEmptyString(name) || !name.contains("<") && !name.contains(">"))) {
                    ToastUtils.showShort(StringUtils.getString(R.string.message_toy_toast5));
                    return;
                }
                // finish is called before saving. The rest of this method still runs, so the
                // stored name is updated as the screen closes.
                finish();
                if (toyProfile != null) {
                    BleManager instance = BleManager.getInstance();
                    String toyAddress = toyProfile.getAddress();
                    // customToyConfigs is shared state on the BleManager singleton and is read and
                    // replaced directly here; it may be null until a custom name is first stored.
                    List<CustomToyConfig> list = instance.customToyConfigs;
                    boolean isFound = false;
                    // Rename the stored entry for this toy, or add one if none exists
                    if (list != null) {
                        // Compares addresses with TextUtils.equals; only the first entry with the
                        // same address is renamed, then the loop stops.
                        Iterator<CustomToyConfig> it = list.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                break;
                            }
                            CustomToyConfig customToyConfig = it.next();
                            if (TextUtils.equals(toyAddress, customToyConfig.getAddress())) {
                                // The stored name is trimmed, so " Buzz " is saved as "Buzz"; the
                                // bracket check above saw the untrimmed text.
                                customToyConfig.setName(name.trim());
                                // Writes the entire list as JSON, not just the changed entry,
                                // replacing what was saved under toys_name_data.
                                z_2.b().a.encode("toys_name_data", GsonUtils.toJson(instance.customToyConfigs));
                                // For the log, the address is upper-cased and its colons removed,
                                // so "ab:cd" becomes "ABCD".
                                String[] toys = {toyAddress.toUpperCase().replace(":", "")};
                                LogMineToyBean bean = new LogMineToyBean();
                                bean.setPage("toy module");
                                bean.setButton("rename");
                                bean.setToys(toys);
                                // Only a rename of an existing entry is logged; appending a new
                                // entry below logs nothing.
                                ActionLogger.LoggerHolder.instance.logEvent("Y0036", bean);
                                isFound = true;
                                break;
                            }
                        }
                    } else {
                        // Creates the list so the append below has a target. isFound stays false
                        // here, so this branch always appends.
                        instance.customToyConfigs = new ArrayList<>();
                    }
                    // Reached when there was no list or no entry for this address. The new config
                    // is appended and the list saved under the same key.
                    if (!isFound) {
                        instance.customToyConfigs.add(new CustomToyConfig(name.trim(), toyAddress));
                        z_2.b().a.encode("toys_name_data", GsonUtils.toJson(instance.customToyConfigs));
                    }
                }
            }
        });
        ((ActivityEditToyNameBinding) binding).nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Guards against a null Editable before its length is read.
                if (s == null) {
                    return;
                }
                ((ActivityEditToyNameBinding) binding).lengthText.setText(Utils.getApp().getString(R.string.information_interest_notice_text2, s.length(), 20));
            }
        });
    }
}
