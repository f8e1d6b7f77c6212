/*
 * Acts as one adapter for many unrelated callback interfaces: each constructor stores a kind code
 * and a target object, and each callback casts target to the type it needs and works on that
 * object. In the shown code the kind changes behavior only in onApplyWindowInsets (kind 5 against
 * all others) and in toString (kind 8). Several methods treat target as a list of RankedEntry
 * ordered by rank position, which insertSorted creates on demand and addAllItems merges into. A
 * callback must only be invoked on an instance whose target has the type that callback casts to,
 * or the cast throws ClassCastException.
 */
package app.ui

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.D1_2
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.ArrayList
import java.util.Objects
import java.util.UUID
import device.spay.Cb_2
import device.spay.Dh
import device.spay.K9_2
import device.spay.x9_2
import ru.evtatia.sdk.auth.analytics.AnalyticsLogger
import ru.evtatia.sdk.auth.analytics.AnalyticsTarget
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsErrorResponse
import ru.evtatia.sdk.auth.api.enrollment.method.EnrollmentAcceptTermsSuccessResponse
import ru.evtatia.sdk.auth.api.model.ErrorProcessingRequest
import ru.evtatia.sdk.auth.api.model.Failure
import ru.evtatia.sdk.auth.api.model.TechnicalFailure
import ru.evtatia.sdk.auth.api.model.toFailure
import ru.evtatia.sdk.auth.api.webAuthorization.WebAuthorizationRepository
import accessibility.ViewCommand
import anim.AnimVector
import anim.FloatSpec
import anim.SpecList
import anim.SpringFloatSpec
import channel.ChannelState
import channel.SinkListener
import compat.InsetsBuilder
import compat.InsetsBuilderApi29
import compat.InsetsBuilderApi30
import compat.InsetsBuilderApi31
import compat.InsetsBuilderApi34
import compat.InsetsBuilderApi35
import compat.InsetsBuilderApi36
import compat.InsetsBuilderLegacy
import compat.InsetsListener
import compat.RootInsets
import compat.SystemInsets
import kotlinx.coroutines.delay
import constants.ClassLiteralRef
import coordinator.ChildParams
import delegate.DelegateImpl
import delegate.ToolbarBar
import entries.RankedEntry
import events.EventReceiver
import events.ListenerBinding
import graphics.InsetValues
import header.DataArrayCollector
import header.HeaderKind
import header.HeaderReader
import menu.MenuCallback
import menu.MenuModel
import metadata.ArgumentVisitor
import metadata.ArrayVisitor
import mvi.ActionViewModel
import names.ClassReference
import names.Identifier
import network.RequestRunner
import payments.PaymentOptionCallback
import repository.AcceptTermsSource
import repository.ListenerState

