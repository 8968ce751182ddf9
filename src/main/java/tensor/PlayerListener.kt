/*
 * Bundles several callback interfaces in one class whose behaviour rests on the untyped target,
 * extra and type passed at construction. As a file callback it hands the model and downloaded file
 * to the target helper; as a tab strategy it builds each tab's text view from a tag list; as a
 * listener-set event it forwards event time, payload and listener to a DefaultAnalyticsCollector
 * static chosen by type. Each use needs matching object types, or the casts throw.
 */
package tensor

import android.view.Gravity

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.facebook.appevents.ml.ModelManager
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cylalia.buzzee.mine.R
import com.cylalia.buzzee.mine.ui.fragment.completeinfo.CompleteTagFragment
import com.cylalia.buzzee.wear_data.user.bean.UserTagsUIBean

import download.FileDownloader

import java.io.File

class PlayerListener(private val target: Any?, private val extra: Any?, private val type: Int) :
    FileDownloader.FileCallback,
    ListenerSet.Event<Any>, ListenerSet.IterationFinishedEvent<Any>,
    TabLayoutMediator.TabConfigurationStrategy {

    override fun onFileReady(file: File) {
        (target as ModelManager.a_2).let { helper ->
            helper.g = (extra as Model)
            helper.f = file
            helper.h?.run()
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        (target as CompleteTagFragment)?.let { fragment ->
            (extra as List<UserTagsUIBean>)?.let { list ->
                val tabView = AppCompatTextView(fragment.requireContext()).apply {
                    text = list[position].dictValue
                    textSize = 16f
                    isSingleLine = true
                    gravity = Gravity.CENTER_HORIZONTAL
                    // Only the first tab starts in the primary colour; the rest keep the default
                    // text colour.
                    if (position == 0) setTextColor(
                        ContextCompat.getColor(
                            fragment.requireContext(),
                            R.color.Primary
                        )
                    )
                }
                tab.customView = tabView
            }
        }
    }

    override fun invoke(listener: Any) {
        // Types 1 to 3 expect a VideoSize, Exception and PlaybackException as extra; any other
        // type expects Player.Commands.
        when (type) {
            1 -> {
                (target as AnalyticsListener.EventTime)
                DefaultAnalyticsCollector.h(
                    target,
                    extra as VideoSize,
                    listener as AnalyticsListener
                )
            }

            2 -> {
                (target as AnalyticsListener.EventTime)
                DefaultAnalyticsCollector.b(
                    target,
                    extra as Exception,
                    listener as AnalyticsListener
                )
            }

            3 -> {
                (target as AnalyticsListener.EventTime)
                DefaultAnalyticsCollector.T(
                    target,
                    extra as PlaybackException,
                    listener as AnalyticsListener
                )
            }

            else -> {
                (target as AnalyticsListener.EventTime)
                DefaultAnalyticsCollector.x(
                    target,
                    extra as Player.Commands,
                    listener as AnalyticsListener
                )
            }
        }
    }

    /**
     * For iteration-finished events, target must be the collector itself and extra the Player;
     * flags is passed through unchanged.
     */
    override fun invoke(listener: Any, flags: FlagSet) {
        (target as DefaultAnalyticsCollector)?.apply {
            DefaultAnalyticsCollector.f0(
                target,
                extra as Player,
                listener as AnalyticsListener,
                flags
            )
        }


    }
}
