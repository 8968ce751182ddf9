/*
 * Builds simple confirm/cancel dialogs from public fields that callers set before calling one of
 * the build methods. Each build method reads the context from a weak reference, inflates a layout
 * into a CommonDialog and applies cancelability and corner radius. It then shows the dialog, fills
 * the texts and picks the single-button or two-button row. Button clicks go to the shared
 * DialogListener and then dismiss the dialog. The nested label adapter inflates rows of
 * item_lable_list into its own ViewHolder.
 */
package com.cylalia.base.manager.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.permission.AppManager;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.h0_2;
import com.cylalia.base.R;
import com.cylalia.base.widget.CustomGreyBtn;
import com.cylalia.base.widget.CustomPrimaryBtn;

import java.lang.ref.WeakReference;

/**
 * 构建弹窗
 */
public class DialogBuilder {
    public String title;
    public String subtitle;
    /**
     * Applied only to the subtitle view, in both layouts.
     */
    @ColorInt
    public int textColor = ColorUtils.getColor(R.color.BaseLow1);
    /**
     * Button labels default to string resources read when the builder is created; override them
     * before building.
     */
    public String cancelText = StringUtils.getString(R.string.overall_pop_up_button2);
    public String sureText = StringUtils.getString(R.string.overall_pop_up_button3);

    /**
     * True left-aligns the subtitle; false centers it.
     */
    public boolean alignStart = false;
    /**
     * True shows only btn_sure_single and hides the cancel/confirm pair.
     */
    public boolean singleButton = false;
    /**
     * Passed straight to setCancelable on the built dialog.
     */
    public boolean cancelable = true;
    /**
     * 绑定上下文
     */
    public WeakReference<Context> mContextHolder;
    /**
     * 弹窗回调
     */
    public DialogListener listener;
    /**
     * 默认圆弧
     */
    public float cornerRadius = 10;
    /**
     * 点击外部关闭
     */
    public boolean cancelOnTouchOutside = false;

    /**
     * Accepts an existing reference; of() wraps a plain context for the usual case.
     */
    public DialogBuilder(WeakReference<Context> mContextHolder) {
        this.mContextHolder = mContextHolder;
    }

    public static DialogBuilder of(Context context) {
        return new DialogBuilder(new WeakReference<>(context));
    }

