/*
 * Declares a slot type whose tryAllocate reports success as a Boolean.
 */
package app.coroutines

abstract class Slot<F> {
    abstract fun tryAllocate(impl: F): Boolean
}
