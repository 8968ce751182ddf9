/*
 * On each profile change, passes currentProfile?.a to setProfileId (null when there is no current
 * profile), then calls d(true) on the view.
 */
package app.ui.listener

import app.analytics.ProfileObserver
import com.facebook.Profile
import com.facebook.login.widget.ProfilePictureView

class ProfilePictureTracker(val profilePictureView: ProfilePictureView) :
    ProfileObserver() {
    override fun onCurrentProfileChanged(
        oldProfile: Profile?,
        currentProfile: Profile?
    ) {
        profilePictureView.setProfileId(currentProfile?.a)
        profilePictureView.d(true)
    }
}
