/*
 * Matches moments whose momentId equals the given id, for use with removeIf.
 */
package moments

import com.cylalia.buzzee.wear_data.moment.Moment
import java.util.function.Predicate

class MomentIdPredicate(val momentId: Long) :
    Predicate<Moment> {
    override fun test(moment: Moment): Boolean {
        return moment.momentId == momentId
    }
}
