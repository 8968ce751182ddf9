/*
 * Edits the user's list of languages. The earlier value arrives in the "content" argument as a
 * semicolon-separated string of English names. The language catalogue comes from the session cache
 * or from a POST to the language-config endpoint. onLanguageConfigLoaded then flags the catalogue
 * entries whose English name matches, fills a tag flow with the selected entries and a recycler
 * list with all entries. collectData joins the selected entries' English names with semicolons
 * under the LANGUAGE key. Preselection works only if initData() has parsed selectedLanguages
 * before the catalogue is delivered.
 */
package com.cylalia.buzzee.mine.dialogfragment.infoedit;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.network.NetworkUtil;
import com.cylalia.buzzee.common.widget.flowlayout.TagFlowAdapter;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.InfoEditLanguageAdapter;
import com.cylalia.buzzee.mine.databinding.DialogfragmentLanguageBinding;
import com.cylalia.buzzee.mine.presenter.BlockListCallback;
import com.cylalia.buzzee.mine.presenter.ToyListPresenter;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.app.bean.LanguageConfigBean;

import app.config.LanguageConfigCallback;
import app.infoedit.LanguageTagAdapter;
import app.infoedit.LanguageItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import contract.ToyListView;

public class LanguageDialogFragment extends EditInfoDialogFragment {

    /**
     * Built on the first non-empty catalogue load and reused afterwards. Its row clicks go to a
     * LanguageItemClickListener that receives this fragment.
     */
    public InfoEditLanguageAdapter languageAdapter;

    public static final int INITIAL_VALUE = 0;

    /**
     * English names parsed from "content". It stays null when content is empty, and then no
     * catalogue entry is preselected.
     */
    public String[] selectedLanguages;

    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place, never
     * reassigned.
     */
    public List<LanguageConfigBean> languageConfigs = new ArrayList<>();

    public TagFlowAdapter<LanguageConfigBean> tagAdapter;

    /**
     * Feeds the tag flow and collectData. Entries are added in selectedLanguages order, not
     * catalogue order.
     */
    public List<LanguageConfigBean> selectedBeans = new ArrayList<>();

    @Override
    public ViewBinding createBinding() {
        return DialogfragmentLanguageBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initData() {
        super.initData();
        // Without a context nothing here is initialized, including selectedLanguages.
        if (getContext() == null) {
            return;
        }

        if (getArguments() != null) {
            String mTitle = getArguments().getString("title");
            ((DialogfragmentLanguageBinding) binding).navToolBar.titleText.setText(mTitle);
            String content = getArguments().getString("content");
            if (!TextUtils.isEmpty(content)) {
                // For example, "English;French" becomes {"English", "French"}. String.split drops
                // trailing empty parts, so "English;" gives one name.
                selectedLanguages = content.split(";");
            }
        }
        ((DialogfragmentLanguageBinding) binding).thirdLabel.setText(f0_2.a(R.string.information_interest_notice_text1));
        ((DialogfragmentLanguageBinding) binding).firstLabel.setText(f0_2.a(R.string.me_info_text5));
    }

    @Override
    public View getNavView() {
        return ((DialogfragmentLanguageBinding) binding).navToolBar.backIcon;
    }

    @Override
    public HashMap<String, Object> collectData() {
        HashMap<String, Object> changedData = new HashMap<>();
        String key = CommonEnum.BasicInfoType.LANGUAGE.getValue();

        StringBuilder sb = new StringBuilder();
        // Selected entries with English names "English" and "French" give "English;French". With
        // no selection the value is an empty string, so the key is still sent and clears the
        // field.
        for (int i = 0; i < selectedBeans.size(); i++) {
            LanguageConfigBean bean = selectedBeans.get(i);
            sb.append(bean.getEn());

            if (i != selectedBeans.size() - 1) {
                sb.append(";");
            }
        }
        changedData.put(key, sb.toString());
        return changedData;
    }

    @Override
    public boolean needsSensitiveCheck() {
        return false;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData(Bundle bundle) {
        // Assumes the presenter is a ToyListPresenter; the cast throws otherwise.
        ToyListPresenter toyListPresenter = (ToyListPresenter) presenter;
        // Use the cached language list when available, otherwise load it from the server
        if (WearData.getInstance().getAppSession().getLanguageConfig() != null && toyListPresenter.getView() != null) {
            ((ToyListView) toyListPresenter.getView())
                    .onLanguageConfigLoaded(WearData.getInstance().getAppSession().getLanguageConfig());
        } else {
            // Taken when the cache is empty or the presenter has no view. The request body is
            // empty, and the reply travels through LanguageConfigCallback wrapping a
            // BlockListCallback bound to the presenter.
            BlockListCallback callback = new BlockListCallback(toyListPresenter);
            NetworkUtil.getInstance().executePostAllRaw("/dpg/common/language-config", new HashMap<>(),
                    new LanguageConfigCallback(callback));
        }
    }

    @Override
    public AppCompatTextView getConfirmView() {
        return ((DialogfragmentLanguageBinding) binding).navToolBar.rightText;
    }

    @Override
    public void onLanguageConfigLoaded(List configs) {
        // The list is cleared before the empty check, so a null or empty delivery leaves it empty
        // and leaves the adapters untouched.
        languageConfigs.clear();
        if (configs == null || configs.isEmpty()) {
            return;
        }

        languageConfigs.addAll(configs);
        //设置选中状态
        if (languageConfigs != null) {
            //先全部设置为未选中
            for (int i = 0; i < languageConfigs.size(); i++) {
                // Every flag is reset first, so after matching only entries named in
                // selectedLanguages are selected, whatever state the incoming beans carried.
                languageConfigs.get(i).setSelect(false);
            }
            if (selectedLanguages != null) {
                if (!languageConfigs.isEmpty()) {
                    // Matching is by exact English name. With selectedLanguages {"French"} and a
                    // catalogue of [English, French], only French is flagged and added to
                    // selectedBeans.
                    for (int i = 0; i < selectedLanguages.length; i++) {
                        for (int j = 0; j < languageConfigs.size(); j++) {
                            LanguageConfigBean configBean = languageConfigs.get(j);
                            if (selectedLanguages[i].equals(configBean.getEn())) {
                                configBean.setSelect(true);
                                selectedBeans.add(configBean);
                            }

                        }
                    }
                }
            }
        }

        ((DialogfragmentLanguageBinding) binding).secondLabel.setText(getContext().getString(R.string.information_interest_notice_text2, selectedBeans.size(), 3));

        // The tag adapter wraps selectedBeans directly, so on later loads notifying it is enough.
        if (tagAdapter != null) {
            tagAdapter.notifyDataChanged();
        } else {
            tagAdapter = new LanguageTagAdapter(this, selectedBeans);
            ((DialogfragmentLanguageBinding) binding).tagFlowLayout.setAdapter(tagAdapter);
        }

        if (languageConfigs != null) {
            if (languageAdapter != null) {
                languageAdapter.notifyDataSetChanged();
            } else {
                // The list adapter is given languageConfigs by reference, and its layout manager
                // is attached at the same time.
                languageAdapter = new InfoEditLanguageAdapter(R.layout.view_language_item, languageConfigs);
                ((DialogfragmentLanguageBinding) binding).recyclerView.setAdapter(languageAdapter);
                ((DialogfragmentLanguageBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                languageAdapter.d = new LanguageItemClickListener(this);
            }
        }
    }


}
