/*
 * Declares the callback through which a stream learns which GraphRequest is being written.
 */
package app.analytics

import com.facebook.GraphRequest

interface RequestChangeListener {
    fun setCurrentRequest(request: GraphRequest?)
}
