/*
 * Filters navigation destinations down to those with no entry in a host's id-keyed map.
 */
package app.lambdas2

import functions.Invokable

import navigation.Destination

class NotInGraphPredicate(
    val graph: NavigationHost,
    val kind: Int
) : Invokable<Destination, Boolean> {
    /**
     * True when the header id is not a key of entriesById, so a destination already present gives
     * false.
     */
    override fun invoke(destination: Destination): Boolean = !graph.entriesById.containsKey(destination.header.id)
}
