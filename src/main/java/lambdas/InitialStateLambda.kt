package lambdas

/**
 * Screens' first transitions, chosen by [variant]: 9 is the accept-terms screen's, whose state has
 * no code in the program, so it throws when run.
 */
class InitialStateLambda(val variant: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? =
        throw NotImplementedError("InitialStateLambda($variant): the screen's state has no code")
}
