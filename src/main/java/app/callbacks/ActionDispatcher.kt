/*
 * Routes every value a flow emits to one of many handlers, chosen by the actionId fixed when the
 * collector is built, with target being the object that handler acts on. Each branch casts target
 * and value to the types it expects, so a mismatched pairing throws ClassCastException from emit.
 * Most branches write the value into a fragment's view binding and throw
 * BindingErrors.notInitialized when that binding is null. Others start tasks, activities or a web
 * challenge, keep an atomic flag in step, or report an error. The private decode helper rebuilds
 * the strings used by the flag and error-report branches.
 */
package app.callbacks

import android.content.Intent
import android.os.Build
import android.view.View

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import codec.ByteAppender
import consumer.ValueConsumer
import control.ClosedState
import control.StateController
import handlers.FragmentAction
import input.CountDownState
import runner.StateRunner

import device.spay.BindingErrors
import device.spay.BindingRequest
import device.spay.CardRequest
import device.spay.CardsListState
import device.spay.ChallengeRequest
import device.spay.ChallengeWebViewClient
import device.spay.ClientData
import device.spay.ClientDataBinding
import device.spay.ClientDataClickListener
import device.spay.ConfigRequest
import device.spay.DismissRequest
import device.spay.ErrorRequest
import device.spay.EventProcessor
import device.spay.FraudMonDenyFragment
import device.spay.FraudMonHostBinding
import device.spay.FraudMonHostFragment
import device.spay.FraudMonScreen
import device.spay.HistoryRequest
import device.spay.IssueCardBinding
import device.spay.IssueCardMode
import device.spay.LabelHolder
import device.spay.LifecycleRunner
import device.spay.LimitRequest
import device.spay.MessageBinding
import device.spay.MultiStepSuspendLambda
import device.spay.ObservingFragment
import device.spay.OtpReviewBinding
import device.spay.ProcessorEvent
import device.spay.ProfileRequest
import device.spay.RefreshRequest
import device.spay.ReportRequest
import device.spay.RetryRequest
import device.spay.ReviewDetails
import device.spay.SdkLog
import device.spay.SessionIdBinding
import device.spay.SessionIdFragment
import device.spay.SpayEnvironment
import device.spay.StatusRequest
import device.spay.TextFormatter
import device.spay.TitleBinding
import device.spay.TokenRequest
import device.spay.ValidDataBinding
import device.spay.ValidDataState
import device.spay.ViewTarget
import device.spay.WebChallengeBinding
import device.spay.WebChallengeViewModel

import ru.fp.sdk.corext.AuthDependencies
import ru.fp.sdk.corext.BnplPlanSource
import ru.fp.sdk.corext.ErrorReporter
import ru.fp.sdk.corext.ExecutorHolder
import ru.fp.sdk.corext.ListHandler
import ru.fp.sdk.corext.PlanLoadTask
import ru.fp.sdk.corext.ScanStateOwner
import ru.fp.sdk.corext.SensorHolder
import ru.fp.sdk.corext.SensorUpdateTask
import ru.fp.sdk.corext.Synchronizer

import spay.sdk.RedirectActivity
import spay.sdk.domain.model.FakeBankAuthData

