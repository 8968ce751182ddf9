/*
 * A rounded image view for chat that derives size limits from the default display: each helper
 * returns a third of one display dimension in pixels, using integer division.
 */
package com.cylalia.buzzee.appmessage.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.makeramen.roundedimageview.RoundedImageView;

@SuppressLint("AppCompatCustomView")
public class ChatBubbleImageView extends RoundedImageView{

    public static final int defaultResId = 0;

    public ChatBubbleImageView(Context context, @Nullable AttributeSet attrs){
        super(context,attrs);
        new Handler(){
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what){
                    case 1:
                        BitmapFactory.decodeResource(getResources(),defaultResId);
                        throw null;
                }
            }
        };
    }


    /**
     * Reads the display height at call time, so the result follows rotation; for example, 2400 px
     * gives 800 and 1000 px gives 333.
     */
    public int getBitmapHeight(){
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();

        return height/3;
    }

    /**
     * Follows the same rule for width; for example, 1080 px gives 360.
     */
    public int getBitmapWidth(){
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();

        return width/3;
    }
}
