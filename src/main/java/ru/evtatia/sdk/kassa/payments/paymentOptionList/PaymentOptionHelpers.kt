/*
 * Offers standalone helpers for the payment option list: unpacking two packed Longs into a
 * rectangle, mapping an Int code to one of two contract types, drawing a clickable help icon in
 * Compose, assembling component builders that provide ComponentInterface, and wrapping a
 * requirement table in VersionRequirements. The helpers share no state and can be called in any
 * order. Each component builder is filled with fresh sets and gets its own factory instance.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import checks.Checks
import components.ComponentBuilder
import components.ComponentDependency
import components.ComponentFactory
import components.ComponentKey
import extractors.ContextExtractor
import factories.ContextComponentFactory
import geometry.RectF2
import icons.ResourceIcons
import proto.ProtoRequirementTable
import requirements.VersionRequirements
import ru.evtatia.sdk.kassa.payments.R
import ru.evtatia.sdk.kassa.payments.contract.ContractTypeOne
import ru.evtatia.sdk.kassa.payments.contract.ContractTypeTwo
import ru.evtatia.sdk.kassa.payments.contract.PaymentContract
import theme.ColorsLocal
import ui.colors.DimensionsLocal
import version.ComponentInterface

/**
 * Builds a rectangle from a packed top-left offset (receiver) and a packed [size].
 */
fun Long.createRectFromPacked(size: Long): RectF2 {
    // The high 32 bits hold the raw bits of the left edge, so packing left 1f and top 2f gives
    // 0x3F80000040000000, which yields left 1f here.
    val first = Float.fromBits((this shr 32).toInt())
    // Masking keeps only the low 32 bits, which hold the top edge; the size Long is split the same
    // way into width and height.
    val second = Float.fromBits((this and 0xFFFFFFFFL).toInt())
    // Right and bottom are offsets plus sizes, so a width of 3f at left 1f gives a right edge of
    // 4f.
    return RectF2(
        left = first,
        top = second,
        right = first + Float.fromBits((size shr 32).toInt()),
        bottom = second + Float.fromBits((size and 0xFFFFFFFFL).toInt())
    )
}

/**
 * Only the code 1 maps to ContractTypeOne; every other value, including 0 and negative numbers,
 * maps to ContractTypeTwo.
 */
fun Int.toContractType(): PaymentContract = when (this) {
    1 -> ContractTypeOne
    else -> ContractTypeTwo
}

/**
 * Represents a clickable help icon
 *
 * @param onClick called when this button is clicked
 * @param enabled controls the enabled state. When `false`, this button will not be clickable.
 */
@Composable
fun HelpButton(
    onClick: () -> Unit,
    enabled: Boolean,
) {
    // A null contentDescription gives the icon no accessibility label. Because padding comes
    // before clickable, the padded margin sits outside the clickable area.
    Icon(
        painter = ResourceIcons.painter(id = R.drawable.ym_help),
        contentDescription = null,
        modifier = Modifier
            .padding(DimensionsLocal.current.padding)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = rememberRipple(bounded = false),
                enabled = enabled,
                onClick = onClick
            )
            .testTag("HelpItemTestTags.helpButton"),
        tint = ColorsLocal.current.palette.icon.tint,
    )
}

/**
 * Creates a component that provides a [ComponentInterface] built from the two given values.
 *
 * @return The component builder.
 */
fun buildComponent(moduleClass: String, componentClass: String): ComponentBuilder {
    val componentInterface = ComponentInterface(moduleClass, componentClass)
    // Only providedInterfaces receives an entry; the dependency set and the published-types set
    // stay empty.
    val providedInterfaces = HashSet<ComponentKey>()
    val dependencies = HashSet<ComponentDependency>()
    val publishedTypes = HashSet<Class<*>>()
    providedInterfaces.add(ComponentKey.of(ComponentInterface::class.java))
    val factory = ComponentFactory(componentInterface)
    // The builder receives copies of both sets, so later changes to the local sets do not reach
    // it.
    return ComponentBuilder(null, HashSet(providedInterfaces), HashSet(dependencies), 0, 1, factory, publishedTypes)
}

/**
 * Creates a component that provides a [ComponentInterface] and depends on [Context].
 *
 * @return The component builder.
 */
fun buildComponent(componentClass: String, moduleInstance: ContextExtractor): ComponentBuilder {
    val additionalInterfaces = arrayOf<Class<*>>()
    val providedInterfaces = HashSet<ComponentKey>()
    val dependencies = HashSet<ComponentDependency>()
    val publishedTypes = HashSet<Class<*>>()
    // The Context dependency added below is checked against this set of provided keys.
    providedInterfaces.add(ComponentKey.of(ComponentInterface::class.java))
    for (additionalInterface in additionalInterfaces) {
        Checks.notNull(additionalInterface, "Null interface")
        providedInterfaces.add(ComponentKey.of(additionalInterface))
    }
    val contextDependency = ComponentDependency.of(Context::class.java)
    // A component may not depend on a key it provides. If this builder ever listed Context as
    // provided, the call would throw here before the builder is made.
    if (providedInterfaces.contains(contextDependency.key)) {
        throw IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.")
    }
    // Context is the only dependency declared. The factory receives the class name and the
    // extractor, presumably to build the component once Context is available.
    dependencies.add(contextDependency)
    val factory = ContextComponentFactory(componentClass, moduleInstance)
    return ComponentBuilder(null, HashSet(providedInterfaces), HashSet(dependencies), 0, 1, factory, publishedTypes)
}

/**
 * Creates a [VersionRequirements] for [table].
 *
 * @return The [VersionRequirements] created.
 */
fun toRequirementList(table: ProtoRequirementTable): VersionRequirements {
    // An empty requirement list yields the shared EMPTY value rather than a new
    // VersionRequirements instance.
    return if (table.requirementList.size == 0) {
        VersionRequirements.EMPTY
    } else {
        VersionRequirements(table.requirementList)
    }
}
