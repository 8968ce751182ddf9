/*
 * Toggles the multi-control layout's auto mode on a debounced click and stores the new flag in the
 * IM session. Turning it on picks a comma-joined toy function string and starts a 100 ms interval.
 * Each tick is mapped by CommaValueMapper and consumed by ToySendConsumer on the main thread.
 * Turning it off calls stopAuto on the same controller singleton. Either way, the auto icon's
 * selected state follows the flag.
 */
package app.toy.control;

import android.text.TextUtils;
import android.view.View;

import app.call2.CommaValueMapper;
import app.call2.ControlManager;
import app.call2.MultiToyController;
import app.call2.ToySendConsumer;
import app.callback3.DebouncedClickListener;
import app.chat2.ChatToyUtils;

import com.blankj.utilcode.util.g0_2;
import com.cylalia.buzzee.appmessage.widget.multiControl.MultiControlLayout;
import com.cylalia.buzzee.wear_data.WearData;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AutoToggleListener extends DebouncedClickListener{
    public final MultiControlLayout layout;
    public AutoToggleListener(MultiControlLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Flipping first means the session, the branch below and the icon all see the new value.
        layout.autoMode = !layout.autoMode;
        //修改自动模式，且嵌入session中
        WearData.getInstance().getIMSession().setAuto(layout.autoMode);
        if (layout.autoMode){
            MultiToyController controller = MultiToyController.getInstance();
            String toyAllFun;
            //优先使用session中缓存的值，否则由当前设备生成
            if (WearData.getInstance().getIMSession().getChatControlBean() != null
                    && !TextUtils.isEmpty(WearData.getInstance().getIMSession().getChatControlBean().getToyAllFun())) {
                toyAllFun = WearData.getInstance().getIMSession().getChatControlBean().getToyAllFun();
            } else {
                toyAllFun = ChatToyUtils.getToyFunctions(ControlManager.getInstance().controlHelper.getPlayerToys());
            }
            // When g0_2.c returns true for the string, no interval is started, and auto mode stays
            // on with nothing sending.
            if (!g0_2.c(toyAllFun)) {
                // The subscription is stored on the shared controller, not on this listener.
                controller.autoDisposable = Observable.interval(100L, TimeUnit.MILLISECONDS)
                        .map(new CommaValueMapper(controller, toyAllFun))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ToySendConsumer(controller, toyAllFun));
            }
        }else {
            MultiToyController.getInstance().stopAuto();
        }
        // Runs in both branches, so the icon stays in step with the flag.
        layout.autoIcon.setSelected(layout.autoMode);
    }
}
