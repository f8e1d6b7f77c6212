// Stand-in for AndroidX Activity's result API under its obfuscated names (activity, an AAR):
// h.a_2 = ActivityResult (b = its data), h.b_2 = ActivityResultCallback (a = onActivityResult).
package h

typealias a_2 = androidx.activity.result.ActivityResult

fun interface b_2<O> {
    fun a(result: O)
}
