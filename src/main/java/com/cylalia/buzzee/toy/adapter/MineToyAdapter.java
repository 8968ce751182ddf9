/*
 * Draws a RecyclerView list of ToyProfile rows, each showing the toy's name (plus a BleManager
 * alias when one exists) and a type label. Each row also has a status area chosen by the profile's
 * connect type: disconnected, connecting, pending, or a connected view with battery and signal
 * icons. The adapter keeps its own copy of the profiles, and setData swaps the contents and
 * redraws every row. Taps on a row's background and check image go to ToyItemClickListener and
 * ToyCheckClickListener, which receive this adapter, the bound position and the profile.
 */
package com.cylalia.buzzee.toy.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.f0_2;
import com.allania.btservice.BleManager;
import com.cylalia.buzzee.toy.R;
import com.cylalia.buzzee.wear_data.toy.bean.ToyProfile;
import app.ui.listener.ActionClickListener;
import toyclick.ToyItemClickListener;
import toyclick.ToyCheckClickListener;

import java.util.ArrayList;
import java.util.List;

public class MineToyAdapter extends RecyclerView.Adapter {

    /**
     * Callback for row and check-image taps, carrying the row position and its profile. The
     * adapter never assigns the listener field itself, so the owner must set it.
     */
    public interface MineToyCallback {
        void onItemClick(int position, ToyProfile profile);

        void onCheckClick(int position, ToyProfile profile);
    }

    /**
     * Holds references copied out of the caller's list, so later changes to that list appear only
     * after setData. Passing a null list makes addAll throw.
     */
    public ArrayList<ToyProfile> profiles = new ArrayList<>();

    public MineToyCallback listener;

    public MineToyAdapter(List<ToyProfile> list) {
        profiles.addAll(list);
    }


