package app.network;

import app.popup.Dismissible;

import java.lang.ref.WeakReference;

/**
 * Holds at most one Dismissible through a weak reference, so a popup that has been collected no
 * longer counts.
 */
public class WeakLatestHolder {
    public WeakReference<Dismissible> referent;

    public WeakLatestHolder() {
    }

    public Dismissible getReferent() {
        return this.referent != null ? this.referent.get() : null;
    }

    public boolean offer(Dismissible popup) {
        // A popup that is already showing returns true without being compared or stored.
        if (popup.isShowing()) {
            return true;
        }
        boolean takeOver = true;
        Dismissible current = getReferent();
        if (current != null) {
            // A new popup takes over only with a strictly higher dim amount, and the current one
            // is dismissed. Equal amounts, for example 0.5 and 0.5, keep the current one.
            takeOver = popup.getDimAmount() > current.getDimAmount();
            if (takeOver) {
                getReferent().dismiss();
            }
        }
        if (takeOver) {
            this.referent = new WeakReference<>(popup);
        }
        return takeOver;
    }

    /**
     * INSTANCE is created when Holder is first used.
     */
    public static class Holder {
        public static final WeakLatestHolder INSTANCE = new WeakLatestHolder();
    }

}