class ActionDispatcher(
    val target: Any,
    val actionId: Int,
) : FlowCollector<Any?> {

    /**
     * Runs once per emitted value. Only the branch for this instance's actionId ever runs, and an
     * exception thrown here propagates to whoever is collecting the flow.
     */
    override suspend fun emit(value: Any?) {
        when (actionId) {
            0 -> {
                // Going through Number accepts any numeric emission, such as an Int or a Double,
                // before it is narrowed to Float.
                val position = (value as Number).toFloat()
                (target as SliderHost).state.setValue(position)
            }
            1 -> {
                val state = target as CountDownState
                // Stylus handwriting is requested only on API 34 and above. On older devices the
                // emission is ignored, and the emitted value is never read.
                if (Build.VERSION.SDK_INT >= 34) {
                    state.inputMethodManager().startStylusHandwriting(state.view as View)
                }
            }
            2 -> {
                val controller = target as StateController
                // The emitted value is ignored. The controller is updated with true only while its
                // source is not in ClosedState, so emissions after closing do nothing.
                if (controller.source.currentState() !is ClosedState) {
                    controller.update(true)
                }
            }
            // The value is forwarded unchanged, null included.
            3 -> (target as ValueConsumer).accept(value)
            4 -> {
                // The auth data travels as an intent extra under this key to RedirectActivity.
                // requireActivity throws if the fragment is not attached when the value arrives.
                val data = value as FakeBankAuthData
                val fragment = target as RefreshRequest
                fragment.requireActivity().startActivity(
                    Intent(fragment.context, RedirectActivity::class.java)
                        .putExtra("FAKE_BANK_AUTH_INTENT_KEY", data)
                )
            }
            5 -> {
                val state = value as ValidDataState
                // A null binding throws here rather than skipping, so emissions must only arrive
                // while the fragment's view exists.
                val binding = (target as DismissRequest).binding ?: throw BindingErrors.notInitialized
                val dataBinding = binding as ValidDataBinding
                val summaryView = dataBinding.summaryView
                val group = dataBinding.spayValidDataGroup
                // A valid state shows the group and fills all three texts. An invalid state hides
                // the group and updates only the summary, which is therefore the one text
                // refreshed in both cases.
                if (state.isValid) {
                    group.visibility = View.VISIBLE
                    dataBinding.primaryView.text = state.primary
                    summaryView.text = state.summary
                    dataBinding.secondaryView.text = state.secondary
                } else {
                    group.visibility = View.GONE
                    summaryView.text = state.summary
                }
            }
            6 -> {
                val text = value as String
                (target as LabelHolder).label.text = text
            }
            7 -> {
                val event = value as ProcessorEvent
                (target as EventProcessor).process(event)
            }
            8 -> {
                // The session id may be null.
                val sessionId = value as String?
                val binding = (target as SessionIdFragment).binding ?: throw BindingErrors.notInitialized
                val sessionIdView = (binding as SessionIdBinding).spaySllActvLocalSessionId
                // The view is visible only for a non-null, non-empty id. An empty string hides the
                // view but still overwrites its text. A null hides it and keeps the previous text.
                sessionIdView.visibility = if (!sessionId.isNullOrEmpty()) View.VISIBLE else View.GONE
                if (sessionId != null) {
                    sessionIdView.text = sessionId
                }
            }
            // Here the emitted value is the runner itself, and it is given a task built around the
            // target fragment. Branches 15, 17 and 20 follow the same pattern with other targets
            // and numbers.
            9 -> (value as LifecycleRunner).runTask(MultiStepSuspendLambda(null, target as ObservingFragment, 3))
            10 -> {
                val holder = target as IssueCardBinding
                // Ordinal 0 shows the issue-card button and ordinal 1 hides it. Any other ordinal
                // leaves its visibility as it was.
                when ((value as IssueCardMode).ordinal) {
                    0 -> holder.spayLnmcMbIssueCard.visibility = View.VISIBLE
                    1 -> holder.spayLnmcMbIssueCard.visibility = View.GONE
                }
            }
            11 -> {
                // Each emission creates a new fragment for the chosen screen. The tag committed
                // with it is a fixed name per ordinal.
                val screen = value as FraudMonScreen
                val fragment = target as FraudMonHostFragment
                val binding = fragment.binding ?: throw BindingErrors.notInitialized
                binding as FraudMonHostBinding
                // Ordinals 0 to 3 map to a fragment/tag pair. A higher ordinal throws
                // NoWhenBranchMatchedException before any transaction is built.
                val (screenFragment, tag) = when (screen.ordinal) {
                    0 -> ProfileRequest() to "FraudMonOtpReviewFragment"
                    1 -> ConfigRequest() to "FraudMonReviewHintFragment"
                    2 -> FraudMonDenyFragment() to "FraudMonDenyFragment"
                    3 -> ViewTarget() to "FraudMonDenyBlockFragment"
                    else -> throw NoWhenBranchMatchedException()
                }
                // The transaction is opened on the host fragment's parentFragmentManager, not on
                // its child manager.
                val transaction = androidx.fragment.app.a_2(fragment.parentFragmentManager)
                transaction.e(2131362501, screenFragment, tag)
                transaction.g(false)
            }
            12 -> {
                val baseUrl = value as String
                val fragment = target as BindingRequest
                fragment.viewModel as WebChallengeViewModel
                // The emitted base URL is joined with a returnDomain parameter. Its host is chosen
                // by SpayEnvironment.stand: the value 1 selects one host, and any other value
                // selects the other.
                val url = ru.evtatia.sdk.auth.loading.presentation.e_2.j(
                    baseUrl,
                    "&returnDomain=",
                    if (SpayEnvironment.stand == 1) "pay.example" else "test.pay.example",
                )
                // The full URL is logged at level 2 under the TDsBinding tag before loading.
                SdkLog.log(2, "loadUrl $url", "TDsBinding")
                val binding = fragment.binding ?: throw BindingErrors.notInitialized
                val webBinding = binding as WebChallengeBinding
                val webView = webBinding.webView
                // The web view is hidden, keeping its layout space, and the progress view is
                // shown. Both are in place before loading starts.
                webView.visibility = View.INVISIBLE
                webBinding.progressView.visibility = View.VISIBLE
                val pageAction = FragmentAction(fragment, 16)
                // The client is installed before loadUrl, so the first page's events already reach
                // it. It is given a FragmentAction with id 16 for the same fragment.
                webView.webViewClient = ChallengeWebViewClient(fragment, pageAction, 1)
                webView.loadUrl(url)
            }
            13 -> {
                // All five texts are overwritten on every emission, including with empty values.
                val details = value as ReviewDetails
                val card = target as CardRequest
                card.titleView.text = details.title
                card.subtitleView.text = details.subtitle
                card.detailTitleView.text = details.detailTitle
                card.detailView.text = details.detail
                card.footnoteView.text = details.footnote
            }
            14 -> {
                val clientData = value as ClientData
                val fragment = target as StatusRequest
                // The binding is read and null-checked twice, once for the data and once for the
                // listener, and each check can throw independently.
                val binding = fragment.binding ?: throw BindingErrors.notInitialized
                (binding as ClientDataBinding).clientDataView.setClientData(clientData)
                // A new click listener is set after the data on each emission and replaces the
                // previous one.
                val clickBinding = fragment.binding ?: throw BindingErrors.notInitialized
                (clickBinding as ClientDataBinding).clientDataView.setOnClickListener(ClientDataClickListener(fragment, 0))
            }
            15 -> (value as LifecycleRunner).runTask(MultiStepSuspendLambda(null, target as ErrorRequest, 10))
            16 -> {
                // The emitted intent is started from the ConfigRequest fragment.
                val intent = value as Intent
                (target as ConfigRequest).startActivity(intent)
            }
            17 -> (value as LifecycleRunner).runTask(MultiStepSuspendLambda(null, target as ReportRequest, 11))
            18 -> {
                val text = value as String
                val fragment = target as TokenRequest
                // The title is read from a string resource whose id is in the arguments under
                // "title". When arguments exist, getString yields a non-null String. The emitted
                // text is therefore applied only when the fragment has no arguments.
                val title = fragment.arguments?.let { fragment.resources.getString(it.getInt("title")) }
                if (title == null) {
                    val binding = fragment.binding ?: throw BindingErrors.notInitialized
                    (binding as TitleBinding).titleView.text = text
                }
            }
            19 -> {
                // The adapter receives the full card list from the state on each emission.
                val state = value as CardsListState
                (target as LimitRequest).cardsListAdapter.submitCards(state.cards)
            }
            20 -> (value as LifecycleRunner).runTask(MultiStepSuspendLambda(null, target as RetryRequest, 1))
            21 -> {
                // The raw text is always assigned to the view.
                val text = value as String
                val binding = (target as ChallengeRequest).binding ?: throw BindingErrors.notInitialized
                val messageView = (binding as MessageBinding).messageView
                messageView.text = text
                // Visibility follows the formatted text, not the raw one. The view is shown only
                // when TextFormatter.format returns a non-null, non-empty result.
                val formatted = TextFormatter.format(text)
                messageView.visibility = if (!formatted.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            22 -> {
                val text = value as String
                (target as HistoryRequest).subtitleView.text = text
            }
            23 -> {
                val details = value as ReviewDetails
                // Four texts are filled here. Unlike branch 13, there is no footnote.
                val binding = (target as ProfileRequest).binding ?: throw BindingErrors.notInitialized
                val reviewBinding = binding as OtpReviewBinding
                reviewBinding.titleView.text = details.title
                reviewBinding.subtitleView.text = details.subtitle
                reviewBinding.detailTitleView.text = details.detailTitle
                reviewBinding.detailView.text = details.detail
            }
            24 -> {
                val enabled = value as Boolean
                val holder = target as SensorHolder
                // The sensor update runs in the holder's scope on ExecutorHolder.dispatcher.value,
                // and emit returns without waiting for it. The enabled value is captured in the
                // task.
                holder.scope.launch(ExecutorHolder.dispatcher.value, block = SensorUpdateTask(enabled, holder, null))
            }
            // The value is ignored. Every emission triggers one synchronize call.
            25 -> (target as Synchronizer).synchronize()
            26 -> {
                val items = value as List<*>
                // Empty lists are dropped. Only non-empty ones reach the handler.
                if (items.isNotEmpty()) {
                    (target as ListHandler).handleItems(items)
                }
            }
            27 -> {
                val enabled = value as Boolean
                val dependencies = target as AuthDependencies
                val enabledState = dependencies.enabledState
                val onStateChanged = dependencies.onStateChanged
                // The loop is an optimistic update. It reads the current flag, notifies on a real
                // transition, then tries compareAndSet. For example, with current false and
                // enabled true, the first message is sent and the CAS stores true. If another
                // writer changed the flag meanwhile, the CAS fails and the loop rereads it, so the
                // notification may be sent again. When the flag already equals enabled, nothing is
                // sent and the CAS succeeds at once.
                do {
                    val current = enabledState.value
                    if (!current && enabled) {
                        onStateChanged.invoke(
                            decode(
                                byteArrayOf(
                                    76, 76, -80, 111, -81, -102, 103, 59, 49, 32, -126, 82, 115, 59, -115, -104,
                                    101, 89, 59, -69, 110, -94, 80, 100, -13, 72, -6, -5, 105, 21, -11, -12, -53, 110,
                                    27, -3, 0, 103, -125, -79, 32, 111, -116, 36, 114, 35, -92, 101, -97, -110, 25, -63,
                                    115, 20, 100, -21, 117, 40, 23, -59, -53, 109, 36, -64, 101, 99, -118, 86, 95, 100,
                                    -89, -97, -68, -63,
                                ),
                                listOf(2, 2, 2, 2, 3, 3, 2, 4, 4, 3, 2, 3, 2, 4, 3, 4, 2, 4, 4),
                                74,
                            )
                        )
                    } else if (current && !enabled) {
                        // This is the opposite transition, from true to false, which sends the
                        // second message.
                        onStateChanged.invoke(
                            decode(
                                byteArrayOf(
                                    76, -96, 48, 111, 120, -30, -40, 103, 98, 103, -32, 32, 6, -34, -94, -95, 115,
                                    58, 126, -66, 101, -100, 118, 51, 116, 110, -45, -42, 100, -40, -33, 105, 54, 44,
                                    100, -62, 110, 56, 85, 25, -52, 103, -79, -101, -6, 32, 11, -77, 114, 112, 91, -10,
                                    97, -93, -100, -107, 117, -114, -74, 115, -77, 22, -101, 101, -120, -64, -68, 115,
                                    100, -15, 80,
                                ),
                                listOf(2, 3, 3, 4, 3, 4, 2, 2, 4, 4, 3, 3, 2, 3, 2, 3, 4, 2),
                                71,
                            )
                        )
                    }
                } while (!enabledState.compareAndSet(current, enabled))
            }
            28 -> {
                // Two decoded strings are passed to ErrorReporter.report with false. The emitted
                // value is not used.
                val first = decode(
                    byteArrayOf(
                        65, -121, 124, 99, 86, -117, 77, 116, -6, -67, 105, 68, 37, 20, 118, 35, -71, 110, 105,
                        -101, -100, 116, 70, -87, 121, -53, 101, 80, 47, -25, 114, 88, 28, -113, 113, 111, -95, 104,
                        118, -59, -11, 22, 105, 68, 44, 100, 5, 77, 9, -21, 101, -116, 91, -102, 114, -75, 63, -79,
                    ),
                    listOf(2, 3, 2, 3, 3, 2, 2, 2, 2, 4, 2, 3, 2, 4, 3, 3),
                    58,
                )
                // StateRunner.execute runs right after the report, on every emission of this
                // branch.
                ErrorReporter.report(
                    first,
                    decode(
                        byteArrayOf(
                            65, -128, -19, 112, 123, -124, 112, 12, -28, 62, 95, 32, -113, 24, -26, 40, 87, 42,
                            -25, 107, 122, 101, -29, -95, 90, 98, -40, 55, -91, 27, 86, -52, 70, 105, 119, 70, 4, -55,
                            101, -111, -6, -61, 119, -20, -4, -8, 32, 84, 100, -2, -106, 104, 98, 2, 117, 29, 97, -59,
                            96, 75, -82, 115, 9, 71, 32, -34, 122, 20, 37, 110, 32, -22, -99, 111, -90, -128, 91, 27,
                            116, 104, -80, -87, 4, 105, 107, 28, 102, -36, -9, 45, 105, 57, 41, 101, 24, 87, -76, 65,
                            100, -97, 77, -45, 2, 32, 127, 60, -48, 81, 116, 17, 57, -70, 120, 111, -15, -121, 32, 62,
                            -46, -73, 106, 115, -51, -99, 55, 101, 14, 0, -89, 110, 18, 63, -1, -122, 100, 8, 20, 47,
                            32, -73, 75, 115, 100, 34, -106, 97, -64, -99, 116, 21, 126, -35, 109, 97, 75, -15, 32,
                            -126, 81, 102, 85, 3, -48, -38, 114, -3, -78, 5, 111, -117, -107, 109, -6, -128, 85, 32, -9,
                            34, 83, -93, 0, 22, 68, 47, -15, 43, 75, -97, 86, 37, -7,
                        ),
                        listOf(
                            2, 2, 4, 4, 4, 3, 4, 2, 4, 3, 3, 4, 4, 4, 2, 4, 3, 4, 4, 2, 3, 2, 4,
                            4, 4, 4, 2, 4, 3, 3, 4, 3, 3, 2, 2, 4, 2, 2, 4, 3, 2, 3, 2, 3, 3, 4,
                        ),
                        191,
                    ),
                    false,
                )
                (target as StateRunner).execute()
            }
            else -> {
                // The else branch catches every actionId outside 0 to 28, including negative ones.
                // The plan load is launched with force = true and receives the source and the scan
                // state.
                val source = value as BnplPlanSource
                val scanState = (target as ScanStateOwner).scanState
                scanState.launcher.launchTask(force = true, block = PlanLoadTask(scanState, source, null))
            }
        }
    }

    // Rebuilds an encoded string: takes one byte, then skips ahead by the next step.
    private fun decode(bytes: ByteArray, steps: List<Int>, length: Int): String {
        // Bytes are gathered in a list and decoded as UTF-8 only at the end. A multi-byte
        // character therefore has to come out whole across consecutive picks.
        val collected = ArrayList<Byte>()
        var index = 0
        var step = 0
        // The loop stops as soon as index reaches length, so length bounds the walk, not the array
        // size. Any index read before that point must lie inside bytes.
        while (index < length) {
            // Index is replaced by whatever ByteAppender.append returns. If that is index + 1, as
            // the comment above suggests, then steps [2, 3] starting from 0 read bytes 0, 3 and 7.
            index = ByteAppender.append(bytes[index], collected, index, 1)
            // Each step is used once, in order. Once the steps run out, only append's returned
            // index moves the walk forward.
            if (step < steps.size) {
                index += steps[step]
                step++
            }
        }
        return String(collected.toByteArray(), Charsets.UTF_8)
    }
}
