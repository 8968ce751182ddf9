/*
 * Chooses one of five click actions by type and casts target to the class that action needs. Types
 * 0 and 3 finish an activity, type 1 dismisses a MomentOperateDialog, and type 2 routes to the
 * voice and video chat screen. Any other value saves the gender picked in a
 * CompleteGenderFragment.
 */
package moment.ui

import android.app.Activity
import android.view.View
import app.chat3.Router
import app.permission.AppManager
import com.evrano.moment.activity.CommentMessageActivity
import com.evrano.moment.view.MomentOperateDialog
import com.cylalia.buzzee.mine.bean.GenderUIBean
import com.cylalia.buzzee.mine.ui.activity.EmailEditActivity
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteGenderFragment
import com.cylalia.buzzee.wear_data.WearData
import com.cylalia.buzzee.wear_data.user.event.LoginEvent

/**
 * @className: PageClickListener
 */
class PageClickListener(
    val target: Any,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as CommentMessageActivity
                activity.finish()
            }

            1 -> {
                val dialog = target as MomentOperateDialog
                dialog.dismissAllowingStateLoss()
            }

            2 -> {
                val activity = target as Activity
                Router.navigate(activity, "/message/ChatVoiceAndVideoActivity", null, "right_in")
            }

            3 -> {
                val activity = target as EmailEditActivity
                activity.finish()
            }

            else -> {
                val fragment = target as CompleteGenderFragment
                val userInfoBean =
                    WearData.getInstance().getUserSession().getUserInfoBean()
                var mSelectedGenderBean: GenderUIBean? = null
                if (fragment.genderAdapter != null) {
                    // The loop scans every item without breaking, so if several items share the
                    // selected code, the last one wins. A null adapter or no match leaves the
                    // selection null.
                    for (itemData in fragment.genderAdapter!!.items) {
                        if (itemData.genderCode == fragment.genderAdapter!!.selectedCode) {
                            mSelectedGenderBean = itemData
                        }
                    }
                }
                // With no selection, nothing is saved or posted. Otherwise the tag is the details
                // text only when genderDetailsId is above 0; for example, an id of 0 stores an
                // empty tag. The bean is written back to the session before the sticky event is
                // posted.
                if (mSelectedGenderBean != null) {
                    userInfoBean.setGender(mSelectedGenderBean.genderCode)
                    userInfoBean.setGenderTagId(mSelectedGenderBean.genderDetailsId)
                    userInfoBean.setGenderTag(if (mSelectedGenderBean.genderDetailsId > 0) mSelectedGenderBean.genderDetails else "")
                    WearData.getInstance().getUserSession().setUserInfoBean(userInfoBean)
                    AppManager.postStickyEvent(
                        LoginEvent.InfoCompleteNextOrBackEvent(
                            true
                        )
                    )
                }
            }
        }
    }

}
