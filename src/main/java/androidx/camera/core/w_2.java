package androidx.camera.core;

import android.content.Context;

import com.cylalia.buzzee.appmessage.floatview.ChatAudioFloatView;
import com.cylalia.buzzee.appmessage.floatview.ChatCallInviteNoticeView;
import com.cylalia.buzzee.appmessage.floatview.ChatVideoSmallFloatView;
import com.cylalia.buzzee.appmessage.floatview.ControlFloatView;
import com.cylalia.buzzee.appmessage.floatview.ControlInviteNoticeView;
import com.cylalia.buzzee.appmessage.floatview.MessageTopNoticeFloatView;
import com.cylalia.buzzee.appmessage.floatview.RecControlInviteSmallFloat;
import com.cylalia.buzzee.common.floatview.BaseFloatBean;
import com.cylalia.buzzee.common.floatview.BaseFloatView;

import kotlin.jvm.functions.Function2;

/**
 * The shrinker's holder of the float-view factory that FloatEventHandler hands to
 * FloatManager.showFloat: x makes the float view that a bean's tag names (each view's
 * getFloatTag). A tag with no view of its own (the coaster's "IxveNorSmallFloatView") makes none.
 */
public final class w_2 implements Function2<Context, BaseFloatBean, BaseFloatView> {
    /**
     * It has no state, so one instance serves every showFloat.
     */
    public static final w_2 x = new w_2();

    @Override
    public BaseFloatView invoke(Context context, BaseFloatBean bean) {
        // A tag must equal the view's getFloatTag exactly, since a String switch is
        // case-sensitive; a null tag throws NullPointerException.
        switch (bean.getTag()) {
            case "ChatCallInviteNoticeView":
                return new ChatCallInviteNoticeView(context);
            case "ControlInviteNoticeView":
                return new ControlInviteNoticeView(context);
            case "MessageTopNoticeFloatView":
                return new MessageTopNoticeFloatView(context);
            case "ChatAudioFloatView":
                return new ChatAudioFloatView(context);
            case "ChatVideoSmallFloatView":
                return new ChatVideoSmallFloatView(context);
            case "ControlFloatView":
                return new ControlFloatView(context);
            case "RecControlInviteSmallFloat":
                return new RecControlInviteSmallFloat(context);
            default:
                // Any other tag, "IxveNorSmallFloatView" included, gives null, so the caller must
                // handle having no view.
                return null;
        }
    }
}
