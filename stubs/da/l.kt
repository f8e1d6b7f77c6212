// Stand-in for an obfuscated Compose Material class: the host state that shows messages (a
// snackbar host). It keeps what it was asked to show, in order.
package da

class l {
    val shown = mutableListOf<Eb.b_2>()

    suspend fun z(message: Eb.b_2) {
        shown.add(message)
    }
}
