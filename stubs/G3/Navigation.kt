// Stand-in names: AndroidX Navigation's controller and back stack entry under their obfuscated names.
package G3

typealias A_2 = androidx.navigation.NavHostController
typealias i_2 = androidx.navigation.NavBackStackEntry
