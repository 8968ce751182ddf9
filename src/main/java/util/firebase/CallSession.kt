/*
 * A single class that implements five unrelated callback interfaces, where first and second hold
 * the captured values each callback needs and are cast to the types that callback expects. Only
 * invoke reads kind; the other callbacks ignore it. An instance must therefore be built with
 * values that match the one interface it is used through, or the casts throw ClassCastException.
 */
package util.firebase

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.camera.camera2.interop.CaptureRequestOptions
import androidx.camera.core.impl.Config
import androidx.core.content.ContextCompat
import callbacks.ViewBinder
import com.blankj.utilcode.util.LogUtils
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylalia.buzzee.common.floatview.BaseFloatView
import com.cylalia.buzzee.common.floatview.FloatManager
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.dialogfragment.infoedit.InterestDialogFragment
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean
import kotlin.jvm.internal.Ref

/**
 * 多个回调接口的共用实现，持有两个捕获的参数；kind 决定 invoke 分发到哪个分析事件
 */
class AnalyticsListenerAction(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int
) : Config.OptionMatcher,
    SynchronizationGuard.CriticalSection<Any?>,
    ListenerSet.Event<AnalyticsListener>,
        ViewBinder,
    TabLayoutMediator.TabConfigurationStrategy
{
    // Adds the float view to the given container, passing the current value of the captured
    // visibility flag.
    override fun bind(view: View) {
        val floatView = first as BaseFloatView
        val isVisible = second as Ref.BooleanRef
        LogUtils.dTag("FloatManager", " 1st setLayout addView ${floatView.floatBean.tag} ")
        FloatManager.addFloatView(view as ViewGroup, floatView, isVisible.element)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = first as InterestDialogFragment
        val tags = second as List<*>
        val view: TextView = AppCompatTextView(fragment.context!!)
        view.text = (tags[position] as UserTagsUIBean).dictValue
        view.textSize = 16.0f
        view.setSingleLine(true)
        view.gravity = Gravity.CENTER_HORIZONTAL
        // Only the tab at position 0 gets the Primary color, so the first tab starts out
        // highlighted.
        if (position == 0) {
            view.setTextColor(ContextCompat.getColor(fragment.context!!, R.color.Primary))
        }
        tab.customView = view
    }

    // Forwards the captured uploader and transport context to Uploader.d and returns its result.
    override fun execute(): Any? {
        return Uploader.d(first as Uploader, second as TransportContext)
    }

    override fun invoke(listener: AnalyticsListener) {
        // Kind 2 passes decoder counters, 3 passes an exception and 4 passes media load data;
        // every other kind, including 0 and 1, casts second as a PlaybackException.
        when (kind) {
            2 -> DefaultAnalyticsCollector.b0(
                first as AnalyticsListener.EventTime, second as DecoderCounters, listener
            )
            3 -> DefaultAnalyticsCollector.v(first as AnalyticsListener.EventTime, second as Exception, listener)
            4 -> DefaultAnalyticsCollector.C(first as AnalyticsListener.EventTime, second as MediaLoadData, listener)
            else -> DefaultAnalyticsCollector.B(
                first as AnalyticsListener.EventTime, second as PlaybackException, listener
            )
        }
    }

    // Forwards the captured builder and config together with the option to the builder's matcher
    // and returns its verdict.
    override fun onOptionMatched(option: Config.Option<*>): Boolean {
        return CaptureRequestOptions.Builder.a(first as CaptureRequestOptions.Builder, second as Config, option)
    }
}
