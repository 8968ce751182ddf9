/*
 * Kotlin two-argument callback that saves the gender picked in a picker, through
 * InfoEditActivity.saveGenderTag, under the fixed genderType given at construction.
 */
package mine.callbacks;

import com.cylalia.buzzee.mine.ui.activity.InfoEditActivity;
import com.cylalia.buzzee.wear_data.app.bean.response.AppGenderConfigResBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class InfoGenderPickCallback implements Function2<AppGenderConfigResBean.InfoBean, Integer, Unit> {
    public final InfoEditActivity activity;
    public final int genderType;


    public InfoGenderPickCallback(InfoEditActivity activity, int genderType) {
        this.activity = activity;
        this.genderType = genderType;
    }

    @Override
    public Unit invoke(AppGenderConfigResBean.InfoBean infoBean, Integer integer) {
        // A null pick still saves, with id 0 and an empty value. The Integer argument is not read.
        if (infoBean != null) {
            InfoEditActivity.saveGenderTag(activity, genderType, infoBean.getId(), infoBean.getValue());
        } else {
            InfoEditActivity.saveGenderTag(activity, genderType, 0, "");
        }
        return null;
    }
}
