/*
 * Keeps linear layout managers' child views recyclable when the list is detached from its window,
 * and registers the view as a lifecycle observer when its context is a LifecycleOwner. It also
 * offers a helper that clears a list's adapter once that list leaves its window.
 */
package com.cylalia.buzzee.common.widget.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 描述：RecyclerView父类
 */
class BaseRecyclerView : RecyclerView, LifecycleObserver {

    /**
     * Registration happens only when the context itself is a LifecycleOwner; any other context
     * skips it silently.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        (context as? LifecycleOwner)?.lifecycle?.addObserver(this)
    }

    override fun setLayoutManager(layout: LayoutManager?) {
        super.setLayoutManager(layout)
        if (layout is LinearLayoutManager) {
            // Applies to LinearLayoutManager and its subclasses, such as GridLayoutManager; any
            // other manager is set unchanged.
            layout.setRecycleChildrenOnDetach(true)
        }
    }

    /**
     * This is a member extension, so it can only be called with a BaseRecyclerView in scope,
     * though the receiver may be any RecyclerView. Each call adds another listener.
     */
    internal fun RecyclerView.setNullableAdapter() {
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                // The qualified this points to the receiver RecyclerView, not to the listener
                // object.
                this@setNullableAdapter.adapter = null
            }
        })
    }

}
