/*
 * Runs the "dating purpose" step of profile completion. The user picks one of four fixed purposes
 * shown in a RecyclerView, and the choice is written to the user session when Next is tapped. The
 * choice is kept in selectedPurpose, which starts from the value stored in the session and is
 * changed by adapter taps. refreshSelection reloads the stored value, sets the Next button state
 * and updates the adapter's highlight. Next saves the choice and posts a sticky event that moves
 * the flow forward, and getParams reports the saved value from the session rather than the field.
 */
package com.cylalia.buzzee.mine.ui.fragment.completeinfo;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import app.permission.AppManager;
import app.callback3.DebouncedClickListener;
import app.chat3.ActionLogger;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cylalia.base.data.CommonEnum;
import com.cylalia.buzzee.common.ui.base.BaseFragment;
import com.cylalia.buzzee.mine.R;
import com.cylalia.buzzee.mine.adapter.PurposeAdapter;
import com.cylalia.buzzee.mine.bean.PurposeUIBean;
import com.cylalia.buzzee.mine.databinding.FragmentCompletePurposeBinding;
import com.cylalia.buzzee.wear_data.WearData;
import com.cylalia.buzzee.wear_data.user.bean.UserInfoBean;
import com.cylalia.buzzee.wear_data.user.event.LoginEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import provider.FragmentParamsProvider;

public class CompletePurposeFragment extends BaseFragment implements FragmentParamsProvider {
    /**
     * Filled with the four options in initView and then copied into the adapter's own list, so
     * changes made here later do not reach the adapter.
     */
    public final List<PurposeUIBean> purposes = new ArrayList<>();
    public PurposeAdapter adapter;
    public static final int DEFAULT_CODE = 0;
    /**
     * A value of 0 (DEFAULT_CODE) means nothing is chosen, and only a positive code enables Next.
     */
    public int selectedPurpose = DEFAULT_CODE;

    @Override
    public ViewBinding createBinding() {
        return FragmentCompletePurposeBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {

        // Runs before the adapter exists, so on this first call only the field and the button
        // state are set from the session, and the adapter branch is skipped.
        refreshSelection();

        ((FragmentCompletePurposeBinding) binding).tvNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The session is written only here, so taps that are not followed by Next never
                // reach the stored user info.
                int result = selectedPurpose;

                //把数据写到缓存
                UserInfoBean bean = WearData.getInstance().getUserSession().getUserInfoBean();
                // Read-modify-write on the session bean: the purpose is set on the fetched bean
                // and then stored back explicitly.
                bean.setDatingPurpose(result);
                WearData.getInstance().getUserSession().setUserInfoBean(bean);
                // 通知进入下一步
                AppManager.postStickyEvent(new LoginEvent.InfoCompleteNextOrBackEvent(true));
            }
        });
        ((FragmentCompletePurposeBinding) binding).tvPurposeTitle.setText(StringUtils.getString(R.string.information_purpose_notice_text1));
        ((FragmentCompletePurposeBinding) binding).tvNext.setText(StringUtils.getString(R.string.information_basic_button1));
        // 初始化数据
        purposes.clear();
        // The purposes list is cleared first so a repeated initView does not add the options
        // twice; each option pairs an enum code with a drawable, a value and a description.
        purposes.add(new PurposeUIBean(
                CommonEnum.Purpose.ONLINE_DATING.getCode(),
                R.drawable.purpose_dating,
                CommonEnum.Purpose.ONLINE_DATING.getValue(),
                CommonEnum.Purpose.ONLINE_DATING.getDescribe()
        ));
        purposes.add(new PurposeUIBean(
                CommonEnum.Purpose.JUST_CHATING.getCode(),
                R.drawable.purpose_chating,
                CommonEnum.Purpose.JUST_CHATING.getValue(),
                CommonEnum.Purpose.JUST_CHATING.getDescribe()
        ));
        purposes.add(new PurposeUIBean(
                CommonEnum.Purpose.LOOKING_FOR_INTIMACY.getCode(),
                R.drawable.purpose_intimacy1,
                CommonEnum.Purpose.LOOKING_FOR_INTIMACY.getValue(),
                CommonEnum.Purpose.LOOKING_FOR_INTIMACY.getDescribe()
        ));
        purposes.add(new PurposeUIBean(
                CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getCode(),
                R.drawable.purpose_toys,
                CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getValue(),
                CommonEnum.Purpose.USING_ALLANIA_TOYS_WITH_OTHERS.getDescribe()
        ));

        // 初始化适配器
        adapter = new PurposeAdapter();
        // Seeded with the code loaded by refreshSelection, so a purpose saved earlier appears
        // highlighted when the list is first shown.
        adapter.selectedId = selectedPurpose;
        if (!purposes.isEmpty()) {
            adapter.purposes.clear();
            adapter.purposes.addAll(purposes);
            adapter.notifyDataSetChanged();
        }
        // A tap updates only the in-memory choice and the button; a purpose whose id is 0 or below
        // leaves Next disabled.
        adapter.listener = (purpose, position) -> {
            selectedPurpose = purpose.getId();
            setButtonEnabled(selectedPurpose > 0);
        };
        // 绑定到RecyclerView
        ((FragmentCompletePurposeBinding) binding).rvPurpose.setAdapter(adapter);
        ((FragmentCompletePurposeBinding) binding).rvPurpose.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean shouldShowTitle() {
        return true;
    }

    /**
     * Single-choice step.
     */
    @Override
    public boolean isMultiSelect() {
        return false;
    }

    /**
     * Does nothing for this step.
     */
    @Override
    public void reset() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    /**
     * Also called from onPause, where it replaces any unsaved tap with the stored value and
     * re-highlights the stored option.
     */
    public final void refreshSelection() {
        //获取选中值
        selectedPurpose = WearData.getInstance().getUserSession().getUserInfoBean().getDatingPurpose();
        //设置按钮是否可点击
        setButtonEnabled(selectedPurpose > 0);
        if (adapter != null) {
            adapter.selectedId = selectedPurpose;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置按钮状态
     *
     * @param isEnabled true/false
     */
    public final void setButtonEnabled(boolean isEnabled) {
        // Enabled means raised to elevation 20 with a coloured shadow, and disabled means flat;
        // setOutlineSpotShadowColor exists only from API 28 (P), hence the version check.
        if (isEnabled) {
            ((FragmentCompletePurposeBinding) binding).tvNext.setElevation(20);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((FragmentCompletePurposeBinding) binding).tvNext.setOutlineSpotShadowColor(ColorUtils.getColor(R.color.buttom_start_color));
            }
            ((FragmentCompletePurposeBinding) binding).tvNext.setEnabled(true);
        } else {
            ((FragmentCompletePurposeBinding) binding).tvNext.setEnabled(false);
            ((FragmentCompletePurposeBinding) binding).tvNext.setElevation(0);
        }
    }

    @Override
    public Map<String, Object> getParams() {
        // Reads from the session, not from selectedPurpose, so it reflects the last value saved by
        // Next.
        HashMap<String, Object> map = new HashMap<>();
        UserInfoBean bean = WearData.getInstance().getUserSession().getUserInfoBean();
        map.put("datingPurpose", bean.getDatingPurpose());
        return map;
    }

    @Override
    public void onResume() {
        super.onResume();
        androidx.appcompat.view.b.k("dating purpose", ActionLogger.getInstance(), "Y0002");
    }

    @Override
    public void onPause() {
        // Runs before refreshSelection, so the selection is reloaded from the session every time
        // the fragment pauses.
        super.onPause();
        //获取选中值
        refreshSelection();
    }
}
