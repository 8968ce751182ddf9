/*
 * Holds a nullable slot array plus integer size and head counters.
 */
package app.coroutines

abstract class SlotArray<S : Slot<*>> {
    var slots: Array<S>? = null
    var size: Int = 0
    var head: Int = 0
}
