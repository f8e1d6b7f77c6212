package ru.evtatia.sdk.kassa.payments.paymentOptionList

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import context.NavigationContext
import functions.Reducer
import mode.NavigationMode
import options.CheckableOptionRow
import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import proto.ProtoFunction
import proto.ProtoProperty
import proto.ProtoType
import proto.ProtoValueParameter
import request.NavigationRequest
import resources.string
import result.NavigationResult
import ru.evtatia.sdk.auth.utils.CountDownTimer
import ru.evtatia.sdk.kassa.payments.model.BankCardPaymentOption
import ru.evtatia.sdk.kassa.payments.navigation.executeRequest
import timer.CountDownState
import proto.typetable.TypeList

/**
 * Pack the two [Float] values into one [Long].
 *
 * Packing involves storing each [Float] value bit-wise into each half of the variable with its
 * higher 32 bits being the [Float] value of [f] and its lower 32 bits being [Float]
 * value of [f1]
 *
 * @return A [Long] representation of the input variables [f] and [f1]
 */
fun packTwoFloats(f: Float, f1: Float): Long {
    // No mask is needed here because shl 32 pushes any sign-extended bits out of the Long.
    val lhs = f.toRawBits().toLong()
    val rhs = f1.toRawBits().toLong()
    // The mask is required because toLong() sign-extends, so without it a negative rhs bit pattern
    // would fill the upper 32 bits and overwrite f. Example: 1f has raw bits 0x3F800000 and 2f has
    // 0x40000000, so packTwoFloats(1f, 2f) = 0x3F80000040000000.
    return lhs shl 32 or (rhs and 0xFFFFFFFFL)
}

/**
 * Represents a clickable directive
 *
 * @param modifier adds a layout scope [Modifier] to a [ResendTimerButton]
 * @param textRes resource identifier of a string.
 * @param formatRes resource identifier of a formatted string
 * @param availableFrom moment from which the button becomes available
 * @param enabled controls the enabled state. When `false`, this button will not be clickable.
 * @param onClick called when this text is clicked
 */
@Composable
fun ResendTimerButton(
    modifier: Modifier,
    @StringRes textRes: Int,
    @StringRes formatRes: Int,
    availableFrom: LocalDateTime,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    val tickText = remember { mutableStateOf("") }
    val isFinished = remember { mutableStateOf(false) }
    CountDownState().apply {
        // remember keeps the same lambda across recompositions. The text shows whole seconds left,
        // rounded down, so 4999 ms becomes "4".
        onTick = remember { { millisUntilFinished -> tickText.value = (millisUntilFinished / 1000).toString() } }
        onFinish = remember { { isFinished.value = true } }
    }.let { state ->
        if (availableFrom.isAfter(LocalDateTime.now())) {
            val availableFromMillis = if (availableFrom.isAfter(LocalDateTime.now())) {
                Duration.between(LocalDateTime.now(), availableFrom).toMillis()
            } else {
                0L
            }

            // Counts down the time left until availableFrom. For example, availableFrom 30 s ahead
            // gives 30000 ms.
            CountDownTimer(state, millis = availableFromMillis).start()
        } else {
            // availableFrom is already reached, so the finished state is set at once and no timer
            // is started.
            state.onFinish()
        }
    }
    // Read from the clock on every recomposition, so the button counts as finished only once
    // availableFrom is in the past.
    isFinished.value = availableFrom.isBefore(LocalDateTime.now())
    val buttonTitle = when (isFinished.value) {
        true -> string(id = textRes)
        false -> string(id = formatRes, args = arrayOf(tickText.value))
    }
    // The row is clickable only when the countdown is finished and the caller also passes enabled.
    CheckableOptionRow(
        text = buttonTitle,
        modifier = modifier,
        enabled = isFinished.value && enabled,
        onClick = onClick,
    )
}

/** [ResendTimerButton] as compiled code calls it: the composer and changed flags are the compiled form's. */
object ResendCodeButton {
    @JvmStatic
    fun show(
        modifier: Modifier, @StringRes textRes: Int, @StringRes formatRes: Int, availableFrom: LocalDateTime, enabled: Boolean,
        onClick: (() -> Any?)?, composer: Composer, changed: Int,
    ) = ResendTimerButton(modifier, textRes, formatRes, availableFrom, enabled) { onClick?.invoke() }
}

internal val <T> List<T>.shouldShowOptionList: Boolean
    get() = when {
        // A single option shows the list only if it is a bank card with saved instruments. An
        // empty list, like any other size, shows it.
        this.size == 1 -> when (val option = first()) {
            is BankCardPaymentOption -> !option.paymentInstruments.isEmpty()
            else -> false
        }

        else -> true
    }

/**
 * Creates a new [NavigationResult]
 *
 * @return A instance of [NavigationResult]
 */
internal fun createNavigationFlow(
    context: NavigationContext,
    reducer: Reducer
): NavigationResult =
    executeRequest(
        NavigationRequest(
            context = context,
            mode = NavigationMode.DEFAULT,
            reducer = reducer
        )
    )

// bitField holds the presence flags of the optional fields
internal fun ProtoType.getOuterType(typeTable: TypeList): ProtoType? = when {
    (bitField and 0x100) == 0x100 -> outerType
    (bitField and 0x200) == 0x200 -> typeTable.getType(outerTypeId)
    else -> null
}

/**
 * The first flag means the type is stored inline and the second means it is an index into
 * typeTable. If both are set, the inline type wins. If neither is set, the result is null.
 */
internal fun ProtoFunction.getReceiverType(typeTable: TypeList): ProtoType? = when {
    (bitField and 0x20) == 0x20 -> receiverType
    (bitField and 0x40) == 0x40 -> typeTable.getType(receiverTypeId)
    else -> null
}

/**
 * A return type is mandatory, so having neither flag set throws instead of returning null.
 */
internal fun ProtoFunction.getFunctionReturnType(typeTable: TypeList): ProtoType = when {
    (bitField and 0x8) == 0x8 -> returnType
    (bitField and 0x10) == 0x10 -> typeTable.getType(returnTypeId)
    else -> throw IllegalStateException("No returnType in ProtoBuf.Function")
}

internal fun ProtoProperty.getPropertyReturnType(typeTable: TypeList): ProtoType = when {
    (bitField and 0x8) == 0x8 -> returnType
    (bitField and 0x10) == 0x10 -> typeTable.getType(returnTypeId)
    else -> throw IllegalStateException("No returnType in ProtoBuf.Property")
}

/**
 * This has the same inline-or-table rule, using bits 0x4 and 0x8, and throws when neither bit is
 * set.
 */
internal fun ProtoValueParameter.getValueParameterType(typeTable: TypeList): ProtoType = when {
    (bitField and 0x4) == 0x4 -> type
    (bitField and 0x8) == 0x8 -> typeTable.getType(typeId)
    else -> throw IllegalStateException("No type in ProtoBuf.ValueParameter")
}
