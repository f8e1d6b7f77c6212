/*
 * Holds one suspend callable that carries two captured values, param and subject, and picks one of
 * thirty bodies by caseId each time it is invoked. Each body first casts param, subject or the
 * invoke argument to the type its case expects, so a mismatched pairing fails at that cast. Most
 * bodies either collect a flow into an observer, dispatch a command or action, emit an event, or
 * write to a database or state holder. A few wait with delay and then check the passed scope
 * before acting, one of them in an endless loop. The string-matching and query-building cases
 * rebuild their text through the private decode helper first.
 */
package device.spay

import android.app.Activity
import android.content.ContentValues
import codec.ByteSkipper
import events.EventStream
import handlers.IdListHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.getAndUpdate
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import observers.StateObserver
import ru.fp.sdk.corext.ActivityWatcher
import ru.fp.sdk.corext.Command
import ru.fp.sdk.corext.CommandProcessor
import ru.fp.sdk.corext.CoreModel
import ru.fp.sdk.corext.CoreObserver
import ru.fp.sdk.corext.CoreSdk
import ru.fp.sdk.corext.DatabaseHolder
import ru.fp.sdk.corext.DefaultSendMode
import ru.fp.sdk.corext.EntryAddedAction
import ru.fp.sdk.corext.EventBus
import ru.fp.sdk.corext.Formatters
import ru.fp.sdk.corext.KeyRequester
import ru.fp.sdk.corext.KeyedEntry
import ru.fp.sdk.corext.LocalDatabase
import ru.fp.sdk.corext.MainColumns
import ru.fp.sdk.corext.MatchedType
import ru.fp.sdk.corext.PeriodicTicker
import ru.fp.sdk.corext.PrimaryType
import ru.fp.sdk.corext.QueuedTask
import ru.fp.sdk.corext.QueuedTaskRunner
import ru.fp.sdk.corext.RecordColumns
import ru.fp.sdk.corext.RefreshScheduler
import ru.fp.sdk.corext.SecondaryType
import ru.fp.sdk.corext.SessionContext
import ru.fp.sdk.corext.SessionManager
import ru.fp.sdk.corext.SessionRequestTask
import ru.fp.sdk.corext.SessionResponse
import ru.fp.sdk.corext.SessionSyncTask
import ru.fp.sdk.corext.StoredRecord
import ru.fp.sdk.corext.Tables
import ru.fp.sdk.corext.TaskQueue
import ru.fp.sdk.corext.TertiaryType
import ru.fp.sdk.corext.TypeMatcher
import ru.fp.sdk.corext.global.GlobalEvent
import spay.sdk.RedirectActivity
import spay.sdk.api.PaymentResult
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody
import state.StateHolder
import store.KeyedStore
import tasks.KeyTask

