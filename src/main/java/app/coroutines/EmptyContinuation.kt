/*
 * A singleton continuation with an empty coroutine context that discards every result, value or
 * exception, passed to resumeWith.
 */
package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object EmptyContinuation : Continuation<Any> {
    val CONTEXT: CoroutineContext = EmptyCoroutineContext

    override val context: CoroutineContext
        get() = CONTEXT

    override fun resumeWith(result: Result<Any>) {
        /* do nothing */
    }
}
