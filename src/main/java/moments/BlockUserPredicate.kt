/*
 * Matches moments posted by the blocked user by comparing userId values through TextUtils.equals,
 * so two null ids also match.
 */
package moments

import android.text.TextUtils
import com.cylalia.buzzee.wear_data.im.event.BlockEvent
import com.cylalia.buzzee.wear_data.moment.Moment
import java.util.function.Predicate

class BlockUserPredicate(val blockEvent: BlockEvent) :
    Predicate<Moment> {
    override fun test(moment: Moment): Boolean {
        return TextUtils.equals(moment.userId, blockEvent.userId)
    }
}
