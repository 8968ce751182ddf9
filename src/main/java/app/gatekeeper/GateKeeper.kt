/*
 * Immutable named boolean flag; the data class gives value-based equality and copy.
 */
package app.gatekeeper

data class GateKeeper(val name: String, val value: Boolean)
