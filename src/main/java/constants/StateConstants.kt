/*
 * Declares one shared integer constant, BEGIN, equal to 0, in a companion object.
 */
package constants

interface StateConstants {
    companion object {
        val BEGIN: Int = 0
    }
}
