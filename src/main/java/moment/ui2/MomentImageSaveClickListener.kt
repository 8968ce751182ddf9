/*
 * On click, opens a preview of the moment's image in its photo view.
 */
package moment.ui2

import android.text.TextUtils
import android.view.View
import app.callback3.DebouncedClickListener
import app.emoji.ImageLoader
import app.startup2.AppNavigator
import com.evrano.moment.view.MomentView

class MomentImageSaveClickListener(val view: MomentView) : DebouncedClickListener() {

    override fun onDebouncedClick(v: View) {
        // TextUtils.isEmpty treats null as empty, so a missing mixImageUrl falls back to
        // bigImageUrl.
        val url = if (!TextUtils.isEmpty(view.moment?.mixImageUrl)) view.moment?.mixImageUrl else view.moment?.bigImageUrl
        val imageUrl = ImageLoader.getResourceUrl(url)
        AppNavigator.previewImage(view.photoView, imageUrl)
    }
}
