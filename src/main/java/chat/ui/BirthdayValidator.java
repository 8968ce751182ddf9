package chat.ui;

import com.cylalia.buzzee.common.manager.log.bean.LogLoginBean;

import app.chat3.ActionLogger;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;

import loader.MediaLoader;

/**
 * Small static helpers that the shrinker merged into one class. Callers of other helpers add
 * theirs here.
 */
public final class BirthdayValidator implements MediaLoader {

    /** The activity last resumed and the count of started activities (floatwindow2.FloatLifecycleCallbacks). */
    public static java.lang.ref.WeakReference<android.app.Activity> activityRef;
    public static int startedCount;

    /** The picture preview's image loader (see app.startup2.AppInitializer). */
    public BirthdayValidator() {
    }

    /** True when text holds an emoji or another symbol a nickname may not take. */
    public static boolean isInvalid(String text) {
        // A null text counts as valid, so a missing nickname is not rejected here.
        if (text == null) return false;
        // Walks by code point, not by char, so a surrogate pair is tested as one character; i
        // grows by 1 or 2.
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            int type = Character.getType(cp);
            // Any code point above U+FFFF fails, not only emoji: U+1F600 is supplementary and
            // returns true, while "é" (U+00E9, a letter) passes. An unpaired surrogate comes back
            // as its own char and is caught as SURROGATE.
            if (Character.isSupplementaryCodePoint(cp) || type == Character.OTHER_SYMBOL
                    || type == Character.SURROGATE || type == Character.PRIVATE_USE) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    /** True when the time stamp (ms) falls on today (the say-hi record's day). */
    public static boolean isSameDay(Long timeStamp) {
        // A null time stamp is never today, so isOutdated(null) is true.
        return timeStamp != null && com.blankj.utilcode.util.TimeUtils.isToday(timeStamp);
    }

    /** True when the say-hi record's time stamp (ms) is not from today, so its count is stale. */
    public static boolean isOutdated(Long timeStamp) {
        return !isSameDay(timeStamp);
    }

    /** The last user search and message search (discover.DiscoverUserCallback, SearchHistoryCallback). */
    public static com.cylalia.buzzee.appdiscover.bean.DiscoverUserBean discoverUser;
    public static java.util.List searchHistory;

    /** True for null, "" and the text "null". */
    public static boolean isEmptyString(String text) {
        // The text "null" also counts as empty, so a null that was turned into a string is caught.
        return text == null || text.isEmpty() || "null".equals(text);
    }
    /** True for an http(s) address. */
    public static boolean isRemoteUrl(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://"));
    }

    /** True for a content:// address. */
    public static boolean isUriString(String path) {
        return path != null && path.startsWith("content://");
    }

    /** True for an image/* MIME type. */
    public static boolean isImageMimeType(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    /** True for a video/* MIME type. */
    public static boolean isVideoMimeType(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    /** A media id (bucket) from a hash code. */
    public static long fromHashCode(int hashCode) {
        // The int is widened unchanged, so a negative hash code gives a negative id.
        return hashCode;
    }

    /** Logs which source ("photos" or "camera") was picked for the profile's photos. */
    public static void trackPicSource(String source) {
        ActionLogger.getInstance().logEvent("Y0002", new LogLoginBean(LogLoginBean.PAGE_UPLOAD_PHOTOS, source));
    }

    /** A new random id (32 hex digits). */
    public static String generateId() {
        // UUID.toString gives 36 lower-case characters with four dashes; removing the dashes
        // leaves 32 hex digits.
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    /** A new ack id for a socket request. */
    public static String generateAckId() {
        // Same format as generateId: each ack id is a fresh random value, not a sequence.
        return generateId();
    }

    public static boolean isEmptyParticipants(java.util.List<String> participants) {
        return participants == null || participants.isEmpty();
    }

    /** Whether the two participant lists hold different users (order does not count). */
    public static boolean isParticipatingChanged(java.util.List<String> oldList, java.util.List<String> newList) {
        // If either list is null or empty, they differ only when exactly one is; null and an empty
        // list count as the same.
        if (isEmptyParticipants(oldList) || isEmptyParticipants(newList)) {
            return isEmptyParticipants(oldList) != isEmptyParticipants(newList);
        }
        // Compared as sets, so order and repeats do not count: [a, b, a] equals [b, a].
        return !new java.util.HashSet<>(oldList).equals(new java.util.HashSet<>(newList));
    }

    /**
     * A call has started once two users take part, on every slot (a Vibes Park match too: the one
     * answer known before its start is no match yet). One left is enough to keep a started slot 1
     * call (HeartbeatManager, onStopReceive), which is not a start.
     */
    public static boolean isCallStarted(com.cylalia.buzzee.bzz_call.bean.CallInfoBean callInfoBean) {
        if (callInfoBean == null) {
            return false;
        }
        return callInfoBean.getParticipating().size() >= 2;
    }

    public static boolean isActiveCall(com.cylalia.buzzee.bzz_call.bean.CallInfoBean callInfoBean) {
        // The same test as isCallStarted: two or more participants.
        return isCallStarted(callInfoBean);
    }

    /** Closes the stream, if any, ignoring a failure to close. */
    public static void closeStream(java.io.Closeable stream) {
        if (stream == null) return;
        try {
            // Only IOException is swallowed; a runtime exception from close still reaches the
            // caller.
            stream.close();
        } catch (java.io.IOException ignored) {
        }
    }
    /**
     * Logs how the profile save that ends sign-up went ("success" or "fail" with its code), with
     * the number of photos and the id of the upload that led to it.
     */
    public static void logRegisterResult(String result, String code, String photoCount, String uploadId) {
        // Same event id as trackPicSource and logUploadCancel; the page and button set here tell
        // this entry apart.
        LogLoginBean bean = new LogLoginBean(LogLoginBean.PAGE_ADD_AVATAR,
                LogLoginBean.BUTTON_BASE_INFO_START_TRIP, result, code);
        bean.setNums(photoCount);
        bean.setContent_detail(uploadId);
        ActionLogger.getInstance().logEvent("Y0002", bean);
    }

    /** Logs whether a Vibes Park player's info loaded (1) or failed (2) when play was tapped on their card. */
    public static void trackUserInfo(int result, String userId) {
        // A fresh map on each call; the key names are the ones the log entry is read by.
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("page", "vibes park");
        params.put("result", result);
        params.put("oppo_user", userId);
        ActionLogger.getInstance().logEvent("Y0025", params);
    }

    /** Logs how a Vibes Park match ended: role (1 inviter, 2 invitee), partner, end condition, seconds played, toys. */
    public static void reportMatchState(int roleId, String userId, int condition, long duration, java.util.List<String> toys) {
        java.util.HashMap<String, Object> params = new java.util.HashMap<>();
        params.put("page", "vibes park");
        params.put("role", roleId);
        params.put("oppo_user_id", userId);
        params.put("end_type", condition);
        params.put("duration", duration);
        // HashMap takes null values, so a null toys list is logged as null.
        params.put("toys", toys);
        ActionLogger.getInstance().logEvent("Y0023", params);
    }

    /**
     * The developers' scratch action behind the debug window's "ytest" button (debug builds only);
     * its body can't be read from the code, so it does nothing.
     */
    public static void runDebugAction() {
    }

    /** The class given as the first type argument of clazz's generic superclass (Room's DAOs, JSON converters). */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getSuperclassTypeArgument(Class<?> clazz) {
        // clazz must directly extend a parameterized type, or the cast to ParameterizedType throws
        // ClassCastException; if the first argument is itself generic, such as List<String>, the
        // cast to Class fails too.
        return (Class<T>) ((java.lang.reflect.ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
    }

    /** Loads a picture of the preview with Glide and tells the preview when it is shown or failed. */
    @Override
    public void displayImage(Fragment context, String path, ImageView imageView, MediaLoader.Target target) {
        // Both listener methods return false, so Glide still puts the image, or its error
        // placeholder if any, into imageView itself.
        Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, com.bumptech.glide.request.target.Target<Drawable> t, boolean isFirstResource) {
                // The Glide exception is not passed on; the preview gets null.
                target.onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, com.bumptech.glide.request.target.Target<Drawable> t, DataSource dataSource, boolean isFirstResource) {
                target.onResourceReady();
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the requests Glide holds for this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context context) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(context).clearMemory();
    }
}
