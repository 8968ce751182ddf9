package app.call2;

import event.ToySendEvent;

import io.reactivex.functions.Consumer;

/** Auto mode's values: drawn on the panel's curve (ToySendEvent) and sent as the controller's command. */
public class ToySendConsumer implements Consumer<String> {
    public final MultiToyController controller;
    public final String toyAllFun;

    public ToySendConsumer(MultiToyController controller, String toyAllFun) {
        this.controller = controller;
        this.toyAllFun = toyAllFun;
    }

    @Override
    public void accept(String values) {
        // The curve is updated before the command goes out. The values hold one entry per function
        // of toyAllFun, in order.
        org.greenrobot.eventbus.EventBus.getDefault().post(new ToySendEvent(values));
        ControlManager.getInstance().bzzSendToyMessage(toyAllFun, values, controller.getTargetId());
    }
}
