package G3

import androidx.navigation.NavHostController

/** Kind 2 goes back one screen on [navController]. */
class k_2(private val navController: NavHostController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> navController.popBackStack()
        else -> throw NotImplementedError("G3.k_2($kind): no code for this function")
    }
}