    /**
     * 构建上下结构弹窗
     */
    public BaseDialog buildSubtitleDialog() {
        // Callers must handle null when the context is missing or has already been collected.
        if (mContextHolder == null || mContextHolder.get() == null) {
            return null;
        }
        // Content is set before show, so the dialog is created with this layout; the views are
        // then looked up once from the inflated tree.
        final BaseDialog dialog = new CommonDialog(mContextHolder.get());
        View contentView = LinearLayout.inflate(mContextHolder.get(), R.layout.dialog_subtitle_not_touch_double_btn, null);
        dialog.setContentView(contentView);
        TextView tvSubTitle = contentView.findViewById(R.id.tv_subtitle);
        LinearLayout llDoubleBtn = contentView.findViewById(R.id.ll_double_btn);
        CustomGreyBtn btnCancel = contentView.findViewById(R.id.btn_cancel);
        CustomPrimaryBtn btnSure = contentView.findViewById(R.id.btn_sure);
        CustomPrimaryBtn btnSureSingle = contentView.findViewById(R.id.btn_sure_single);
        
        // cancelOnTouchOutside is not applied here, unlike in buildTitleDialog, so this dialog's
        // outsideDismissable stays false.
        dialog.setCancelable(cancelable);
        dialog.cornerRadius = cornerRadius;
        // Shown before the texts and buttons are filled; the calls below update views of a dialog
        // that is already showing.
        dialog.show();
        if (TextUtils.isEmpty(null)) {
            tvSubTitle.setText(subtitle);
        } else {
            h0_2.a(tvSubTitle, subtitle, null, 0);

        }
        // textColor, alignment and the default typeface go to the subtitle only.
        tvSubTitle.setTextColor(textColor);
        tvSubTitle.setGravity(alignStart ? Gravity.LEFT : Gravity.CENTER);
        tvSubTitle.setTypeface(Typeface.DEFAULT);

        // Exactly one of the single button and the two-button row is visible.
        btnSureSingle.setVisibility(singleButton ? View.VISIBLE : View.GONE);
        llDoubleBtn.setVisibility(singleButton ? View.GONE : View.VISIBLE);

        if (singleButton) {
            btnSureSingle.setText(sureText);
        } else {
            btnCancel.setText(cancelText);
            btnSure.setText(sureText);
        }

        // With no listener set, the click neither calls back nor dismisses, so the dialog stays
        // open.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                    dialog.dismiss();
                }
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // onConfirm always receives the builder's subtitle text, whichever confirm
                    // button was pressed.
                    listener.onConfirm(subtitle);
                    dialog.dismiss();
                }
            }
        });

        btnSureSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(subtitle);
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * 构建标题加副标题弹窗
     */
    public BaseDialog buildTitleDialog() {
        if (mContextHolder == null || mContextHolder.get() == null) {
            return null;
        }
        // Built the same way as buildSubtitleDialog, but this layout also has a title view and
        // this method applies cancelOnTouchOutside.
        final BaseDialog dialog = new CommonDialog(mContextHolder.get());
        View contentView = LinearLayout.inflate(mContextHolder.get(), R.layout.dialog_title_subtitle_double_btn, null);
        dialog.setContentView(contentView);
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        LinearLayout llDoubleBtn = contentView.findViewById(R.id.ll_double_btn);
        TextView tvSubTitle = contentView.findViewById(R.id.tv_subtitle);
        CustomGreyBtn btnCancel = contentView.findViewById(R.id.btn_cancel);
        CustomPrimaryBtn btnSure = contentView.findViewById(R.id.btn_sure);
        CustomPrimaryBtn btnSureSingle = contentView.findViewById(R.id.btn_sure_single);

        dialog.setCancelable(cancelable);
        dialog.outsideDismissable = cancelOnTouchOutside;
        dialog.cornerRadius = cornerRadius;
        dialog.show();
        if (TextUtils.isEmpty(null)) {
            // A null or empty title hides the title view instead of leaving a blank line.
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
                tvTitle.setVisibility(View.VISIBLE);
            }
        } else {
            h0_2.a(tvTitle, title + "", null, 0);
        }

        tvSubTitle.setTextColor(textColor);
        tvSubTitle.setGravity(alignStart ? Gravity.LEFT : Gravity.CENTER);
        tvSubTitle.setTypeface(Typeface.DEFAULT);
        // Visibility is decided here from subtitle and set again to the same value just below.
        tvSubTitle.setVisibility(TextUtils.isEmpty(subtitle) ? View.GONE : View.VISIBLE);
        
        if (TextUtils.isEmpty(null)) {
            if (TextUtils.isEmpty(subtitle)) {
                tvSubTitle.setVisibility(View.GONE);
            } else {
                tvSubTitle.setText(subtitle);
                tvSubTitle.setVisibility(View.VISIBLE);
            }
        } else {
            h0_2.a(tvSubTitle, subtitle + "", null, 0);

        }
        
        // singleButton chooses the lone confirm button or the cancel/confirm pair, as in the
        // subtitle dialog.
        btnSureSingle.setVisibility(singleButton ? View.VISIBLE : View.GONE);
        llDoubleBtn.setVisibility(singleButton ? View.GONE : View.VISIBLE);

        if (singleButton) {
            btnSureSingle.setText(sureText);
        } else {
            btnCancel.setText(cancelText);
            btnSure.setText(sureText);
        }

        // Cancel reports onCancel, then closes; nothing happens without a listener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                    dialog.dismiss();
                }
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the subtitle string, not the title, to onConfirm.
                    listener.onConfirm(subtitle);
                    dialog.dismiss();
                }
            }
        });

        btnSureSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onConfirm(subtitle);
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * Concrete BaseDialog with the default theme and no animation, used by both build methods.
     */
    public static class CommonDialog extends BaseDialog {
        public CommonDialog(Context context) {
            super(context);
        }
    }


    public static class DialogLabelAdapter extends RecyclerView.Adapter {

        @Override
        public int getItemCount() {
            throw null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            TextView textview = ((ViewHolder)holder).labelView;
            throw null;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row is inflated against parent for its layout params but not attached, since
            // RecyclerView attaches rows itself.
            LayoutInflater inflater = LayoutInflater.from(AppManager.sApp);
            View view = inflater.inflate(R.layout.item_lable_list, parent, false);
            return new ViewHolder(view);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            public RelativeLayout labelLayout;
            public TextView labelView;

            /**
             * Looks up the row container and the label once per holder, so binding does not search
             * the tree again.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                labelLayout = itemView.findViewById(R.id.rl_label);
                labelView = itemView.findViewById(R.id.tv_label);
            }
        }
    }

    /**
     * Callback for the built dialogs; both build methods pass their subtitle as locationName on
     * confirm.
     */
    public interface DialogListener {
        void onConfirm(String locationName);

        void onCancel();
    }
}
