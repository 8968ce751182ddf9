package app.ixvenor;

import androidx.appcompat.view.a_2;

import app.chat3.Router;

import com.cylalia.buzzee.control.ixvenor.ui.activity.IxveNorActivity;
import com.cylalia.buzzee.control.ixvenor.ui.view.VibesCoasterInfoDialog;

public class ReportCoasterListener implements VibesCoasterInfoDialog.OnUserSelectListener {
    public final IxveNorActivity activity;

    public ReportCoasterListener(IxveNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserSelect(String name) {
        // Opens the report route with arguments built from the selected name and the IxveNor
        // source tag, entering from the right.
        Router.navigate(activity, "/message/ReportActivity", a_2.g(name, "IxveNor"), null, "right_in");
    }
}
