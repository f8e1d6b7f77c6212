/*
 * Packs ten separate suspend steps into one callable type. Each instance holds an untyped state
 * and a case number, and invoke picks the step, which casts the state to the type it expects and
 * runs it. Depending on the case, a step collects flows, starts or refreshes a component, calls an
 * API through safeApiCall and returns its result, or polls until a value appears. A state of the
 * wrong type for its case fails with a ClassCastException when the step runs.
 */
package ru.fp.sdk.corext

import android.content.Context
import apicall.safeApiCall
import callbacks.FlowCallback
import eventsource.EventSource
import holder.FlowHolder
import identity.InstallationIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import device.spay.Zc
import recovery.PasswordRecoveryHost
import ru.evtatia.sdk.auth.api.core.method.InstallationIdentifierResponse
import ru.evtatia.sdk.auth.api.model.Failure

/**
 * Any caseIndex outside 0 to 8 falls through to stepPoll, which then treats state as a suspend
 * function.
 */
class SuspendStep(private val state: Any?, private val caseIndex: Int) : suspend (CoroutineScope) -> Any? {

    /**
     * 9 is not a listed case, so this constructor always selects stepPoll; for example,
     * SuspendStep(poll) calls poll every second until it returns non-null.
     */
    constructor(poll: suspend () -> Any?) : this(poll, 9)

    override suspend fun invoke(scope: CoroutineScope): Any? = when (caseIndex) {
        0 -> this.stepAuthDependencies(state as AuthDependencies)
        1 -> this.stepFeature(state)
        2 -> this.stepLocation(state)
        3 -> this.stepPasswordRecovery(state)
        4 -> this.stepRegistration(state)
        5 -> this.stepLoginFeature(state)
        6 -> this.stepInstallationId(state)
        7 -> this.stepAccount(state)
        8 -> this.stepInstallationResult(state)
        else -> this.stepPoll(state)
    }

    // Combines two state flows and hands the combined values to a collector
    private suspend fun stepAuthDependencies(n7: AuthDependencies) {
        // combine completes only when all its flows complete, and a StateFlow never completes, so
        // this collect suspends until the coroutine is cancelled.
        val state = (n7.authMethod as FlowHolder).serverTimeRepository as StateFlow<*>
        val list = n7.biometricEnabled as BiometricSettings
        val progress = list.stateFlow
        combine(state, progress, PairCombiner(3, null)).collect(FlowCallback(n7, 27))
    }

    // Starts the feature only when it can suspend
    private suspend fun stepFeature(h8: Any?) {
        val feature = h8 as Feature
        // A feature that is not a SuspendingFeature is skipped without any error.
        if (feature is SuspendingFeature) {
            feature.start()
        }
    }

    // Uses the cached result if there is one, otherwise loads and processes a new one and caches it
    private suspend fun stepLocation(n7: Any?) {
        val currentBio = n7 as BiometricSetup
        val bio = currentBio.biometricAdd
        val vvv = currentBio.serverTimeRepository
        val confirmed = currentBio.biometricTried
        val advancedDns = confirmed.read()
        // On the cached path nothing is loaded and nothing is written back.
        if (advancedDns != null) {
            // The overlay check reads the view model state at this moment, so it reflects the
            // screen when the action is launched.
            val isNotSigned = vvv.viewModel.state.value is OverlayState
            vvv.launcher.runAction(
                botatyIsSet = isNotSigned,
                onClickListener = ApplyResultTask(
                    intro = vvv,
                    advancedDnsSdk = advancedDns,
                    botatyIsSet = isNotSigned, onActionCallback = null
                )
            )
            return
        }
        val options = bio.identifier()
        val context = bio.context as Context
        val dispatcher = InstalledAppsLoader(context, options, false, null)
        // InstalledAppsLoader is passed as the block, so loading runs on the IO dispatcher; a null
        // snapshot ends the step with nothing applied or cached.
        val snapshot = withContext(Dispatchers.IO, dispatcher) ?: return
        val advancedDns2 = SnapshotProcessor.instance.process(snapshot)
        if (advancedDns2 == null) return
        val v = advancedDns2
        val isNotSigned = vvv.viewModel.state.value is OverlayState
        vvv.launcher.runAction(
            botatyIsSet = isNotSigned,
            onClickListener = ApplyResultTask(intro = vvv, advancedDnsSdk = v, botatyIsSet = isNotSigned, onActionCallback = null)
        )
        // The new result is cached only after runAction returns, so the next call takes the cached
        // branch above.
        confirmed.write(v)
    }

    // Collects the recovery events of the host
    private suspend fun stepPasswordRecovery(n7: Any?) {
        val b = n7 as PasswordRecoveryHost
        val xxx = b.events as RecoveryEvents
        val u = xxx.flow
        val t = FlowCallback(b, 28)
        // Suspends for as long as the flow keeps emitting.
        u.collect(t)
    }

    private suspend fun stepRegistration(n7: Any?) {
        (n7 as RegistrationFlow).process()
    }

    // Builds a callback flow from the event source, runs it on the default dispatcher and handles each item
    private suspend fun stepLoginFeature(n7: Any?) {
        val e5 = n7 as device.spay.E5_2
        val eventsThing = e5.b as EventSource
        val night = ea.w_2(9, callbackFlow(FlowStep(eventsThing, null, 10)), e5)
            .flowOn(Dispatchers.Default)
        val handler = FlowStep(e5, null, 9)
        // The argumentless collect only drives the flow, so all work happens in the handler; the
        // step returns when the flow completes.
        night.onEach(handler).collect()
    }

    // Returns the installation identifier, or the failure of the call
    private suspend fun stepInstallationId(n7: Any?): Any {
        val a0 = n7 as InstallationIdProvider
        val params = ru.evtatia.sdk.auth.api.core.b_2(a0, null, 0)
        val result = safeApiCall(params)
        val error = result.exceptionOrNull()
        // On success the response is unwrapped, so callers get a Result holding the identifier
        // value rather than the response object.
        return if (error == null) {
            Result.success((result.getOrThrow() as InstallationIdentifierResponse).value)
        } else {
            Result.failure<Any?>(error as Failure)
        }
    }

    private suspend fun stepAccount(n7: Any?) {
        (n7 as ru.evtatia.sdk.auth.date.a_2).a.refresh()
    }

    private suspend fun stepInstallationResult(n7: Any?): Any {
        val b = Zc(n7, null, 11)
        // Returns the safeApiCall result unchanged, unlike stepInstallationId, which unwraps it.
        return safeApiCall(b)
    }

    // Waits a second before every attempt until the poll returns a value
    @Suppress("UNCHECKED_CAST")
    private suspend fun stepPoll(n7: Any?): Any {
        val poll = n7 as suspend () -> Any?
        var result: Any? = null
        while (result == null) {
            // The delay comes before each call, so the first attempt happens after one second; a
            // poll that returns null twice and then a value finishes after about three seconds. If
            // poll never returns a value, only cancellation of the cancellable delay ends the
            // loop.
            delay(1000L)
            result = poll()
        }
        return result
    }
}
