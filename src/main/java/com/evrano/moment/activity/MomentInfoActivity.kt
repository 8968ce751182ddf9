/*
 * Shows the details of a single moment passed in the intent as a parcelable under
 * "param_parcelable". initData(Bundle) shows loading on the presenter's view and posts a
 * MomentDetailReq to the view-moment endpoint. The response passes through a MomentDetailCallback
 * that wraps a MomentInfoCallback holding the presenter. As a MomentView2, the activity either
 * binds the moment in showMoment or closes itself in onMomentDeleted.
 */
package com.evrano.moment.activity

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.f0_2
import com.evrano.moment.R
import com.evrano.moment.databinding.ActivityMomentInfoBinding
import com.cylalia.buzzee.common.network.NetworkUtil
import com.cylalia.buzzee.common.ui.mvp.MVPBaseActivity
import com.cylalia.buzzee.wear_data.moment.Moment
import com.cylalia.buzzee.wear_data.moment.MomentDetailReq
import moment.ui.MomentView2
import app.callback3.DebouncedClickListener
import mvp.MvpPresenter
import app.config.MomentDetailCallback
import app.moment.comment.MomentDeletePresenter
import app.moment.comment.MomentInfoCallback

@Route(path = "/moment/ui/MomentInfoActivity")
class MomentInfoActivity : MVPBaseActivity(), MomentView2 {

    override fun createBinding(): ViewBinding {
        return ActivityMomentInfoBinding.inflate(layoutInflater)
    }

    /**
     * With no parcelable extra or a null momentId, no loading indicator is shown and no request is
     * sent.
     */
    override fun initData(data: Bundle?) {
        val moment =
            intent?.getParcelableExtra<Moment>("param_parcelable")
        if (moment != null) {
            val mMomentId = moment.momentId
            val mPresenter = presenter as MomentDeletePresenter
            // Loading is shown only while the presenter has a view attached.
            if (mPresenter.isViewAttached()) {
                val view = mPresenter.getView() as MomentView2?
                view?.showLoading()
            }
            // Request the moment details from the server
            if (mMomentId != null) {
                val req = MomentDetailReq(mMomentId)
                val callback = MomentInfoCallback(mPresenter)
                // The request uses a raw POST, and its result reaches the presenter through the
                // wrapped MomentInfoCallback.
                NetworkUtil.getInstance().executePostAllRaw("/dpg/cf/sm/view-moment", req, MomentDetailCallback(callback))
            }
        }
    }

    override fun createPresenter(): MvpPresenter<*> {
        return MomentDeletePresenter()
    }

    override fun initData() {
        (binding as ActivityMomentInfoBinding).toolbar.backIcon.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })
    }

    override fun initView() {
        (binding as ActivityMomentInfoBinding).toolbar.titleText.text = f0_2.a(R.string.moments_notice_text13)
    }

    override fun onMomentDeleted() {
        finish()
    }

    /**
     * Stores the moment on the view before binding it, then hides the split line under this single
     * item.
     */
    override fun showMoment(data: Moment) {
        val momentView = (binding as ActivityMomentInfoBinding).momentView
        momentView.moment = data
        momentView.bindMoment(data)
        (binding as ActivityMomentInfoBinding).momentView.setSplitLine(false)
    }

}