class HostAdapter : io.flutter.plugin.editing.a_2, InsetsListener, MenuCallback, ListenerBinding, Cb_2,
    ArgumentVisitor, WebAuthorizationRepository, PaymentOptionCallback, ViewCommand, SpecList, AnalyticsTarget {
    /**
     * Fixed by each constructor (the two-argument one takes it from the caller) and read by
     * onApplyWindowInsets and toString.
     */
    val kind: Int
    /**
     * Whatever object the active callback works on; the list methods may replace a null target
     * with a new list.
     */
    override var target: Any?

    constructor(context: Context) {
        // Kind 19 keeps the shared-preferences file opened under the given key with mode 0.
        this.kind = 19
        this.target = context.getSharedPreferences("ru.evtatia.sdk.yoopinning.PREFERENCE_FILE_KEY", 0)
    }

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kinds 22 and 8 start with no target, so for kind 8 the list is created by the first
     * insertSorted; any other kind gets a new lifecycle object built with 8, x0_2 from API 28
     * upward and B0_2 below.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.target = when (kind) {
            22 -> null
            8 -> null
            else -> if (Build.VERSION.SDK_INT >= 28) {
                androidx.lifecycle.x0_2(8)
            } else {
                androidx.lifecycle.B0_2(8)
            }
        }
    }

    constructor(analyticsLogger: AnalyticsLogger) {
        // Kind 17 keeps the analytics logger as target.
        this.kind = 17
        this.target = analyticsLogger
    }

    constructor(uuid: UUID, kind: Int, bytes: ByteArray?, uuids: Array<UUID>?) {
        // Kind 13 keeps the UUID as target.
        this.kind = 13
        this.target = uuid
    }

    constructor(vector: AnimVector, width: Float, height: Float) {
        // Kind 23 builds one SpringFloatSpec per vector component, all with the same width and
        // height, so a vector of size 3 yields three specs and get(i) returns the one for
        // component i.
        this.kind = 23
        val count = vector.size()
        this.target = Array(count) { i ->
            SpringFloatSpec(width, height, vector.get(i))
        }
    }

    /** Accepts the terms, retrying up to five attempts while the server is still processing the request. */
    suspend fun acceptTerms(processId: String): Any {
        var attempt = 0
        // Each pass makes one request; only an error response whose error is
        // ErrorProcessingRequest leads to another pass, after waiting its retryAfter value.
        while (attempt < 5) {
            attempt++
            val result = (target as AcceptTermsSource).acceptTerms(processId)
            val errorResponse = result.getOrNull() as? EnrollmentAcceptTermsErrorResponse
            val processError = errorResponse?.error
            // Any other outcome ends the loop, and so does a still-processing error on the fifth
            // attempt: a thrown failure becomes c_2 of it, a success becomes b_2 of its process
            // and an error response is mapped with toFailure. For example, processing errors on
            // attempts 1 to 4 each wait and retry, and one on attempt 5 is returned as its mapped
            // failure.
            if (processError !is ErrorProcessingRequest || attempt >= 5) {
                val error = result.exceptionOrNull()
                if (error == null) {
                    return when (val response = result.getOrThrow()) {
                        is EnrollmentAcceptTermsSuccessResponse -> ru.evtatia.sdk.auth.acceptTerms.b_2(response.process)
                        is EnrollmentAcceptTermsErrorResponse -> {
                            val failure = response.error.toFailure()
                            ru.evtatia.sdk.auth.acceptTerms.c_2(failure)
                        }
                    }
                }
                // The exception is cast to Failure, so any other exception type makes this cast
                // throw.
                return ru.evtatia.sdk.auth.acceptTerms.c_2(error as Failure)
            }
            // A null retryAfter gives 0, and delay with a non-positive time returns at once, so
            // the next attempt follows immediately.
            delay(processError.retryAfter?.toLong() ?: 0L)
        }
        return ru.evtatia.sdk.auth.acceptTerms.c_2(TechnicalFailure())
    }

    override fun onIdle() {
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        return false
    }

    /**
     * Stores the wrapped receiver on the channel's ListenerState and calls notifyChanged so the
     * change is seen; onCancel undoes this by storing null.
     */
    override fun bindListener(listener: EventReceiver) {
        val wrapped = SinkListener(listener)
        val accessor = (target as ChannelState).state as ListenerState
        accessor.listener = wrapped
        accessor.notifyChanged()
    }

    override fun dismissView(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // The view is moved and hidden only when s reports a dismissal, and that result is
        // returned unchanged.
        val didDismiss = behavior.s(view)
        if (didDismiss) {
            val isRtl = view.layoutDirection == 1
            val swipeDir = behavior.e
            // Direction code 0 under RTL or 1 under LTR shifts the view left by its width, any
            // other pairing shifts it right; for example a 300-pixel view with code 1 under LTR is
            // offset by -300.
            val isSwipeToStart = (swipeDir == 0 && isRtl) || (swipeDir == 1 && !isRtl)
            val offset = if (isSwipeToStart) -view.width else view.width
            view.offsetLeftAndRight(offset)
            // The view is made fully transparent before the behavior's b listener, if set,
            // receives onDismiss.
            view.alpha = 0.0f
            behavior.b?.onDismiss(view)
        }
        return didDismiss
    }

    override fun emitPaymentOptionEvent() {
        // Reads the current value of e on the L_2 target and passes it the fixed event r0_2.a
        // through handleAction.
        val stateFlow = (target as ru.evtatia.sdk.kassa.payments.paymentOptionList.L_2).e
        val event = ru.evtatia.sdk.kassa.payments.paymentOptionList.r0_2.a
        (stateFlow.value as ActionViewModel).handleAction(event)
    }

    override fun g(index: Int) {
        // Throws K9_2.a when b is null; otherwise calls a on the point data with the current size
        // of c and the given index.
        val view = (target as x9_2).b
            ?: throw K9_2.a
        val pointData = (view as Dh).j
        pointData.a(pointData.c.size, index)
    }

    override fun get(index: Int): FloatSpec {
        // Returns the spec that the kind-23 constructor built for that component; an index outside
        // the vector size throws.
        return (target as Array<SpringFloatSpec>)[index]
    }

    override suspend fun getLandingUrl(registrationToken: String, redirectUri: String): Result<String> {
        // Builds the request block from this adapter, the token and the redirect URI and returns
        // whatever Result RequestRunner.execute produces for it.
        return RequestRunner.execute(
            ru.evtatia.sdk.auth.api.webAuthorization.c_2(this, registrationToken, redirectUri, null)
        )
    }

    /**
     * Inserts before the first entry with a strictly greater rank position, so equal positions
     * keep insertion order: with positions 1, 3, 3 a new 3 is appended after both 3s and a new 2
     * goes to index 1. Each call scans linearly, and a null target is first replaced by an empty
     * list.
     */
    fun insertSorted(item: RankedEntry) {
        if (this.target == null) {
            this.target = ArrayList<RankedEntry>()
        }
        val list = this.target as ArrayList<RankedEntry>
        var i = 0
        while (i < list.size) {
            if (list[i].rank.position > item.rank.position) {
                list.add(i, item)
                return
            }
            i++
        }
        list.add(item)
    }

    override fun onApplyWindowInsets(view: View, insets: SystemInsets): SystemInsets {
        // Kind 5 treats target as DelegateImpl and may rewrite the top inset; every other kind
        // treats target as a CoordinatorLayout and returns the insets it was given.
        when (this.kind) {
            5 -> {
                var result = insets
                val insetTop = insets.top()
                val sheet = target as DelegateImpl
                val context = sheet.context
                val windowInsetsCompat = insets
                // insetTop keeps the incoming top and insetTop2 the top to report onward; they
                // differ only when the status guard takes the top below, which triggers rebuilding
                // the insets.
                var insetTop2 = windowInsetsCompat.top()

                var updateMargins = false
                var showSpacer = false

                // Margin work happens only for an action mode view with margin layout params;
                // otherwise only the guard visibility update and the final dispatch run.
                if (sheet.actionModeView != null && sheet.actionModeView!!.layoutParams is ViewGroup.MarginLayoutParams) {
                    val param = sheet.actionModeView!!.layoutParams as ViewGroup.MarginLayoutParams
                    if (sheet.actionModeView!!.isShown) {
                        // Both scratch rects are created together on first use and reused by later
                        // calls.
                        if (sheet.tempRect1 == null) {
                            sheet.tempRect1 = Rect()
                            sheet.tempRect2 = Rect()
                        }
                        val drawingRect = sheet.tempRect1!!
                        val relativePadding = sheet.tempRect2!!
                        drawingRect.set(windowInsetsCompat.left(), windowInsetsCompat.top(), windowInsetsCompat.right(), windowInsetsCompat.bottom())
                        val coordinator = sheet.subDecor
                        // When D1_2.a is null or its invoke fails, which is only logged,
                        // drawingRect keeps the raw system window insets set just above.
                        val invoker = D1_2.a
                        if (invoker != null) {
                            try {
                                invoker.invoke(coordinator, drawingRect, relativePadding)
                            } catch (e: Exception) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                            }
                        }

                        val newTopMargin = drawingRect.top
                        val newLeftMargin = drawingRect.left
                        val newRightMargin = drawingRect.right
                        val rootInsets = RootInsets.of(sheet.subDecor)
                        var leftPadding = 0
                        var rightPadding = 0
                        // Root insets of subDecor give the guard's side margins; without them both
                        // stay 0.
                        if (rootInsets != null) {
                            leftPadding = rootInsets.left()
                            rightPadding = rootInsets.right()
                        }

                        // Margins are written, and the params reapplied further down, only when
                        // top, left or right actually changed, so repeated equal insets cause no
                        // relayout.
                        if (param.topMargin != newTopMargin || param.leftMargin != newLeftMargin || param.rightMargin != newRightMargin) {
                            param.topMargin = newTopMargin
                            param.leftMargin = newLeftMargin
                            param.rightMargin = newRightMargin
                            updateMargins = true
                        }

                        // A guard is created once, hidden, as soon as there is a positive top
                        // margin; its height is the top margin and its side margins come from the
                        // root insets.
                        if (newTopMargin > 0 && sheet.statusGuard == null) {
                            sheet.statusGuard = View(context).also { it.visibility = View.GONE }
                            val spacerParam = FrameLayout.LayoutParams(-1, param.topMargin, 51)
                            spacerParam.leftMargin = leftPadding
                            spacerParam.rightMargin = rightPadding
                            sheet.subDecor.addView(sheet.statusGuard, -1, spacerParam)
                        } else if (sheet.statusGuard != null) {
                            val spacerParam = sheet.statusGuard!!.layoutParams as ViewGroup.MarginLayoutParams
                            if (spacerParam.height != param.topMargin || spacerParam.leftMargin != leftPadding || spacerParam.rightMargin != rightPadding) {
                                spacerParam.height = param.topMargin
                                spacerParam.leftMargin = leftPadding
                                spacerParam.rightMargin = rightPadding
                                sheet.statusGuard!!.setLayoutParams(spacerParam)
                            }
                        }

                        // showSpacer is true whenever a guard exists, even if the top margin is
                        // now 0, and the guard's color is chosen only while it is not yet visible.
                        showSpacer = sheet.statusGuard != null
                        if (showSpacer && sheet.statusGuard!!.visibility != View.VISIBLE) {
                            val spacer = sheet.statusGuard!!
                            // 0x2000: light status bar requested by the window
                            spacer.setBackgroundColor(
                                if ((spacer.windowSystemUiVisibility and 0x2000) != 0) context.getColor(2131099654)
                                else context.getColor(2131099653)
                            )
                        }
                        // Unless the action mode overlays the content, the guard takes the top
                        // inset, so the top passed onward becomes 0.
                        if (!sheet.overlayActionMode && showSpacer) {
                            insetTop2 = 0
                        }
                    } else {
                        // A hidden action mode view loses its top margin; if the margin was
                        // already 0 nothing is marked for update.
                        if (param.topMargin != 0) {
                            param.topMargin = 0
                            updateMargins = true
                            showSpacer = false
                        }
                    }

                    if (updateMargins) {
                        sheet.actionModeView!!.setLayoutParams(param)
                    }
                }

                // Runs even without an action mode view, so a guard from an earlier call is hidden
                // whenever showSpacer stays false.
                if (sheet.statusGuard != null) {
                    sheet.statusGuard!!.visibility = if (showSpacer) View.VISIBLE else View.GONE
                }

                // Insets are rebuilt through the builder matching the API level only when the top
                // changed; for example a top of 63 taken by a non-overlay guard becomes 0 while
                // left, right and bottom are kept.
                if (insetTop != insetTop2) {
                    val left = windowInsetsCompat.left()
                    val right = windowInsetsCompat.right()
                    val bottom = windowInsetsCompat.bottom()
                    val insetsCompat: InsetsBuilder
                    if (Build.VERSION.SDK_INT >= 36) {
                        insetsCompat = InsetsBuilderApi36(windowInsetsCompat)
                    } else if (Build.VERSION.SDK_INT >= 35) {
                        insetsCompat = InsetsBuilderApi35(windowInsetsCompat)
                    } else if (Build.VERSION.SDK_INT >= 34) {
                        insetsCompat = InsetsBuilderApi34(windowInsetsCompat)
                    } else if (Build.VERSION.SDK_INT >= 31) {
                        insetsCompat = InsetsBuilderApi31(windowInsetsCompat)
                    } else if (Build.VERSION.SDK_INT >= 30) {
                        insetsCompat = InsetsBuilderApi30(windowInsetsCompat)
                    } else if (Build.VERSION.SDK_INT >= 29) {
                        insetsCompat = InsetsBuilderApi29(windowInsetsCompat)
                    } else {
                        insetsCompat = InsetsBuilderLegacy(windowInsetsCompat)
                    }
                    insetsCompat.setSystemWindowInsets(InsetValues.of(left, insetTop2, right, bottom))
                    result = insetsCompat.build()
                }

                // The view's own onApplyWindowInsets runs on the platform insets, and its output
                // replaces the result only when it differs; a null conversion leaves the result as
                // is.
                val windowInsets = result.toWindowInsets()
                if (windowInsets != null) {
                    val newInsets = view.onApplyWindowInsets(windowInsets)
                    if (!newInsets.equals(windowInsets)) {
                        result = SystemInsets.fromWindowInsets(view, newInsets)
                    }
                }
                return result
            }
            else -> {
                val compatInsets = insets
                val impl = compatInsets.impl
                val layout = target as CoordinatorLayout
                // Work happens only when the insets differ from the stored n; o records whether
                // the top is positive, and drawing is skipped when there is no such top and no
                // background, before layout is requested.
                if (!Objects.equals(layout.n, compatInsets)) {
                    layout.n = compatInsets
                    layout.o = compatInsets.top() > 0
                    val willNotDraw = !layout.o && layout.getBackground() == null
                    layout.setWillNotDraw(willNotDraw)
                    if (!impl.isConsumed()) {
                        var i = 0
                        val childCount = layout.getChildCount()
                        while (i < childCount) {
                            val childView = layout.getChildAt(i)
                            if (childView.getFitsSystemWindows()) {
                                val layoutParams = childView.getLayoutParams() as ChildParams
                                if (layoutParams.behavior != null && impl.isConsumed()) {
                                    break
                                }
                            }
                            i++
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
        }
    }

    /**
     * Merges the other adapter's entries one at a time through insertSorted, so this list stays
     * ordered by rank position; a null other list adds nothing, and a missing list here is first
     * presized to the other's size.
     */
    fun addAllItems(other: HostAdapter) {
        if (other.target != null) {
            if (this.target == null) {
                this.target = ArrayList<RankedEntry>((other.target as ArrayList<RankedEntry>).size)
            }
            val list = other.target as ArrayList<RankedEntry>
            for (i in 0 until list.size) {
                insertSorted(list[i])
            }
        }
    }

    override fun onTransition(name: Identifier, classRef: ClassReference, entryName: Identifier) {
    }

    /**
     * Only keys d1 and d2 get a DataArrayCollector, with 0 and 1 respectively; any other key gets
     * null.
     */
    override fun createHandler(key: Identifier): ArrayVisitor? {
        val type = key.b()
        return when (type) {
            "d1" -> DataArrayCollector(this, 0)
            "d2" -> DataArrayCollector(this, 1)
            else -> null
        }
    }

    override fun onCancel() {
        // Clears the listener set by bindListener and notifies the state of the change.
        val accessor = (target as ChannelState).state as ListenerState
        accessor.listener = null
        accessor.notifyChanged()
    }

    override fun onMenuPanelChanged(menu: MenuModel) {
        // If the toolbar menu is showing the window callback is told the panel closed; otherwise
        // the menu opens only when onPreparePanel with panel 0 returns true.
        val state = target as ToolbarBar
        val window = state.windowCallback
        val menuFunnel = state.decorToolbar
        if (menuFunnel.toolbar.isMenuShowing()) {
            window.onPanelClosed(108, menu)
        } else if (window.onPreparePanel(0, null, menu)) {
            window.onMenuOpened(108, menu)
        }
    }

    override fun onSettingsUpdate(name: Identifier, literal: ClassLiteralRef) {
    }

    override fun setProperty(key: Identifier, value: Any?) {
        // Copies recognized header fields onto the HeaderReader target; a value of the wrong type,
        // or an empty string, leaves the field as it was.
        val engine = target as HeaderReader
        val type = key.b()
        when (type) {
            "k" -> {
                if (value is Int) {
                    // An id missing from HeaderKind.byId maps to UNKNOWN.
                    engine.kind = HeaderKind.byId[value] ?: HeaderKind.UNKNOWN
                }
            }
            "mv" -> {
                if (value is IntArray) {
                    engine.versionNumbers = value
                }
            }
            "xs" -> {
                if (value is String && value.isNotEmpty()) {
                    engine.extraText = value
                }
            }
            "xi" -> {
                if (value is Int) {
                    engine.extraNumber = value
                }
            }
            "pn" -> {
                if (value is String && value.isNotEmpty()) {
                }
            }
        }
    }

    override fun toString(): String {
        // Only kind 8 prints its list, one entry's text per line with a trailing newline each, and
        // an empty string while no list exists; other kinds keep the default Object text.
        if (this.kind != 8) {
            return super.toString()
        }
        val list = this.target as ArrayList<RankedEntry>?
        if (list == null) {
            return ""
        }
        val builder = StringBuilder()
        for (i in 0 until list.size) {
            builder.append(list[i].toString()).append('\n')
        }
        return builder.toString()
    }

    override fun resolveHandler(classRef: ClassReference, name: Identifier): ArgumentVisitor? {
        return null
    }
}
