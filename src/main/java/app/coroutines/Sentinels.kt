/*
 * Provides one shared Symbol named NULL as a static field.
 */
package app.coroutines

import kotlin.jvm.JvmField
import symbols.Symbol

object Sentinels {
    @JvmField
    val NULL_MARKER = Symbol("NULL")
}
