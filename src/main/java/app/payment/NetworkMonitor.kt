/*
 * Tracks one network through platform connectivity callbacks. It posts a TaskDispatcher, built
 * from the owner, this monitor and the listener, onto the owner's Handler in three cases: a
 * different network becomes available, the tracked network is lost, or its link properties change
 * after they were first reported. Posting moves that task off the callback and onto the handler's
 * thread.
 */
package app.payment

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.os.Handler
import channel.NetworkListener
import connectivity.ConnectivityHolder
import app.dispatch.TaskDispatcher

class NetworkMonitor(
    val owner: ConnectivityHolder,
    val listener: NetworkListener,
) : ConnectivityManager.NetworkCallback() {
    /**
     * Starts as the network that is active at construction, so a later onAvailable for that same
     * network posts nothing.
     */
    var network: Network? = (owner.connectivityManager as ConnectivityManager).activeNetwork
    var linkProperties: LinkProperties? = null
    override fun onAvailable(network: Network) {
        if (network == this.network) return
        this.network = network
        linkProperties = null
        (owner.handler as Handler).post(TaskDispatcher(owner, this, listener, 6))
    }
    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        if (network != this.network) return
        val previous = this.linkProperties
        this.linkProperties = linkProperties
        // The first link properties after a switch are only stored, because onAvailable reset them
        // to null. A task is posted only when a later report differs from the stored one.
        if (previous != null && previous != linkProperties) {
            (owner.handler as Handler).post(TaskDispatcher(owner, this, listener, 6))
        }
    }
    override fun onLost(network: Network) {
        // Losing any network other than the tracked one is ignored.
        if (network != this.network) return
        this.network = null
        linkProperties = null
        (owner.handler as Handler).post(TaskDispatcher(owner, this, listener, 6))
    }
}
