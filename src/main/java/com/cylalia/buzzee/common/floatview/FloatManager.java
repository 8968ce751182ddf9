/*
 * Keeps a registry of the float windows on show and puts their views on screen through
 * FloatWindowManager. showFloat builds a key from the bean and drops any float already under that
 * key. It wraps the new view in its own FrameLayout holder. A normal float gets a window of its
 * own, named by the key; an app-top float is slotted by priority into the one shared window of its
 * FloatType. The two static maps are the only record of what is shown, so every dismissal funnels
 * through remove(), which cancels the view's countdown and takes down its window or holder.
 */
package com.cylalia.buzzee.common.floatview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.ShowPattern;

import floatwindow.FloatWindowManager;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The float windows on show, each keyed by its tag (and, for a bean that is not single, its id):
 * the normal floats, each in a float window of its own, and the app-top notices, stacked in one
 * window at the top of the screen (APP_TOP_VERTICAL one under another, APP_TOP_OVERLAP over each
 * other).
 */
public class FloatManager {
    /**
     * Holder of the instance methods; the maps and the visibility hooks are static, so every
     * caller shares one registry.
     */
    public static final FloatManager INSTANCE = new FloatManager();
    /**
     * Insertion-ordered maps from key (tag, or tag#id) to the view shown; remove() tells the two
     * apart by identity, so a float's map decides how it is torn down.
     */
    public static final Map<String, BaseFloatView> normalFloats = new LinkedHashMap<>();
    public static final Map<String, BaseFloatView> topFloats = new LinkedHashMap<>();
    /** Activities (simple names) over which no float shows. */
    public static final Set<String> ignoredActivities = new HashSet<>();

    private FloatManager() {
    }

