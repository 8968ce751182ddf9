/*
 * Fills the open filter dialog's constellation field from the filter bean. It matches the chosen
 * ids to constellation names and joins them with commas, or shows "Any" when nothing matches.
 */
package screening;

import com.cylalia.buzzee.appdiscover.widget.ConstellationManager;
import com.cylalia.buzzee.appdiscover.widget.ScreenedDialog;
import com.cylalia.buzzee.wear_data.discover.bean.ScreenedUIBean;

/** Shows the filter's chosen constellations in the open filter dialog ("Any" when none). */
public class ConstellationUpdateRunnable implements Runnable {
    public final ScreenedDialog dialog;
    public final ScreenedUIBean bean;

    public ConstellationUpdateRunnable(ScreenedDialog dialog, ScreenedUIBean bean) {
        this.dialog = dialog;
        this.bean = bean;
    }

    @Override
    public void run() {
        StringBuilder builder = new StringBuilder();
        int[] range = bean.getConstellationRange();
        // The outer loop runs over the full list, so names appear in that list's order, not the
        // order of the chosen ids.
        for (ConstellationManager.Zodiac c : ConstellationManager.instance.getAllConstellationList()) {
            // A null range counts as empty, which leads to "Any".
            for (int id : range == null ? new int[0] : range) {
                if (c.id == id) {
                    // The separator goes before every name but the first. For example, two matches
                    // give "A, B".
                    if (builder.length() > 0) builder.append(", ");
                    builder.append(c.zodiac_name);
                }
            }
        }
        dialog.binding.tvConstellations.setText(builder.length() > 0 ? builder.toString() : "Any");
    }
}