    /**
     * Replaces the whole contents, then notifyDataSetChanged rebinds every visible row, so no
     * per-item change animations run.
     */
    public void setData(List<ToyProfile> list) {
        profiles.clear();
        profiles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return profiles.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        ToyProfile item = profiles.get(position);
        // The check image is shown for every row in this adapter.
        holder.checkImage.setVisibility(View.VISIBLE);

        // The alias is looked up by the toy's address. When it is non-empty, both name views show
        // "Name · Alias"; otherwise they show the plain name.
        String alias = BleManager.getInstance().getToyName(item.getAddress());
        if (TextUtils.isEmpty(alias)) {
            holder.disconnectName.setText(item.getName());
            holder.toyName.setText(item.getName());
        } else {
            holder.disconnectName.setText(item.getName() + " \u00b7 " + alias);
            holder.toyName.setText(item.getName() + " \u00b7 " + alias);
        }

        holder.connectInfo.setVisibility(View.GONE);
        holder.toyIcon.setImageResource(R.drawable.circle_toy_icon_unselect);
        holder.background.setBackgroundResource(R.drawable.toy_item_unselect_bg);

        holder.connectAnim.setImageAssetsFolder("connecting_toy_anim_light/images");
        holder.connectAnim.setAnimation("connecting_toy_anim_light/bluetooth_connect.json");
        if (item.getConnectType() != 0) {
            // connection pending, in progress or established
            holder.connectInfo.setVisibility(View.VISIBLE);
            holder.disconnectName.setVisibility(View.GONE);
            // Types 2 and 3 share one look: battery and signal hidden, state1 text, and the
            // connecting animation playing.
            if (item.getConnectType() == 2
                    || item.getConnectType() == 3) {
                holder.battery.setVisibility(View.GONE);
                holder.rssi.setVisibility(View.GONE);
                holder.connectStatus.setText(f0_2.a(R.string.message_toy_state1));
                holder.connectAnim.setVisibility(View.VISIBLE);
                holder.connectAnim.playAnimation();
            } else if (item.getConnectType() == 1) {
                holder.battery.setVisibility(View.GONE);
                holder.rssi.setVisibility(View.GONE);
                holder.connectStatus.setText(f0_2.a(R.string.message_toy_state3));
                holder.connectAnim.setVisibility(View.INVISIBLE);
                holder.connectAnim.cancelAnimation();
            } else if (item.getConnectType() == 4) {
                holder.connectStatus.setText(f0_2.a(R.string.message_toy_state2));
                holder.battery.setVisibility(View.VISIBLE);
                holder.rssi.setVisibility(View.VISIBLE);
                holder.background.setBackgroundResource(R.drawable.toy_item_select_bg);
                holder.toyIcon.setImageResource(R.drawable.circle_toy_icon_select);
                // The level is mapped as level / 10 + 1, except that 0 stays 0. So 50 gives 6 and
                // icon_battery_50, 100 gives 11 and icon_battery_100, and 9 gives 1 and
                // icon_battery_0. A level of 0, or anything from 110 up (12 and above), falls to
                // the default, icon_battery_60.
                int batteryLevel = 0;
                if (item.getBatteryLevel() != 0) {
                    batteryLevel = item.getBatteryLevel() / 10;
                    batteryLevel += 1;
                }

                int batteryIcon;
                switch (batteryLevel) {
                    case 1:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_0;
                        break;
                    case 2:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_10;
                        break;
                    case 3:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_20;
                        break;
                    case 4:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_30;
                        break;
                    case 5:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_40;
                        break;
                    case 6:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_50;
                        break;
                    case 7:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_60;
                        break;
                    case 8:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_70;
                        break;
                    case 9:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_80;
                        break;
                    case 10:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_90;
                        break;
                    case 11:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_100;
                        break;
                    default:
                        batteryIcon = com.cylalia.buzzee.base.R.drawable.icon_battery_60;
                        break;
                }
                holder.battery.setImageResource(batteryIcon);
                // The thresholds are inclusive. For example, -60 and -55 show level4, -65 shows
                // level3, -75 shows level2, and anything below -80, such as -85, shows level1.
                int rssi = item.getRssi();
                holder.rssi.setImageResource(rssi >= -60 ? com.cylalia.buzzee.base.R.drawable.icon_signal_level4
                        : rssi >= -70 ? com.cylalia.buzzee.base.R.drawable.icon_signal_level3
                        : rssi >= -80 ? com.cylalia.buzzee.base.R.drawable.icon_signal_level2
                        : com.cylalia.buzzee.base.R.drawable.icon_signal_level1);

                item.getDfuBean();
                holder.upgradeIcon.setVisibility(View.GONE);
                holder.upgradeIcon.setOnClickListener(new ActionClickListener(item, 4));
                holder.connectAnim.setVisibility(View.INVISIBLE);
                holder.connectAnim.cancelAnimation();
            }
        } else {
            // Connect type 0 shows only the disconnected name line, relying on the reset above to
            // hide the status area.
            holder.disconnectName.setVisibility(View.VISIBLE);
            holder.connectAnim.setVisibility(View.INVISIBLE);
            holder.connectAnim.cancelAnimation();
        }

        // The type label auto-sizes among 6, 10 and 14 in unit 2, which is
        // TypedValue.COMPLEX_UNIT_SP, so longer labels shrink to fit.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(holder.iconType, new int[]{6, 10, 14}, 2);
        // The label prefers the real type and falls back to the toy's name when the real type is
        // empty.
        String showName = TextUtils.isEmpty(item.getRealType()) ? item.getName() : item.getRealType();
        holder.iconType.setText(showName);
        // The position is captured at bind time. It matches the profile only while changes to
        // profiles go through setData, which rebinds every row.
        holder.background.setOnClickListener(new ToyItemClickListener(this, position, item));
        holder.checkImage.setOnClickListener(new ToyCheckClickListener(this, position, item));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent means the item root's own layout_ attributes are not applied,
        // and RecyclerView supplies default layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.account_toy_search_item, null);
        return new ViewHolder(itemView);
    }

    /**
     * Ids equal positions, so a given toy's id changes whenever rows are inserted, removed or
     * reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up each row view once when the row is inflated, so binds only set values.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView toyIcon;
        public ImageView battery;
        public ImageView rssi;
        public ImageView upgradeIcon;
        public TextView iconType;
        public TextView toyName;
        public ImageView checkImage;
        public TextView connectStatus;
        public TextView disconnectName;
        public RelativeLayout connectInfo;
        public LottieAnimationView connectAnim;
        public View background;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.v_background);
            toyIcon = itemView.findViewById(R.id.iv_toy_icon);
            iconType = itemView.findViewById(R.id.tv_toy_icon_type);
            toyName = itemView.findViewById(R.id.tv_toy_name);
            battery = itemView.findViewById(R.id.iv_toy_battery);
            rssi = itemView.findViewById(R.id.iv_toy_rssi);
            connectStatus = itemView.findViewById(R.id.tv_toy_connect_status);
            checkImage = itemView.findViewById(R.id.toy_search_item_check_image);
            upgradeIcon = itemView.findViewById(R.id.iv_toy_upgrade_dfu);
            disconnectName = itemView.findViewById(R.id.tv_toy_disconnect_show_name);
            connectInfo = itemView.findViewById(R.id.rl_toy_connect_show_info);
            connectAnim = itemView.findViewById(R.id.lav_connect_anim);
        }
    }
}
