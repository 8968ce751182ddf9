/*
 * Single-method contract for handing a String result to a receiver.
 */
package app.callback3

interface StringCallback {
    fun deliver(result: String)
}
