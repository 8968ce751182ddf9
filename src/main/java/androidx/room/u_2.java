package androidx.room;

import com.cylalia.buzzee.wear_data.im.event.ControlFloatViewEvent;

import app.chat2.AudioManager;
import bus.EventBusHelper;

/**
 * Shows a toy-control invitation: b, c and d are the inviter's user id, avatar and nickname; the
 * selector a is 4 for this use.
 */
public final class u_2 implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object d;

    public u_2(Object obj, Object obj2, Object obj3, int i) {
        this.a = i;
        this.b = obj;
        this.c = obj2;
        this.d = obj3;
    }

    @Override
    public final void run() {
        // The ringtone starts before the invite event goes out; the invite float stays valid for
        // 30 seconds from now.
        AudioManager.getInstance().playSound("calling_sound_toy.mp3");
        // b, c and d must be Strings. The end time is absolute, so a float shown late still ends
        // 30 seconds from now.
        EventBusHelper.post(new ControlFloatViewEvent.ShowControlInviteFloatEvent((String) b, (String) c, (String) d, 1, System.currentTimeMillis() + 30000));
    }
}
