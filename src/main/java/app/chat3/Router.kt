/*
 * Wraps route navigation: every entry point funnels into navigateForResult, which builds a request
 * for a path from AccountDataSource, attaches fixed-key extras, picks an activity, adds a named
 * transition and starts navigation with or without a request code. The other methods are thin
 * presets that fill a few parameters and pass serializable or what explicitly. Callers receive
 * whatever the final navigation call returns.
 */
package app.chat3

import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.blankj.utilcode.util.ActivityUtils
import com.cylalia.buzzee.base.R
import router.AccountDataSource
import java.io.Serializable

class Router {

    companion object Navigator {

        /**
         * enterAnim and exitAnim are sent only as the param_int_0 and param_int_1 extras; the
         * transition actually applied is still chosen by anim, right_in unless given.
         */
        @JvmStatic
        @JvmOverloads
        fun navigateWithTransition(activity: Activity?,
                                   path: String,
                                   enterAnim: Int?,
                                   exitAnim: Int?,
                                   callback: NavCallback? = null,
                                   anim: String = "right_in"): Any? {
            return navigate(activity = activity, path = path, int0 = enterAnim, int1 = exitAnim, callback = callback, anim = anim)
        }

        /**
         * str0 arrives as param_str_0; what keeps navigate's default of 0, so param_what=0 is also
         * sent.
         */
        @JvmStatic
        @JvmOverloads
        fun navigateWithCallback(activity: Activity?,
                                 path: String,
                                 str0: String? = null,
                                 callback: NavCallback? = null,
                                 anim: String = "right_in"): Any? {
            return navigate(activity = activity, path = path, str0 = str0, callback = callback, anim = anim, serializable = null)
        }

        /**
         * Delegates with a null requestCode, so navigation never starts for a result. The activity
         * default is evaluated at each call, taking whichever activity is on top then.
         */
        @JvmStatic
        @JvmOverloads
        fun navigate(activity: Activity? = ActivityUtils.getTopActivity(),
                     path: String,
                     what: Int? = 0,
                     str0: String? = null,
                     str1: String? = null,
                     int0: Int? = null,
                     int1: Int? = null,
                     long: Long? = null,
                     boolean: Boolean? = null,
                     bundle: Bundle? = null,
                     action: String? = null,
                     parcelable: Parcelable? = null,
                     serializable: Serializable? = null,
                     callback: NavCallback? = null,
                     anim: String = "right_in"): Any? {
            return navigateForResult(activity = activity, path = path, requestCode = null, what = what, str0 = str0, str1 = str1,
                    int0 = int0, int1 = int1, long = long, boolean = boolean, bundle = bundle, action = action,
                    parcelable = parcelable, serializable = serializable, callback = callback, anim = anim)
        }

        /**
         * Example: navigate(path = p, int0 = 5) arrives here with what = 0 and requestCode = null,
         * yielding extras param_what=0 and param_int_0=5, the in_from_right/out_to_left
         * transition, and navigation(activity, callback).
         */
        @JvmStatic
        @JvmOverloads
        fun navigateForResult(activity: Activity? = ActivityUtils.getTopActivity(),
                              path: String,
                              requestCode: Int? = null,
                              what: Int? = 0,
                              str0: String? = null,
                              str1: String? = null,
                              int0: Int? = null,
                              int1: Int? = null,
                              long: Long? = null,
                              boolean: Boolean? = null,
                              bundle: Bundle? = null,
                              action: String? = null,
                              parcelable: Parcelable? = null,
                              serializable: Serializable? = null,
                              callback: NavCallback? = null,
                              anim: String = "right_in"): Any? {
            // String, bundle, action, parcelable and serializable values are attached even when
            // null, while the primitive extras below are added only when non-null because their
            // setters take non-null values.
            var postcard = AccountDataSource.getInstance().build(path).withString("param_str_0", str0).withString("param_str_1", str1)
                    .withBundle("param_bundle", bundle).withAction(action).withParcelable("param_parcelable", parcelable)
                    .withSerializable("param_serializable", serializable)
            // what defaults to 0, so param_what is present unless a caller passes null, as
            // navigateCallback does.
            if (what != null) {
                postcard = postcard.withInt("param_what", what)
            }
            if (int0 != null) {
                postcard = postcard.withInt("param_int_0", int0)
            }
            if (int1 != null) {
                postcard = postcard.withInt("param_int_1", int1)
            }
            if (long != null) {
                postcard = postcard.withLong("param_long", long)
            }
            if (boolean != null) {
                postcard = postcard.withBoolean("param_boolean", boolean)
            }
            // An explicit null falls back to ActivityUtils.getTopActivity() again.
            val finalActivity = activity ?: ActivityUtils.getTopActivity()
            // With no live activity, navigation runs against a null activity and both the
            // transition and requestCode are skipped.
            if (finalActivity == null || finalActivity.isFinishing) {
                return postcard.navigation(null as Activity?, callback)
            }
            // Unknown names and "no" yield null, leaving no transition; down_in passes 0 as its
            // exit animation.
            val animes: IntArray? =  when (anim) {
                "left_in" -> intArrayOf(R.anim.in_from_left, R.anim.out_to_right)
                "right_in" -> intArrayOf(R.anim.in_from_right, R.anim.out_to_left)
                "down_in" -> intArrayOf(R.anim.in_from_down, 0)
                "fade_in" -> intArrayOf(R.anim.in_from_fade, R.anim.out_to_fade)
                "no" -> null
                else -> null
            }
            if (animes != null) {
                // The anim name itself is sent as param_anim_type alongside the enter and exit
                // resources.
                postcard = postcard.withString("param_anim_type", anim).withTransition(animes[0], animes[1])
            }
            if (requestCode != null) {
                return postcard.navigation(finalActivity, requestCode, callback)
            }
            return postcard.navigation(finalActivity, callback)
        }

        @JvmStatic
        fun navigateCallback(activity: Activity?,
                             path: String,
                             callback: NavCallback? = null,
                             anim: String = "right_in"): Any? {
            return navigate(activity = activity, path = path, what = null, callback = callback, anim = anim, serializable = null)
        }

        /**
         * Forwards bundle as param_bundle and action through withAction; what stays 0.
         */
        @JvmStatic
        @JvmOverloads
        fun navigateBundle(activity: Activity?,
                           path: String,
                           bundle: Bundle? = null,
                           action: String? = null,
                           callback: NavCallback? = null,
                           anim: String = "right_in"): Any? {
            return navigate(activity = activity, path = path, bundle = bundle, action = action, callback = callback, anim = anim, serializable = null)
        }

        /**
         * Sends str0 and str1 as param_str_0 and param_str_1; like navigate, its default activity
         * is the top one at call time.
         */
        @JvmStatic
        @JvmOverloads
        fun navigateString(activity: Activity? = ActivityUtils.getTopActivity(),
                           path: String,
                           str0: String? = null,
                           str1: String? = null,
                           callback: NavCallback? = null,
                           anim: String = "right_in"): Any? {
            return navigate(activity = activity, path = path, str0 = str0, str1 = str1, callback = callback, anim = anim, serializable = null)
        }

    }

}
