/*
 * Draws a RecyclerView list of ToyProfile rows, each showing the name (plus a BleManager alias
 * when one exists), a type label, and a status area chosen by connect type. The adapter keeps its
 * own copy of the profiles, and setData swaps them and redraws every row. A tap on a row's
 * background goes to VellaTroItemClickListener, built with this adapter, the bound position and
 * the profile. It uses the same row layout as MineToyAdapter but adds no check-image handling and
 * no connected-state battery or signal display.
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

import java.util.ArrayList;
import java.util.List;

import toyclick.VellaTroItemClickListener;

public class VellaTroAdapter extends RecyclerView.Adapter {

    /**
     * Callback for a row tap, carrying only the profile. The adapter never assigns the listener
     * field, so its owner must set it.
     */
    public interface SearchCallback {
        void onItemClick(ToyProfile profile);
    }

    /**
     * Holds references copied out of the caller's list, so later changes to that list appear only
     * after setData.
     */
    public ArrayList<ToyProfile> profiles = new ArrayList<>();

    public SearchCallback listener;

    public VellaTroAdapter(List<ToyProfile> list) {
        profiles.addAll(list);
    }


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
            // Types 2 and 3 show the state1 text with the connecting animation playing, and
            // battery and signal hidden.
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
                holder.connectAnim.setVisibility(View.INVISIBLE);
                holder.connectAnim.cancelAnimation();
            }
        } else {
            holder.disconnectName.setVisibility(View.VISIBLE);
            holder.connectAnim.setVisibility(View.INVISIBLE);
            holder.connectAnim.cancelAnimation();
        }

        // The type label auto-sizes among 6, 10 and 14 sp (unit 2 is TypedValue.COMPLEX_UNIT_SP).
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(holder.iconType, new int[]{6, 10, 14}, 2);
        // The label prefers the real type and falls back to the name when the real type is empty.
        String showName = TextUtils.isEmpty(item.getRealType()) ? item.getName() : item.getRealType();
        holder.iconType.setText(showName);
        // The position is captured at bind time and stays matched to the profile only while list
        // changes go through setData, which rebinds every row.
        holder.background.setOnClickListener(new VellaTroItemClickListener(this, position, item));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating without a parent leaves out the item root's layout_ attributes, and
        // RecyclerView supplies default params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.account_toy_search_item, null);
        return new ViewHolder(itemView);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView toyIcon;
        public TextView iconType;
        public TextView toyName;
        public ImageView battery;
        public ImageView rssi;
        public TextView connectStatus;
        public TextView disconnectName;
        public RelativeLayout connectInfo;
        public LottieAnimationView connectAnim;
        public View background;

        /**
         * Looks up the row views once when the row is inflated, and keeps only the ones that
         * binding uses.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            background = itemView.findViewById(R.id.v_background);
            toyIcon = itemView.findViewById(R.id.iv_toy_icon);
            iconType = itemView.findViewById(R.id.tv_toy_icon_type);
            toyName = itemView.findViewById(R.id.tv_toy_name);
            battery = itemView.findViewById(R.id.iv_toy_battery);
            rssi = itemView.findViewById(R.id.iv_toy_rssi);
            connectStatus = itemView.findViewById(R.id.tv_toy_connect_status);
            ImageView checkImage = itemView.findViewById(R.id.toy_search_item_check_image);
            ImageView upgradeIcon = itemView.findViewById(R.id.iv_toy_upgrade_dfu);
            disconnectName = itemView.findViewById(R.id.tv_toy_disconnect_show_name);
            connectInfo = itemView.findViewById(R.id.rl_toy_connect_show_info);
            connectAnim = itemView.findViewById(R.id.lav_connect_anim);
        }
    }
}
