package moment.ui

import mvp.MvpView
import com.cylalia.buzzee.wear_data.moment.Moment

/**
 * Moment View
 */
interface MomentView2 : MvpView {
    /**
     * show moment view
     */
    fun showMoment(momentRes: Moment)

    /**
     * on moment has deleted
     */
    fun onMomentDeleted()
}
