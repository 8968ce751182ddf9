/*
 * Shows a list of reason strings as numbered rows, each in one TextView from
 * item_account_violation_explain. The caller's list is used as given, so its later contents show
 * once the adapter is notified.
 */
package com.cylalia.buzzee.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.AppManager;

import com.cylalia.buzzee.mine.R;

import java.util.ArrayList;
import java.util.List;

public class AccountViolationExplainAdapter extends RecyclerView.Adapter {

    public List<String> reasons = new ArrayList<>();

    public AccountViolationExplainAdapter(List reasons){
        this.reasons = reasons;
    }

    @Override
    public int getItemCount() {
        return reasons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Numbering starts at 1, with no space after the dot: position 0 with reason Spam shows
        // "1.Spam".
        viewHolder.reasonText.setText(String.format("%s.%s",position + 1,reasons.get(position)));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context from AppManager.sApp. The parent supplies layout
        // params only, because attachToRoot is false.
        View view = LayoutInflater.from(AppManager.sApp).inflate(R.layout.item_account_violation_explain,parent,false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView reasonText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            reasonText = itemView.findViewById(R.id.tv_reason);
        }
    }
}
