package navigation

/** Where a navigation call is made: goes to [route] with [options] applied. */
interface NavigationScope {
    fun navigateTo(route: Any, options: Any?)
}
