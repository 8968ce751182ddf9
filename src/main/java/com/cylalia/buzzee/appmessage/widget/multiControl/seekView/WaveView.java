/*
 * Draws a fill level as a vertical layout holding one Wave child, whose top margin moves with
 * progress. The constructor reads colors and three step settings (1–3) from styled attributes,
 * maps each step to a concrete wave length multiple, height or speed, and configures the Wave with
 * them. A layout listener reapplies progress until the view has a nonzero height, because
 * setProgress can only place the wave once the height is known. Progress is kept across state save
 * and restore through SavedState.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl.seekView;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import app.emoji.DensityUtils;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.ChatBottomMultiFunctionView;

import java.util.Objects;

public class WaveView extends LinearLayout {
    public Wave wave;
    public Solid solid;
    public int progress;

    public int aboveWaveColor;

    public int blowWaveColor;

    public int waveLength;

    public int waveHeight;

    public int waveHz;


    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, R.styleable.WaveView, R.attr.waveViewStyle, 0);
        aboveWaveColor = typedArray.getColor(R.styleable.WaveView_above_wave_color, -1);
        blowWaveColor = typedArray.getColor(R.styleable.WaveView_blow_wave_color, -1);
        // The default 15 matches the floor that SeekBarProgressListener draws.
        progress = typedArray.getInt(R.styleable.WaveView_progress, 15);
        waveHeight = typedArray.getInt(R.styleable.WaveView_wave_height, 2);

        waveLength = typedArray.getInt(R.styleable.WaveView_wave_length, 1);

        waveHz = typedArray.getInt(R.styleable.WaveView_wave_hz, 2);

        typedArray.recycle();
        wave = new Wave(context, null);




        float p;
        // Setting 1 gives the longest multiple (1.5) and 3 the shortest (0.5); any other value
        // yields 0.
        switch (waveLength) {
            case 1:
                p = 1.5f;
                break;
            case 2:
                p = 1f;
                break;
            case 3:
                p = 0.5f;
                break;
            default:
                p = 0;
        }
        wave.waveLengthMultiple = p;
        int h;
        // Maps the setting to a pixel height: 1→16, 2→8, 3→5, and anything else →0. The default
        // setting 2 gives 8.
        switch (waveHeight) {
            case 1://16
                h = 16;
                break;
            case 2://8
                h = 8;
                break;
            case 3://5
                h = 5;
                break;
            default:
                h = 0;
        }

        wave.waveHeight = h;

        float k;
        // Maps the setting to a speed, from 1 as the fastest (0.13) to 3 as the slowest (0.05);
        // the default 2 gives 0.09.
        switch (waveHz) {
            case 1://0.13
                k = 0.13f;
                break;
            case 2://0.09
                k = 0.09f;
                break;
            case 3://0.05
                k = 0.05f;
                break;
            default:
                k = 0;
        }
        wave.waveSpeed = k;


        // For example, height 8 gives an offset of 3.2.
        wave.verticalOffset = h * 0.4f;


        wave.setLayoutParams(new ViewGroup.LayoutParams(-1, wave.waveHeight * 2));
        wave.setAboveWaveColor(aboveWaveColor);
        wave.setBlowWaveColor(blowWaveColor);
        wave.initPaints();
        solid = new Solid(context, null);
        wave.getAboveWavePaint();
        Objects.requireNonNull(solid);
        wave.getBlowWavePaint();
        Objects.requireNonNull(solid);
        // The wave starts with zero height and a top margin equal to the panel's minimum height.
        // setProgress resizes it once this view is measured.
        LayoutParams mLayoutParams = new LayoutParams(-1, 0);
        //设置整体水位置
        mLayoutParams.topMargin = DensityUtils.dp2px(getContext(), ChatBottomMultiFunctionView.panelMinHeight);
        addView(wave, mLayoutParams);

        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass while the height is 0, then removes itself after the
                // first pass that has a real height.
                setProgress(progress);
                if (getHeight() != 0) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });


    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the state came from onSaveInstanceState; any other Parcelable type throws
        // ClassCastException.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setProgress(savedState.progress);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.progress = progress;
        return savedState;
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }




    public void setAlphaMode(int mode) {
        wave.setAlphaMode(mode);
    }

    public void setProgress(int progress) {
        // Only the top is capped. A negative value gives a margin larger than the view's height,
        // which pushes the wave below the bottom.
        this.progress = progress > 100 ? 100 : progress;
        ViewGroup.LayoutParams layoutParams = wave.getLayoutParams();
        if (getHeight() != 0) {
            // For example, progress 40 in a 200px view gives (1 - 0.4) * 200 = 120. The wave's top
            // then sits 120px down, which is 80px above the bottom.
            int progressHeight = (int) ((1.0f - (this.progress / 100.0f)) * (getHeight()));
            if (layoutParams != null) {
                ((LayoutParams) layoutParams).topMargin = progressHeight;
                layoutParams.width = getWidth();
                layoutParams.height = getHeight();
                wave.setLayoutParams(layoutParams);
            }
        } else {
            // Before layout, the wave is set to match its parent in both directions, and the
            // margin is left unchanged.
            if (layoutParams != null) {
                layoutParams.width = -1;
                layoutParams.height = -1;
            }
        }
        wave.setLayoutParams(layoutParams);
    }

    /**
     * Carries progress across save and restore. The int is written after the parent's state and
     * read back in the same order, so the two constructors must stay in step.
     */
    public static class SavedState extends BaseSavedState {

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public WaveView.SavedState createFromParcel(Parcel in) {
                return new WaveView.SavedState(in);
            }

            @Override
            public WaveView.SavedState[] newArray(int size) {
                return new WaveView.SavedState[size];
            }
        };
        public int progress;


        public SavedState(Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(progress);
        }

        public SavedState(Parcel in) {
            super(in);
            progress = in.readInt();
        }
    }
}
