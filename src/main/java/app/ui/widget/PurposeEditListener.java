/*
 * Implements the purpose-select listener interface of the purpose adapter, with no members beyond
 * a constructor that stores nothing.
 */
package app.ui.widget;

import com.cylalia.buzzee.common.adapter.InfoEditPurposeAdapter;
import com.cylalia.buzzee.common.widget.InfoEditPurposeView;

public class PurposeEditListener implements InfoEditPurposeAdapter.PurposeSelectListener {

    public PurposeEditListener(InfoEditPurposeView infoEditPurposeView) {
    }

}
