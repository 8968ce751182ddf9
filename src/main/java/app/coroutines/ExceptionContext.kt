/*
 * Pairs a Throwable with a coroutine context, forwarding all context operations to delegate.
 */
package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.JvmField

class ExceptionContext(
    @JvmField val exception: Throwable,
    val delegate: CoroutineContext
) : CoroutineContext by delegate
