package app.dispatch2

// Emits the interaction to the source, then runs the completion if one was given.
fun suspendInvokeLambda(source: E.i_2, collector: E.h_2, completion: ba.N_2?): suspend ba.y_2.() -> Unit = {
    source.a(collector)
    completion?.a()
}
