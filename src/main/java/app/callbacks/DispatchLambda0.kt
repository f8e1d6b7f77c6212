package app.callbacks

import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import app.constraints.NetworkConstraintTags
import app.constraints.SharedNetworkCallback
import app.coroutines.Launchers
import app.coroutines.TaskScope
import app.functions.Producer
import app.functions.UnaryFunction
import app.inject.SettingsHolder
import app.listeners.ConstraintObserver
import app.network.ConstraintNetworkCallback
import app.pooling.PoolingViews
import app.sheet.SheetExpandTask
import app.sheet.SheetState
import app.sheet.SheetValue
import app.strings.TextMatching
import app.work.WorkLogger
import device.spay.DeeplinkMatcher
import device.spay.DefaultLogPolicy
import kotlin.jvm.internal.Lambda
import okhttp3.internal.platform.Platform
import ru.fp.sdk.corext.CoreContainer
import ru.fp.sdk.corext.SessionCallbacks
import ru.fp.sdk.corext.SessionComponent
import ru.fp.sdk.corext.SessionConfig
import spay.sdk.RedirectActivity
import spay.sdk.api.SPaySdkInitConfig
import spay.sdk.api.SPayStage

/**
 * Callback without arguments whose behaviour is selected by [switchId] and which works on [first], [second] and
 * [third].
 */
class DispatchLambda0(
  @JvmField val first: Any?,
  @JvmField val second: Any?,
  @JvmField val third: Any?,
  @JvmField val switchId: Int
) : Lambda<Any?>(0), Producer {
  /**
   * Each branch casts first, second and third to the types it expects, so a caller that pairs a
   * switchId with the wrong values gets a ClassCastException. Most branches return Unit. Branch 1
   * always returns true, and branch 5 returns the new SessionComponent it builds.
   */
  override fun invoke(): Any? {
    return if (switchId == SwitchIds.switch0) {
      val view: View = first as ComposableHostView
      // The attach-state listener is removed from the view first, and then the container listener
      // is dropped from the listener list of the view's pooling holder.
      view.removeOnAttachStateChangeListener(second as HostAttachListener)
      val listener = third as ContainerListener

      PoolingViews.holderOf(view).listeners.remove(listener)
      Unit
    } else if (switchId == SwitchIds.switch1) {
      val state = first as SheetState

      // The draggable state's acceptChange predicate is asked whether Expanded is allowed, and the
      // expand task is launched on the scope only when it returns true. The branch still returns
      // true when the change is refused.
      if ((state.draggableState.acceptChange as UnaryFunction).invoke(SheetValue.Expanded) as Boolean) {
        Launchers.launch(second as TaskScope, null, null, SheetExpandTask(third as SheetState, null), 3)
      }
      true
    } else if (switchId == SwitchIds.switch2) {
      (first as androidx.fragment.app.m_2).f.c(second as ViewGroup, third)
      Unit
    } else if (switchId == SwitchIds.switch3) {
      val url = first as Uri
      val urlText = url.toString()
      second as DeeplinkMatcher

      // Only URIs whose text starts with the payment prefix are passed to the activity's view
      // model. Any other URI is ignored.
      if (TextMatching.startsWith(urlText, "spaysdk://payment", true)) {
        (third as RedirectActivity).viewModel.handleRedirect(url)
      }
      Unit
    } else if (switchId == SwitchIds.switch4) {
      val config = second as SPaySdkInitConfig

      // Three conditions must all hold before anything is logged: the policy is not suppressed,
      // the config enables logging, and the stage is one of the two sandbox stages. With logging
      // enabled on any other stage, nothing is written.
      if (!((first as SettingsHolder).settings as DefaultLogPolicy).suppressed && config.enableLogging &&
        (config.stage == SPayStage.SandboxRealBankApp || config.stage == SPayStage.SandBoxWithoutBankApp)
      ) {
        Platform.get().log(third as String)
      }
      Unit
    } else if (switchId == SwitchIds.switch5) {
      // A fresh component is built from the container's environment plus the given config and
      // callbacks on every call, and that component is the result.
      SessionComponent((first as CoreContainer).environment, second as SessionConfig, third as SessionCallbacks)
    } else if (switchId == SwitchIds.switch6) {
      // The callback is unregistered only when the flag read from first is true. Otherwise the
      // call does nothing.
      if ((first as kotlin.jvm.internal.w_2).a) {
        WorkLogger.get().debug(NetworkConstraintTags.tag, "NetworkRequestConstraintController unregister callback")
        (second as ConnectivityManager).unregisterNetworkCallback(third as ConstraintNetworkCallback)
      }
      Unit
    } else {
      // This branch handles switchId 7 and any other value not matched above.
      val lock = SharedNetworkCallback.lock
      val observer = first as ConstraintObserver
      val manager = second as ConnectivityManager
      val callback = third as SharedNetworkCallback

      // The shared request set is changed under the shared lock. The callback is unregistered, and
      // current and active are reset, only after the last observer has been removed, so the shared
      // callback stays registered while any observer remains.
      synchronized(lock) {
        val requests = SharedNetworkCallback.requests
        requests.remove(observer)
        if (requests.isEmpty()) {
          WorkLogger.get().debug(
            NetworkConstraintTags.tag,
            "NetworkRequestConstraintController unregister shared callback"
          )
          manager.unregisterNetworkCallback(callback)
          SharedNetworkCallback.current = null
          SharedNetworkCallback.active = false
        }
      }
      Unit
    }
  }

  /**
   * Any id outside 0 to 6 falls through to the final shared-callback branch.
   */
  private object SwitchIds {
    const val switch0 = 0
    const val switch1 = 1
    const val switch2 = 2
    const val switch3 = 3
    const val switch4 = 4
    const val switch5 = 5
    const val switch6 = 6
  }
}
