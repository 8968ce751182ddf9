/*
 * Contract for a receiver that is either handed a String result or told to cancel.
 */
package app.callback3

interface CancelableStringCallback {

    fun deliver(result: String)

    fun cancel()
}
