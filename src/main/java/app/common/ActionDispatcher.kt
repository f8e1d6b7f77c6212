/*
 * Bundles many unrelated deferred actions into one callable: each instance pairs a target object
 * with an integer kind, and invoking it runs the branch chosen by that kind against the target.
 * Every branch casts target to one fixed type, so a kind paired with the wrong type fails with
 * ClassCastException when invoked, not when built. Branches either change state held by the target
 * and return Unit, or build and return a value such as an input connection, a store, a pin list, a
 * state flow or a file. Kinds outside 0 to 28 all fall to the final branch.
 */
package app.common

import android.content.Context
import android.net.Uri
import android.view.View
import android.view.inputmethod.BaseInputConnection

import app.dispatch.BitStreamWriter

import appcontext.ContextRef
import editing.InputHost
import numeric.WordTriple
import popup.PopupHost
import securestore.StoreFactory

import java.io.File
import java.math.BigInteger

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

import device.spay.ActivityViewModel
import device.spay.AtStoreProvider
import device.spay.BankAppViewModel
import device.spay.BindingRequest
import device.spay.BindingViewModel
import device.spay.ClosedState
import device.spay.ComponentRegistry
import device.spay.ConfigNotLoadedException
import device.spay.ContextModule
import device.spay.ContextProvider
import device.spay.DefaultSslPins
import device.spay.EventView
import device.spay.EventViewModel
import device.spay.FlagHolder
import device.spay.FormattedText
import device.spay.InitConfigMissingException
import device.spay.InitConfigRepositoryImpl
import device.spay.InitialState
import device.spay.JobLauncher
import device.spay.ServerError
import device.spay.SessionHolder
import device.spay.SessionStoreProvider
import device.spay.SessionView
import device.spay.SessionViewModel
import device.spay.SslPinsProvider
import device.spay.StateHolder
import device.spay.StateUpdate
import device.spay.SuspendAction
import device.spay.TextState
import device.spay.UriEvent

import okhttp3.OkHttpClient
import okhttp3.Response

import ru.fp.sdk.corext.CallbackHolder
import ru.fp.sdk.corext.CollectTask
import ru.fp.sdk.corext.CoroutineUtils
import ru.fp.sdk.corext.FileStorage
import ru.fp.sdk.corext.JobModule
import ru.fp.sdk.corext.PreferenceReader
import ru.fp.sdk.corext.PreferenceStorage
import ru.fp.sdk.corext.Preferences
import ru.fp.sdk.corext.ScanSession
import ru.fp.sdk.corext.ScanTask
import ru.fp.sdk.corext.StateModule
import ru.fp.sdk.corext.StateSnapshot
import ru.fp.sdk.corext.ValueModule
import ru.fp.sdk.corext.WebViewScanner
import ru.fp.sdk.corext.global.Parameter
import ru.fp.sdk.corext.global.ParameterFormat
import ru.evtatia.sdk.auth.loading.presentation.StringFormatter
import ru.evtatia.sdk.kassa.payments.model.IntListFactory
import ru.evtatia.sdk.kassa.payments.navigation.singletonSet

import spay.sdk.RedirectActivity

import device.spay.CycleDetector

