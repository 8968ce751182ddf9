/*
 * One vertical control channel made of a seek bar, a wave view and a name label, inflated through
 * initViews by either constructor. Seek bar changes go to a SeekBarProgressListener bound to this
 * view. getProgress and setProgress pass straight through to the seek bar, and setAlphaMode passes
 * through to the wave view.
 */
package com.cylalia.buzzee.appmessage.widget.multiControl;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylalia.buzzee.appmessage.R;
import com.cylalia.buzzee.appmessage.widget.multiControl.seekView.VerticalSeekBar;
import com.cylalia.buzzee.appmessage.widget.multiControl.seekView.WaveView;

public class MultiControlSeekBar extends RelativeLayout {
    public TextView nameText;
    public WaveView waveView;
    public VerticalSeekBar seekBar;
    public SeekBarListener listener;

    public MultiControlSeekBar(@NonNull Context context) {
        super(context);
        initViews();
    }

    /**
     * Both constructors must call this, since every view field is bound here.
     */
    public final void initViews(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.multi_control_seek_bar_view,this);
        seekBar = (VerticalSeekBar) view.findViewById(R.id.seek_view);
        waveView = (WaveView) view.findViewById(R.id.wave_view);
        nameText = (TextView) view.findViewById(R.id.tv_name);
        seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));
    }

    /**
     * The colours go both into the wave view's fields and into its inner wave. The redraw then
     * shows them without waiting for another change.
     */
    public void setWaveColors(int blowColor,int aboveColor){
        waveView.aboveWaveColor = aboveColor;
        waveView.blowWaveColor=blowColor;
        waveView.wave.setAboveWaveColor(aboveColor);
        waveView.wave.setBlowWaveColor(waveView.blowWaveColor);
        waveView.wave.redraw();
    }



    public int getProgress(){
        return seekBar.getProgress();
    }

    public void setAlphaMode(int alphaMode){
        waveView.setAlphaMode(alphaMode);
    }

    public interface SeekBarListener {
    }

    public void setMultiControlSeekBarListener(SeekBarListener listener){
        this.listener = listener;
    }



    public void setProgress(int progress){
        seekBar.setProgress(progress);
    }


    public MultiControlSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }
}