    /**
     * Shows the float of the bean: creator makes its view for the top activity. A single bean
     * replaces the float of its tag; beans that are not single stand side by side by id.
     */
    public void showFloat(BaseFloatBean bean, Function2<Context, BaseFloatBean, BaseFloatView> creator) {
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null || bean == null || bean.getTag() == null) {
            return;
        }
        // A bean that is not single with tag "gift" and id "7" gets the key "gift#7", so two ids
        // of one tag show together, while a single bean's key is its bare tag.
        String key = bean.isSingle() ? bean.getTag() : bean.getTag() + "#" + bean.getId();
        boolean top = bean.getFloatType() != FloatType.NORMAL;
        Map<String, BaseFloatView> floats = top ? topFloats : normalFloats;
        // The old float under the key goes first, so a re-shown bean replaces it rather than
        // stacking. The old float is gone even when creator then returns null and nothing new
        // shows.
        remove(floats, key);
        BaseFloatView floatView = creator.invoke(activity, bean);
        if (floatView == null) {
            return;
        }
        floatView.setFloatBean(bean);
        floats.put(key, floatView);
        // Every float view sits in its own holder. remove() reaches the holder as the view's
        // parent and takes it out of an app-top window.
        FrameLayout holder = new FrameLayout(activity);
        addFloatView(holder, floatView, !isFiltered(activity, floatView));
        if (!top) {
            FloatConfig config = new FloatConfig();
            // The window's tag is the map key, which is what lets remove() dismiss it by key
            // alone.
            config.floatTag = key;
            config.showPattern = ShowPattern.FOREGROUND;
            if (bean instanceof BzzFloatBean) {
                BzzFloatBean bzzBean = (BzzFloatBean) bean;
                // TOP is ORed in so offsetY is measured from the top edge whatever vertical
                // gravity the bean gives.
                config.gravity = bzzBean.getGravity() | Gravity.TOP;
                config.offsetX = bzzBean.getX();
                config.offsetY = bzzBean.getY();
            }
            FloatWindowManager.create(activity, config, holder);
            return;
        }
        ViewGroup container = topContainer(activity, bean.getFloatType());
        // Higher priority first (BaseFloatBean's order)
        int index = 0;
        // Each child of the container is a holder whose first child is the float view. The new
        // holder goes before the first shown bean that it compares below, and after any it ties
        // with. For example, with shown beans A then B, where the new bean compares below B but
        // not below A, index stops at 1.
        while (index < container.getChildCount()) {
            BaseFloatView shown = (BaseFloatView) ((ViewGroup) container.getChildAt(index)).getChildAt(0);
            if (shown.floatBean != null && bean.compareTo(shown.floatBean) < 0) {
                break;
            }
            index++;
        }
        container.addView(holder, index);
    }

    /** Puts the float view into parent (a float window's layout), shown or hidden. */
    public static void addFloatView(ViewGroup parent, BaseFloatView floatView, boolean isVisible) {
        // A view can have only one parent, so it is detached from any old holder before addView,
        // which would otherwise throw.
        if (floatView.getParent() instanceof ViewGroup) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }
        // INVISIBLE, not GONE, so a hidden float keeps its place and size in the window.
        floatView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
        parent.addView(floatView);
    }

    public void dismissByTag(FloatType floatType, String tag) {
        Map<String, BaseFloatView> floats = floatType == FloatType.NORMAL ? normalFloats : topFloats;
        // The keys are copied because remove() deletes from the map being walked. Iterating the
        // live key set would throw ConcurrentModificationException.
        for (String key : new ArrayList<>(floats.keySet())) {
            BaseFloatView floatView = floats.get(key);
            if (floatView.floatBean != null && tag.equals(floatView.floatBean.getTag())) {
                remove(floats, key);
            }
        }
    }

    public void dismissByTagAndId(FloatType floatType, String tag, String id) {
        Map<String, BaseFloatView> floats = floatType == FloatType.NORMAL ? normalFloats : topFloats;
        for (String key : new ArrayList<>(floats.keySet())) {
            BaseFloatBean bean = floats.get(key).floatBean;
            // TextUtils.equals matches two null ids as equal, so a bean without an id is found by
            // a null id.
            if (bean != null && tag.equals(bean.getTag()) && TextUtils.equals(id, bean.getId())) {
                remove(floats, key);
            }
        }
    }

    /** Removes every float; with a view, that view's float alone. */
    public void destory(BaseFloatView floatView, boolean all) {
        for (Map<String, BaseFloatView> floats : Arrays.asList(normalFloats, topFloats)) {
            for (String key : new ArrayList<>(floats.keySet())) {
                // Views are compared by identity; with all false and a view that is not
                // registered, nothing is removed.
                if (all || floats.get(key) == floatView) {
                    remove(floats, key);
                }
            }
        }
    }

    public boolean isFloatShowing(String tag) {
        for (Map<String, BaseFloatView> floats : Arrays.asList(normalFloats, topFloats)) {
            for (BaseFloatView floatView : floats.values()) {
                if (floatView.floatBean != null && tag.equals(floatView.floatBean.getTag())) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Shows each float over the activity come to the front, or hides it there as its filter says. */
    public static void onActivityResumed(Activity activity) {
        for (Map<String, BaseFloatView> floats : Arrays.asList(normalFloats, topFloats)) {
            for (BaseFloatView floatView : floats.values()) {
                // Each float is re-evaluated against the activity now in front. A float hidden
                // over one screen shows again on the next unless that screen is filtered too.
                floatView.setVisibility(isFiltered(activity, floatView) ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    /**
     * Matches by substring of the activity's local class name. For example, an ignored "Login"
     * hides floats over "ui.activity.LoginActivity". The global ignore set is checked before the
     * view's own filter list.
     */
    private static boolean isFiltered(Activity activity, BaseFloatView floatView) {
        String name = activity.getLocalClassName();
        for (String ignored : ignoredActivities) {
            if (name.contains(ignored)) {
                return true;
            }
        }
        for (String filtered : floatView.getFilterClass()) {
            if (filtered != null && name.contains(filtered)) {
                return true;
            }
        }
        return false;
    }

    /** The app-top window of the type, made when first needed. */
    private static ViewGroup topContainer(Activity activity, FloatType floatType) {
        // One window per FloatType, tagged with the type's name, which is also the tag remove()
        // dismisses once the window is empty.
        String tag = floatType.name();
        if (FloatWindowManager.getFloatWindow(tag) != null) {
            return (ViewGroup) FloatWindowManager.getFloatWindow(tag).view;
        }
        ViewGroup container;
        // APP_TOP_VERTICAL stacks holders in a column. Any other type uses a FrameLayout, where a
        // later child draws over an earlier one, so the holder at the highest index is on top.
        if (floatType == FloatType.APP_TOP_VERTICAL) {
            LinearLayout column = new LinearLayout(activity);
            column.setOrientation(LinearLayout.VERTICAL);
            container = column;
        } else {
            container = new FrameLayout(activity);
        }
        FloatConfig config = new FloatConfig();
        config.floatTag = tag;
        config.showPattern = ShowPattern.FOREGROUND;
        config.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        FloatWindowManager.create(activity, config, container);
        return container;
    }

    /** Takes the float of key off the screen; an emptied app-top window goes too. */
    private static void remove(Map<String, BaseFloatView> floats, String key) {
        // A missing key is a no-op, which lets showFloat call this before every show.
        BaseFloatView floatView = floats.remove(key);
        if (floatView == null) {
            return;
        }
        floatView.cancelCountDown();
        if (floats == normalFloats) {
            FloatWindowManager.dismiss(key, true);
            return;
        }
        // For an app-top float the parent is its holder and the holder's parent is the shared
        // container. Only the holder is removed, unless it was the last one.
        ViewGroup holder = (ViewGroup) floatView.getParent();
        if (holder != null && holder.getParent() instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) holder.getParent();
            container.removeView(holder);
            if (container.getChildCount() == 0) {
                FloatWindowManager.dismiss(floatView.floatBean.getFloatType().name(), true);
            }
        }
    }
}
