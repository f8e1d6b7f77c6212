/*
 * Holds the handle value in a subclass of v0_2; SelectorFunction kind 0 creates it from
 * initializer extras.
 */
package app.lambdas2

import androidx.lifecycle.l0_2
import androidx.lifecycle.v0_2

class SavedStateViewModel(
    val handle: l0_2
) : v0_2()
