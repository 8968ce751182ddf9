/*
 * Shows a popup the size of the whole screen, holding a horizontal row of icon-and-value items
 * near an anchor view. Item taps and dismissal are reported through an optional listener. The
 * constructor builds the list once, handing the same items list to the adapter, so a click
 * position indexes straight into items. showAt only rewrites layout margins. It moves the content
 * container below or above the anchor and lines up an arrow view, vTop or vBottom, with the
 * anchor's centre, measured from the left or the right edge.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.app.Application;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.action.PopupDismissClickListener;
import app.emoji.DensityUtils;
import app.permission.AppManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.g0_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.databinding.MessagePupupWindowBinding;
import com.cylalia.buzzee.common.bean.MoreUiBean;

import java.util.ArrayList;
import java.util.List;

public class MessagePupupWindow extends PopupWindow {


    /**
     * Optional; every callback site checks it for null.
     */
    public MessagePupupWindowListener listener;
    public MessagePupupWindowBinding binding;
    public MessagePupupWindowAdapter adapter;

    public MessagePupupWindow(Context context, List<MoreUiBean> items) {
        super(context);
        // Field initializers run before this constructor body, so this list replaces the empty one
        // declared below. A null list would make showAt fail on items.size().
        this.items = items;

        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(null);
        setAnimationStyle(R.style.PopupWindowAnimation);

        // Sized to the full screen from ScreenUtils, so margins set in showAt act as screen coordinates.
        this.setWidth(ScreenUtils.getScreenWidth());
        this.setHeight(ScreenUtils.getScreenHeight());
        binding = MessagePupupWindowBinding.bind(LayoutInflater.from(context).inflate(R.layout.message_pupup_window, null, false));

        setContentView(binding.getRoot());

        // Given the same list object as items, so adapter rows and click positions line up.
        adapter = new MessagePupupWindowAdapter(R.layout.item_message_poppu_window, items);

        binding.rvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        binding.rvList.setAdapter(adapter);
        // Forwards the tapped entry, looked up by position in items, together with that position.
        adapter.d = (baseQuickAdapter, view, position) -> {
            if (listener != null) {
                listener.onItemClick(this.items.get(position), position);
            }
        };

        binding.getRoot().setOnClickListener(new PopupDismissClickListener(this));

    }

    public void showAt(View view, boolean right) {
        Application visApp = AppManager.sApp;
        // 1. 获取锚点在屏幕上的坐标
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int anchorX = location[0];
        int anchorY = location[1];

        // 3. 计算可用高度
        int screenHeight = ScreenUtils.getScreenHeight();
        int anchorBottom = anchorY + view.getHeight();
        int height = DensityUtils.dp2px(visApp, 180);
        // This is the room left under the anchor after reserving 180 dp. For example, take a 2000
        // px screen, an anchor at y=1500 that is 100 px tall, and a density of 3 (540 px). That
        // gives 2000 - (1600 + 540) = -140, so the else branch runs.
        int availableHeight = screenHeight - (anchorBottom + height);
        // 2. 获取布局参数
        LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) binding.llValueLayout.getLayoutParams();
        LinearLayout.LayoutParams listLayoutParams = (LinearLayout.LayoutParams) binding.rvList.getLayoutParams();
        LinearLayout.LayoutParams arrowLayoutParams = (LinearLayout.LayoutParams) binding.vTop.getLayoutParams();

        // 5. 预计算列表总宽度
        int itemCount = items.size();
        int itemWidth = DensityUtils.dp2px(visApp, 75);
        // Assumes every item is 75 dp wide; three items at density 3 give 675 px.
        int totalWidth = itemWidth * itemCount;

        if (availableHeight > 0) {
            // The container starts 30 dp above the anchor's bottom edge, overlapping it slightly,
            // with the top arrow shown.
            containerLayoutParams.topMargin = anchorY + view.getHeight() - DensityUtils.dp2px(visApp, 30);
            // 显示在下方
            binding.vTop.setVisibility(View.VISIBLE);
            binding.vBottom.setVisibility(View.GONE);
        } else {
            // 显示在上方
            if (anchorY > ScreenUtils.getScreenHeight() / 2) {
                containerLayoutParams.topMargin = anchorY - DensityUtils.dp2px(visApp, 120);
                // Swaps in vBottom's params so the margin edits below apply to the bottom arrow.
                arrowLayoutParams = (LinearLayout.LayoutParams) binding.vBottom.getLayoutParams();
                binding.vTop.setVisibility(View.GONE);
                binding.vBottom.setVisibility(View.VISIBLE);
            } else {
                containerLayoutParams.topMargin = ScreenUtils.getScreenHeight() / 2 - DensityUtils.dp2px(visApp, 37);
                // 显示在下方
                binding.vTop.setVisibility(View.VISIBLE);
                binding.vBottom.setVisibility(View.GONE);
            }


        }
        if (right) {
            // When the anchor is wider than all items, the list is centred on it. For example,
            // anchor 900 px and total 675 px at density 3: 450 - 337 + 198 = 311 px left margin.
            // The arrow sits 5 dp left of the anchor's centre line, plus the same 66 dp base
            // offset.
            if (view.getWidth() > totalWidth) {
                listLayoutParams.leftMargin = view.getWidth() / 2 - totalWidth / 2 + DensityUtils.dp2px(visApp, 66);
                listLayoutParams.gravity = Gravity.LEFT;


                arrowLayoutParams.leftMargin = view.getWidth() / 2 - DensityUtils.dp2px(visApp, 5) + DensityUtils.dp2px(visApp, 66);
                arrowLayoutParams.gravity = Gravity.LEFT;


            } else {
                // List at least as wide as the anchor: it starts at the bare 66 dp offset, while
                // the arrow still follows the anchor's centre.
                listLayoutParams.leftMargin = DensityUtils.dp2px(visApp, 66);
                listLayoutParams.gravity = Gravity.LEFT;


                arrowLayoutParams.leftMargin = view.getWidth() / 2 - DensityUtils.dp2px(visApp, 5) + DensityUtils.dp2px(visApp, 66);
                arrowLayoutParams.gravity = Gravity.LEFT;

            }
        } else {
            if (view.getWidth() > totalWidth) {
                // Mirror of the branch above, measured from the right edge with a 16 dp base
                // offset instead of 66 dp.
                listLayoutParams.rightMargin = view.getWidth() / 2 - totalWidth / 2 + DensityUtils.dp2px(visApp, 16);
                listLayoutParams.gravity = Gravity.RIGHT;

                arrowLayoutParams.rightMargin = view.getWidth() / 2 - DensityUtils.dp2px(visApp, 5) + DensityUtils.dp2px(visApp, 16);
                arrowLayoutParams.gravity = Gravity.RIGHT;

            } else {
                listLayoutParams.rightMargin = DensityUtils.dp2px(visApp, 16);
                listLayoutParams.gravity = Gravity.RIGHT;

                arrowLayoutParams.rightMargin = view.getWidth() / 2 - DensityUtils.dp2px(visApp, 5) + DensityUtils.dp2px(visApp, 16);
                arrowLayoutParams.gravity = Gravity.RIGHT;

            }
        }



        // 布局参数
        binding.rvList.setLayoutParams(listLayoutParams);


        // The arrow params are written back to the arrow chosen by the anchor's half of the
        // screen, the same test used in the placement branch.
        if (anchorY > ScreenUtils.getScreenHeight() / 2) {
            binding.vBottom.setLayoutParams(arrowLayoutParams);
        } else {
            binding.vTop.setLayoutParams(arrowLayoutParams);

        }
        // Applied last, after its topMargin was changed in every branch above.
        binding.llValueLayout.setLayoutParams(containerLayoutParams);
    }

    public List<MoreUiBean> items = new ArrayList<>();

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onDismiss();
        }
    }

    public interface MessagePupupWindowListener {
        void onItemClick(MoreUiBean data, int position);

        void onDismiss();
    }

    /**
     * Binds each MoreUiBean to one row; list holds the same reference passed to the base adapter.
     */
    public static class MessagePupupWindowAdapter extends BaseQuickAdapter<MoreUiBean, BaseViewHolder> {
        public List<MoreUiBean> list;

        public MessagePupupWindowAdapter(int layoutResId, List<MoreUiBean> data) {
            super(layoutResId, data);
            list = data;
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MoreUiBean data) {
            // A zero icon id counts as no icon: iv_icon is passed true instead of false and no
            // image is set.
            if (data.getIcon() != 0) {
                holder.c(R.id.iv_icon, false);
                holder.d(R.id.iv_icon, data.getIcon());
            } else holder.c(R.id.iv_icon, true);


            // tv_value is written only when the g0_2.c check on the value is false; otherwise the
            // view is left as it is.
            if (!g0_2.c(data.getValue()))
                holder.e(R.id.tv_value, data.getValue());
        }

    }

}