// Suspend block shared by many call sites; caseId selects which body runs.
class PaymentFlowCoroutine(
    val param: Any?,
    val subject: Any?,
    val caseId: Int
) : suspend (Any?) -> Any? {

    /**
     * Leaves param null, so it fits only the cases whose body reads subject alone (0, 3, 16, 20,
     * 21, 24 and 25); any other case fails at its cast of param.
     */
    constructor(subject: Any?, caseId: Int) : this(null, subject, caseId)

    /**
     * The argument is used only by cases 0, 16, 21, 24 and 25, each casting it to its own type;
     * every other case ignores it. Any caseId outside 0..28, negatives included, falls to the
     * cleanup body.
     */
    override suspend fun invoke(arg: Any?): Any? = when (caseId) {
        0 -> showBnplOffer(arg as PaymentPlanBnplResponseBody?)
        1 -> collectCheckout()
        2 -> collectSettings()
        3 -> finishPayment()
        4 -> collectStatus()
        5 -> showFullEmissionAuth()
        6 -> collectPlan()
        7 -> collectCards()
        8 -> collectBank()
        9 -> dispatchUserAction()
        10 -> dispatchNavigation()
        11 -> collectCardEvents()
        12 -> collectOtp()
        13 -> requestConfig()
        14 -> collectOrder()
        15 -> notifyConfirmationHelp()
        16 -> logStartupEvents(arg as CoroutineScope)
        17 -> handleAction()
        18 -> reportMatchedType()
        19 -> collectCore()
        20 -> fetchSession()
        21 -> createCryptogramAuthEnrollment(arg as CoroutineScope)
        22 -> loadSessionState()
        23 -> startAuthorization()
        24 -> validateTransaction(arg as Command)
        25 -> refreshOfferList(arg as CoroutineScope)
        26 -> updateKeyedState()
        27 -> emitPaymentEvent()
        28 -> requestByKey()
        else -> dispatchCleanup()
    }

    private suspend fun showBnplOffer(body: PaymentPlanBnplResponseBody?): Any? {
        var offer: BnplOffer? = null
        // A null body or a null offer text skips parsing, so the function returns null without
        // sending anything.
        val offerText = body?.offerText
        if (offerText != null) {
            offer = BnplOfferParser.parse(offerText)
        }
        // An event goes to the loader's channel only when parsing produced an offer, and it
        // carries the offer's text rather than the offer itself.
        if (offer != null) {
            (subject as BnplOfferLoader).offerChannel.send(BnplOfferEvent(offer.text))
        }
        // The parsed offer is returned as well, so the caller gets the same offer whose text was
        // sent.
        return offer
    }

    private suspend fun collectCheckout() {
        (param as EventStream).collect(StateObserver(subject as CheckoutModel, 6))
    }

    private suspend fun collectSettings() {
        (param as Flow<*>).collect(SettingsObserver(subject as SettingsModel, 1))
    }

    private suspend fun finishPayment() {
        val viewModel = subject as PaymentViewModel
        // The callback is read once; if none is registered, no payment result is loaded at all.
        val callback = EmissionsAuth.paymentResultCallback
        if (callback != null) {
            // A result already held by the view model is preferred; the loader runs only when that
            // value is null.
            val result: PaymentResult = viewModel.paymentResult ?: PaymentViewModel.loadPaymentResult(viewModel)
            callback(result)
        }
        // Dismiss is dispatched only when the current screen is not a result screen, so a finished
        // payment keeps showing its result; onDismiss then runs in either case.
        if ((viewModel.store as PaymentStore).container.state.value.screen !is ResultScreen) {
            (viewModel.eventHandler as PaymentEventHandler).handle(DismissEvent)
        }
        viewModel.onDismiss?.invoke()
    }

    private suspend fun collectStatus() {
        (param as StateFlow<*>).collect(StateObserver(subject as StatusModel, 9))
    }

    private suspend fun showFullEmissionAuth() {
        val fragment = param as EmissionAuthFragment
        try {
            // The activity must be a RedirectActivity; if that cast fails, it throws inside the
            // try and ends up as an error result like any other failure.
            val result = fragment.emissionsAuth.authenticate(
                subject as ArrayList<*>,
                fragment.requireActivity() as RedirectActivity
            )
            (fragment.requireViewModel() as PaymentViewModel).submitAuthResult(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown before the general catch, so a cancelled coroutine stops
            // instead of submitting an error result.
            throw e
        } catch (e: Throwable) {
            // The message is built, but the error result carries no text.
            val errorMessage = "showFullEmissionAuth catch error: $e"
            (fragment.requireViewModel() as PaymentViewModel).submitAuthResult(EmissionAuthError())
        }
    }

    private suspend fun collectPlan() {
        (param as Flow<*>).collect(StateObserver(subject as PlanModel, 8))
    }

    private suspend fun collectCards() {
        (param as Flow<*>).collect(CardsObserver(subject as CardsModel, 0))
    }

    private suspend fun collectBank() {
        (param as EventStream).collect(StateObserver(subject as BankModel, 10))
    }

    private suspend fun dispatchUserAction() {
        (param as ActionViewModel).actionDispatcher.dispatch(subject as UserAction, Dispatchers.IO)
    }

    private suspend fun dispatchNavigation() {
        (param as PaymentViewModel).commandDispatcher.dispatch((subject as NavigationRequest).command, Dispatchers.IO)
    }

    private suspend fun collectCardEvents() {
        (param as EventStream).collect(CardsObserver(subject as CardsModel, 1))
    }

    private suspend fun collectOtp() {
        (param as EventStream).collect(StateObserver(subject as OtpModel, 11))
    }

    private suspend fun requestConfig() {
        // Waits at most 20 seconds for the config task; a timeout yields null, and so does a task
        // that finishes with null.
        val result = withTimeoutOrNull(20000L, ConfigRequestTask(subject as ConfigRepository, null, 8))
        // Null becomes a failure event labelled as a timeout, while any non-null result becomes
        // the ready event.
        val event = if (result != null) ConfigReady else ConfigFailed(ConfigError("RequestConfigTimeout"))
        ((param as ConfigViewModel).eventHandler as PaymentEventHandler).handle(event)
    }

    private suspend fun collectOrder() {
        (param as EventStream).collect(OrderObserver(subject as OrderModel, 1))
    }

    private suspend fun notifyConfirmationHelp() {
        (param as DatabaseHolder).database().execute(KeyTask(subject as String, 2))
    }

    // Emits both ticks once, then every 10 seconds emits a tick and, while enabled, an extra tick.
    private suspend fun logStartupEvents(scope: CoroutineScope) {
        val ticker = subject as PeriodicTicker
        // The first pair goes out before any delay, and this first extra tick ignores the enabled
        // setting.
        ticker.ticks.emit(Unit)
        ticker.extraTicks.emit(Unit)
        while (true) {
            // Rounds are 10000 ms apart; ensureActive throws CancellationException once the scope
            // is cancelled, which is the only way this loop ends.
            delay(10000L)
            scope.ensureActive()
            ticker.ticks.emit(Unit)
            // The setting is read on every round, so toggling it takes effect at the next tick,
            // not only at startup.
            if (ticker.settings.extraTickEnabled.value) {
                ticker.extraTicks.emit(Unit)
            }
        }
    }

    private suspend fun handleAction() {
        val activity = subject as Activity
        val watcher = param as ActivityWatcher
        // The watcher check runs only after a 200 ms pause, and if it rejects the activity the
        // handling task is never started.
        delay(200L)
        if (!watcher.shouldHandle(activity)) {
            return
        }
        // Dispatchers.Main.immediate runs the task at once when already on the main thread instead
        // of posting it.
        withContext(Dispatchers.Main.immediate, ActivityHandleTask(watcher, activity, null, 22))
    }

    private suspend fun reportMatchedType() {
        val matcher = param as TypeMatcher
        val name = subject as String
        // The name is compared case-insensitively against three decoded strings in a fixed order,
        // and the first match picks the type.
        val type: MatchedType? = if (name.equals(
                decode(
                    byteArrayOf(105, -35, -123, -53, 98, 100, -90, 84, 108, 52, 76, -47, 101, -89, 53),
                    listOf(4, 2, 3, 2)
                ),
                ignoreCase = true
            )
        ) {
            PrimaryType
        } else if (name.equals(
                decode(
                    byteArrayOf(
                        111, 98, -92, 43, 102, -124, -60, -77, 102, -65, -6, -65, 104, 74, 40, 111,
                        55, 126, -39, -34, 111, -102, -71, 66, 107, -63, -18, 3
                    ),
                    listOf(3, 3, 3, 2, 4, 3, 3)
                ),
                ignoreCase = true
            )
        ) {
            SecondaryType
        } else if (name.equals(
                decode(
                    byteArrayOf(
                        114, 23, 103, 105, 67, 127, 110, -127, 101, 48, 9, 103, 65, 55, 1, -107,
                        105, 65, -45, 110, -53, 120, 103, 38, -7, -43
                    ),
                    listOf(2, 2, 4, 4, 2, 2, 3)
                ),
                ignoreCase = true
            )
        ) {
            TertiaryType
        } else {
            null
        }
        // A name matching none of the three sends nothing.
        if (type != null) {
            matcher.sender.value.send(type, DefaultSendMode)
        }
    }

    private suspend fun collectCore() {
        (param as Flow<*>).collect(CoreObserver(subject as CoreModel, 0))
    }

    private suspend fun fetchSession(): Any? {
        // Initialization, cast and request failures all become a failed Result, while cancellation
        // is rethrown so it still propagates.
        val result: Result<SessionResponse> = try {
            CoreSdk.awaitInitialization()
            val manager = CoreSdk.sessionManager.value
            val key = subject as String
            Result.success(
                runBlocking(Dispatchers.Main.immediate, SessionRequestTask(null, manager, key)) as SessionResponse
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        result.exceptionOrNull()
        // A failed request returns null; the exception itself is not passed to the caller.
        return result.getOrNull()
    }

    private suspend fun createCryptogramAuthEnrollment(scope: CoroutineScope) {
        // 1800000 ms is 30 minutes; the refresh runs once after that wait, and only if the scope
        // is still active.
        delay(1800000L)
        scope.ensureActive()
        (subject as RefreshScheduler).refreshAction()
    }

    private suspend fun loadSessionState() {
        val node = subject as StoredRecord
        val database = param as LocalDatabase

        ContentValues().let { cv ->
            cv.put(RecordColumns.FLAG, 1)
            cv.put(RecordColumns.KEY, node.key)
            // A null data value leaves the DATA column out of the row instead of writing a null
            // into it.
            node.data?.let {
                cv.put(RecordColumns.DATA, it)
            }
            database.insert(Tables.RECORD_TABLE, cv)
        }
    }

    private suspend fun startAuthorization() {
        val owner = param as SessionManager
        val args = subject as SessionResponse
        val token = args.token
        // The current device info is read before the context is replaced, so the new
        // SessionContext carries the previous value.
        val previous = owner.deviceInfo.value

        val dialogArgs = SessionContext(owner.config, token, previous)
        // Context and response are both set before the sync task starts on Dispatchers.Default,
        // and the task receives the same context object that was stored.
        owner.context.value = dialogArgs
        owner.response.value = args
        withContext(Dispatchers.Default, SessionSyncTask(dialogArgs, null, 1))
    }

    private suspend fun validateTransaction(command: Command): Any? {
        // The processor's result is returned unchanged, so it becomes the value of invoke for case
        // 24.
        return CommandProcessor.process(subject as CommandProcessor, command)
    }

    // Takes every pending task off the queue, runs them concurrently and waits for all results.
    private suspend fun refreshOfferList(scope: CoroutineScope): Any? {
        val model = subject as TaskQueue
        val source = model.pendingTasks
        // getAndUpdate swaps the list for an empty one and returns the old list in one step, so
        // tasks added meanwhile wait for the next call and none is taken twice.
        val tasks = source.getAndUpdate { emptyList() }

        // Capacity matches the task count; an empty queue starts no jobs and awaitAll returns an
        // empty list.
        val jobs = ArrayList<Deferred<*>>(tasks.size)
        for (item in tasks) {
            jobs.add(
                scope.async(
                    block = QueuedTaskRunner(item as QueuedTask, null, 1)
                )
            )
        }

        // Results come back in the same order as the tasks; if any task fails, awaitAll throws
        // that failure.
        return jobs.awaitAll()
    }

    private suspend fun updateKeyedState() {
        val entry = subject as KeyedEntry
        val store = param as KeyedStore
        (store.stateHolder as StateHolder).entries.update { it + (entry.key to entry) }

        // The map update has already happened, so handlers of this action can look the entry up by
        // key; an entry whose key was already present has replaced the earlier one.
        store.dispatch(EntryAddedAction(entry.key), false)
    }

    private suspend fun emitPaymentEvent() {
        (param as EventBus).events.emit(subject as GlobalEvent)
    }

    private suspend fun requestByKey() {
        KeyRequester.request(param as KeyRequester, subject as String)
    }

    private suspend fun dispatchCleanup() {
        val list = param as List<*>
        // Each list item goes through the shared item formatter, and the results are joined with a
        // decoded separator to fill the list part of the statement.
        val placeholders = list.joinToString(
            decode(byteArrayOf(44, -85, -17), listOf(2)),
            transform = Formatters.itemFormatter
        )
        // The statement is built from decoded fragments around the main table name and the ID
        // column, with the joined items placed just before a decoded closing piece, then run
        // together with the list through the handler.
        val query = StringBuilder()
            .append(
                decode(
                    byteArrayOf(
                        68, -46, 90, -40, 69, -61, 79, 76, -112, -106, 53, -28, 69, 110, 78, -56, 84, -45,
                        -127, 69, 62, 36, 103, 120, 32, -24, -98, 70, -92, 23, -108, -89, 82, 83, -66, 91, 79,
                        -6, 35, 97, 56, 77, 3, 87, 113, 72, 32, 95, -11, 86, 85
                    ),
                    listOf(3, 2, 4, 3, 2, 4, 2, 4, 3, 4, 4, 4)
                )
            )
            .append(Tables.MAIN_TABLE)
            .append(
                decode(
                    byteArrayOf(
                        32, 0, 3, -47, 87, 109, 108, 72, 89, 101, 69, -18, -84, 85, -9, 82, 92, -33, 93,
                        101, 69, -123, -94, -70, -112, 32, -22, 50, 66, 98
                    ),
                    listOf(3, 2, 2, 4, 4, 4, 4)
                )
            )
            .append(MainColumns.ID)
            .append(
                decode(
                    byteArrayOf(
                        32, 38, -63, 90, -40, 73, 10, -23, 123, -118, 78, -63, -84, 65, 67, 32, 65, -119,
                        42, -34, 40, -15, -49
                    ),
                    listOf(4, 4, 4, 4, 2)
                )
            )
            .append(placeholders)
            .append(decode(byteArrayOf(41, -78, -18), listOf(2)))
            .toString()
        (subject as LocalDatabase).execute(IdListHandler(list, query))
    }

    // Rebuilds a string from the bytes left after skipping the given gaps.
    private fun decode(bytes: ByteArray, skips: List<Int>): String {
        val kept = ArrayList<Byte>()
        var index = 0
        var skip = 0
        // Each round hands the byte at index, the kept list and the index to ByteSkipper.take and
        // uses its return as the new index; then, while gaps remain, the index jumps ahead by the
        // next gap.
        while (index < bytes.size) {
            index = ByteSkipper.take(bytes[index], kept, index, 1)
            // Once the gaps run out, only the value returned by take moves the index forward.
            if (skip < skips.size) {
                index += skips[skip]
                skip++
            }
        }
        // The collected bytes are read as UTF-8.
        return String(kept.toByteArray(), Charsets.UTF_8)
    }
}