/** Deferred action; [kind] selects what [invoke] does with [target]. */
class ActionDispatcher(val target: Any?, val kind: Int) : () -> Any? {
    /**
     * Returns Any?, so callers must cast the result to whatever the chosen kind produces; branches
     * that return Unit act only through side effects.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // With fullEditor set to false, this is the basic connection form, tied to the host's
            // view.
            0 -> BaseInputConnection((target as InputHost).view as View, false)
            1 -> {
                val triple = target as WordTriple
                // Packs the three parts into one number as high shifted left 64 bits, OR middle
                // shifted left 32, OR low; for example high 1, middle 0 and low 2 give 2^64 + 2.
                BigInteger.valueOf(triple.high.toLong()).shiftLeft(32).or(BigInteger.valueOf(triple.middle.toLong()))
                    .shiftLeft(32).or(
                        BigInteger.valueOf(triple.low.toLong()),
                    )
            }
            // A missing init config is an error, not a default: the branch throws
            // InitConfigMissingException instead of returning false.
            2 -> ((target as InitConfigRepositoryImpl).initConfig ?: throw InitConfigMissingException).resultViewNeeded
            3 -> {
                ((target as SessionView).viewModel() as SessionViewModel).handle(SessionHolder.EVENT)
                Unit
            }
            4 -> {
                val value = target as AtStoreProvider
                // The store name is the app package name with an at_store suffix; the key must be
                // available, or getOrThrow raises its failure.
                StoreFactory.create(
                    value.context,
                    StringFormatter.concat(value.context.packageName, "at_store"),
                    value.key.getOrThrow(),
                )
            }
            5 -> {
                // Config pins come first and the built-in defaults follow them; a loaded config
                // with no pins gives only the defaults, while an unloaded config throws
                // ConfigNotLoadedException.
                val certificates = DefaultSslPins.create()
                val config = (target as SslPinsProvider).sPaySdkConfigRepository.sPaySdkConfig
                    ?: throw ConfigNotLoadedException
                (config.sslPins ?: emptyList()) + certificates
            }
            6 -> {
                // Reads the response message and the error-code header, then returns a new
                // ServerError.
                val response = target as Response
                val errorMessage = response.message
                response.headers["x-elk-error-code"]
                ServerError()
            }
            7 -> {
                (target as FlagHolder).flagState.value = false
                Unit
            }
            8 -> {
                val itemData = target as ActivityViewModel
                // Sets the handled flag first, then publishes a closed state wrapped in
                // StateUpdate.
                itemData.redirectFlags.handled = true
                itemData.screenState.value = StateUpdate(ClosedState)
                Unit
            }
            // Returns the target itself, only checked to be an OkHttpClient.
            9 -> target as OkHttpClient
            10 -> ContextProvider((target as ContextModule).context)
            11 -> {
                (target as RedirectActivity).viewModel.handleUri(Uri.EMPTY)
                Unit
            }
            12 -> {
                val bankAppViewModel = target as BankAppViewModel
                // Any failure here, including an unloaded config, is caught and leaves the name
                // null; orEmpty then turns the format argument into an empty string.
                val bankAppName = runCatching {
                    (bankAppViewModel.sPaySdkConfigRepository.sPaySdkConfig ?: throw ConfigNotLoadedException)
                        .localization.bankApp
                }.getOrNull()
                // The mutable flow is not kept anywhere, so the read-only flow holds this one text
                // value for its whole life.
                MutableStateFlow(TextState(FormattedText(2131952201, listOf(bankAppName.orEmpty()))))
                    .asStateFlow()
            }
            // Built the same way as kind 4, but with a session_store suffix; the single cast
            // smart-casts target for the later context and key reads.
            13 -> StoreFactory.create(
                (target as SessionStoreProvider).context,
                StringFormatter.concat(target.context.packageName, "session_store"),
                target.key.getOrThrow(),
            )
            14 -> {
                (target as StateHolder).state.value = InitialState()
                Unit
            }
            15 -> {
                ((target as EventView).viewModel() as EventViewModel).handle(ComponentRegistry.EVENT)
                Unit
            }
            16 -> {
                ((target as BindingRequest).viewModel() as BindingViewModel).handle(UriEvent(Uri.EMPTY))
                Unit
            }
            17 -> {
                val target2 = target as JobLauncher
                // Forwards the launcher's scope and a kind-5 SuspendAction built around the
                // launcher; the branch returns whatever this call returns.
                ba.A_2.d(
                    target2.scope,
                    null,
                    SuspendAction(
                        target2,
                        null,
                        5,
                    ),
                    3,
                )
            }
            18 -> {
                val popupHost = target as PopupHost
                val coordinates = PopupHost.parentCoordinates(popupHost)
                // True only when the parent coordinates exist, are attached and a content size is
                // known; a null or detached parent gives false without checking the size.
                coordinates?.takeIf { it.isAttached() } != null && popupHost.popupContentSize != null
            }
            19 -> {
                // The session value is cast to ScanSession, so a null or different value throws;
                // the scan task runs on that session's own runner.
                val value = (target as WebViewScanner).session.value as ScanSession
                value.runner.execute(ScanTask(value, null, 0))
                Unit
            }
            // Gives null when the store holds no snapshot, otherwise that snapshot's payload.
            20 -> ((target as StateModule).store.state.value as StateSnapshot?)?.payload
            21 -> {
                // Phone serial and serial are registered in hashed form only, while Android ID
                // allows both hashed and clear text.
                val registeredParameters = arrayOf(
                    Parameter.PARAM_PHONE_SERIAL to singletonSet(
                        ParameterFormat.FORMAT_HASHED,
                    ),
                    Parameter.PARAM_SERIAL to singletonSet(
                        ParameterFormat.FORMAT_HASHED,
                    ),
                    Parameter.PARAM_ANDROID_ID to setOf(
                        ParameterFormat.FORMAT_HASHED,
                        ParameterFormat.FORMAT_CLEAR_TEXT,
                    ),
                )
                // The keys are distinct, so spreading the pairs into mapOf loses no entry.
                mapOf(*registeredParameters)
            }
            22 -> {
                // The preferences name is the context's prefix followed by text built from the
                // byte table below.
                val contextRef = (target as PreferenceStorage).contextRef
                val context = contextRef.context as Context
                val builder = StringBuilder().append(contextRef.namePrefix())
                val bytes = byteArrayOf(
                    46, -27, -5, -53, 71, 53, 4, -43, 73, -109, -73, 66, -93, 49, -107, 20, 83, -19, -100,
                    -114, -126, 68, 123, -126, -71, -123, 75, -14, 20, 19, -96,
                )
                val skips = IntListFactory.of(3, 3, 2, 4, 4, 4, 4)
                val collected = ArrayList<Byte>()
                var index = 0
                var skipIndex = 0
                // Collects the bytes the skip steps land on; once the steps run out, every following byte
                while (index < 31) {
                    // The loop bound of 31 equals the table's length, and the check runs before
                    // each read, so bytes[index] stays in range as long as write returns a
                    // non-negative index.
                    index = BitStreamWriter.write(bytes[index], collected, index, 1)
                    if (skipIndex < skips.size) {
                        // Once all seven skip steps are used, only the index returned by write
                        // moves the loop forward.
                        index += (skips[skipIndex] as Number).toInt()
                        skipIndex++
                    }
                }
                // Mode 0 is Context.MODE_PRIVATE; the collected bytes are decoded as UTF-8 to form
                // the name suffix.
                context.getSharedPreferences(
                    builder.append(String(collected.toByteArray(), Charsets.UTF_8)).toString(),
                    0,
                )
            }
            23 -> (target as ValueModule).source.compute()
            24 -> CoroutineUtils.fromContext((target as ContextRef).context as Context)
            25 -> {
                val holder = target as CallbackHolder
                // The holder is passed to its own callback, so the callback can reach the holder's
                // other state.
                holder.callback(holder)
                Unit
            }
            26 -> {
                val jobModule = target as JobModule
                // Runs a CollectTask for this module on the module's runner, the same dispatch
                // pattern as the scan task in kind 19.
                jobModule.runner.execute(CollectTask(jobModule, null, 0))
                Unit
            }
            27 -> {
                val filesDir = ((target as FileStorage).contextRef.context as Context).filesDir
                // The result is a path directly under the app's files directory, joined with the
                // platform separator.
                val builder = StringBuilder().append(filesDir.toString()).append(File.separator)
                val bytes = byteArrayOf(
                    99, 101, 92, 111, -1, 26, 109, 40, 125, 57, 46, 62, 82, 19, 103, -59, 105, 114, -79,
                    -127, 79, 111, 14, -61, 117, 116, 75, 112, -98, -123, -73, -90, 95, -55, -44, 107, 105, 24,
                    92, 108, 98, 88, 63, 46, 33, 2, 43, 115, 106, 87, -47, -99, 100, -70, 94, -74, 107, -1, 58,
                    124, 46, 54, 73, 99, 2, 101, 108, -9, -119, -56, 111, 78, -14, 117, -117, -52, -40, 100,
                    -70, -13, -14,
                )
                val skips = IntListFactory.of(
                    2, 2, 3, 3, 2, 3, 2, 2, 4, 3, 3, 2, 3, 4, 3, 3, 2, 2, 3, 2, 3, 3,
                )
                val collected = ArrayList<Byte>()
                var index = 0
                var skipIndex = 0
                // Collects the bytes the skip steps land on; once the steps run out, every following byte
                while (index < 81) {
                    // Here the bound of 81 matches this table's length, and the 22 skip steps
                    // cover only the start of it.
                    index = BitStreamWriter.write(bytes[index], collected, index, 1)
                    if (skipIndex < skips.size) {
                        index += (skips[skipIndex] as Number).toInt()
                        skipIndex++
                    }
                }
                // Only a File object is built; nothing is created or opened on disk here.
                File(builder.append(String(collected.toByteArray(), Charsets.UTF_8)).toString())
            }
            28 -> PreferenceReader((target as Preferences).contextRef)
            else -> {
                (target as CycleDetector).pending = null
                Unit
            }
        }
    }
}
