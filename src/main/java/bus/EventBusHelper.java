package bus;

import org.greenrobot.eventbus.EventBus;

/** The default EventBus: registers subscribers once, removes them, posts events and sticky events. */
public class EventBusHelper {
    public static void register(Object subscriber) {
        // EventBus throws when one subscriber registers twice, so this check makes a repeated
        // register call harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void postStickyEvent(Object event) {
        EventBus.getDefault().postSticky(event);
    }
}
