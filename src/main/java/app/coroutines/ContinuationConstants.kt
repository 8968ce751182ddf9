/*
 * Shares one empty array of Unit continuations as a static field.
 */
package app.coroutines

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.jvm.JvmField

object ContinuationConstants {
    @JvmField
    val EMPTY_CONTINUATIONS = emptyArray<Continuation<Unit>>()
}
