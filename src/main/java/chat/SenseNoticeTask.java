/*
 * A Runnable that, when run, adds a type-208 local tip for the held message through
 * ChatMessageUtils.sendLocalMessage, with extra text built from two string resources.
 */
package chat;

import com.blankj.utilcode.util.f0_2;
import com.cylalia.buzzee.base.R;
import com.cylalia.buzzee.im.bean.BzzIMMessage;

public class SenseNoticeTask implements Runnable {
    public final BzzIMMessage message;

    public SenseNoticeTask(BzzIMMessage message) {
        this.message = message;
    }

    @Override
    public void run() {
        ChatMessageUtils.sendLocalMessage(
                message,
                f0_2.c(R.string.sense_notice_text2, f0_2.a(R.string.sense_notice_text4)),
                208
        );
    }
}
