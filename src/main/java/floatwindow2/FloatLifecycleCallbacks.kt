/*
 * Drives the visibility of registered float windows from activity lifecycle events. Resuming an
 * activity stores it in BirthdayValidator.activityRef and shows or hides each float that is not
 * CURRENT_ACTIVITY by its pattern and filter set. Start and stop move
 * BirthdayValidator.startedCount, a shared count of started activities; at zero or below the app
 * counts as in the background. Stopping a finishing activity dismisses floats whose window token
 * matches its decor view's.
 */
package floatwindow2

import android.app.Activity
import android.app.Application
import android.os.Bundle

import floatwindow.FloatWindowManager
import com.cylalia.buzzee.common.floatview.FloatManager

import chat.ui.BirthdayValidator

import com.lzf.easyfloat.data.FloatConfig
import com.lzf.easyfloat.enums.ShowPattern

import java.lang.ref.WeakReference

class FloatLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    //onActivityResumed 来显示/隐藏浮窗
    override fun onActivityResumed(activity: Activity?) {
        activity?.let {
            // The old reference is cleared before it is replaced, so only the resumed activity is
            // held, and only weakly.
            BirthdayValidator.activityRef?.clear() // 释放对象引用
            BirthdayValidator.activityRef = WeakReference(activity)
            FloatManager.onActivityResumed(activity)
            for (entry in FloatWindowManager.floats) {
                var config: FloatConfig = entry.value.config
                // BACKGROUND floats are hidden whenever any activity resumes; other shown floats
                // stay visible unless this activity's class name is in filterSet.
                if (config.showPattern != ShowPattern.CURRENT_ACTIVITY) {
                    if (config.showPattern == ShowPattern.BACKGROUND) {
                        FloatWindowManager.setVisibility(
                            false,
                            entry.key,
                            FloatWindowManager.floats[entry.key]?.config?.needShow ?: true
                        )
                    } else if (config.needShow) {
                        FloatWindowManager.setVisibility(
                            !config.filterSet.contains(it.componentName.className),
                            entry.key,
                            FloatWindowManager.floats[entry.key]?.config?.needShow ?: true
                        )
                    }
                }
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity?) {
        activity?.let {
            BirthdayValidator.startedCount++
        }
    }


    //前台计数减一，页面结束或全部退到后台时处理浮窗
    override fun onActivityStopped(activity: Activity?) {
        activity?.let {
            BirthdayValidator.startedCount--
            if (it.isFinishing || BirthdayValidator.startedCount <= 0) {
                for (entry in FloatWindowManager.floats) {
                    if (it.isFinishing && entry.value.layoutParams.token != null && entry.value.layoutParams.token == it.window?.decorView?.windowToken) { //close float
                        FloatWindowManager.dismiss(entry.key, true)
                    }
                    var config = entry.value.config
                    // At zero or below, FOREGROUND floats are hidden and the others are shown only
                    // if needShow is set.
                    if (BirthdayValidator.startedCount <= 0 && config.showPattern != ShowPattern.CURRENT_ACTIVITY) {
                        FloatWindowManager.setVisibility(
                            config.showPattern != ShowPattern.FOREGROUND && config.needShow,
                            entry.key,
                            FloatWindowManager.floats[entry.key]?.config?.needShow ?: true
                        )
                    }
                }
            }
        }

    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity?) {

    }
}
