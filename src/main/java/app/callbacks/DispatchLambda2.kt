/*
 * Two-argument callbacks each pick one behaviour by switchId and act on a single captured target.
 * Five branches drive composable content with a Composer and a change mask. One computes sheet
 * anchors and the sheet's next value from the measured size and constraints. One appends a
 * modifier element to a chain, materialising composed elements first. Of the others, one launches
 * a payment flow, one reports a message and forwards an activity to a listener, one moves a
 * directional target, and the last checks whether an exit transition has ended. Arguments arrive
 * as Any? and are cast per branch, and an unmatched switchId falls through to the last branch.
 */
package app.callbacks

import android.app.Activity
import androidx.compose.ui.platform.ComposeView
import app.anchors.AnchorMap
import app.animation.ExitStage
import app.animation.TransitionScope
import app.collections.ByteListConverter
import app.dispatch.BitStreamWriter
import app.errors.UnmatchedBranchException
import app.functions.Reducer
import app.geometry.Direction
import app.layout.DirectionalTarget
import app.modifier.ComposedElement
import app.modifier.EmptyModifier
import app.modifier.ModifierChain
import app.modifier.ModifierElement
import app.modifier.ModifierMaterializer
import app.overlay.FloatingContainer
import app.overlay.FloatingLayout
import app.sheet.SheetLayoutInfo
import app.sheet.SheetState
import app.sheet.SheetValue
import app.strings.CharsetRegistry
import app.text.TextComponents
import app.text.TextHolder
import app.tuples.ValuePair
import app.ui.ComposeFlags
import app.ui.Composer
import app.ui.ComposerImpl
import app.ui.MutableValue
import app.units.PackedBounds
import app.units.PackedSize
import device.spay.PaymentFlowCoroutine
import kotlin.jvm.internal.Lambda
import ru.fp.sdk.corext.ConfigHolder
import ru.fp.sdk.corext.CoreContainer
import ru.fp.sdk.corext.ErrorReporter
import ru.fp.sdk.corext.FragmentListener
import ru.evtatia.sdk.kassa.payments.model.IntListFactory

/**
 * Two-argument callback whose behaviour is selected by [switchId] and which works on [target].
 */
class DispatchLambda2(@JvmField val target: Any?, @JvmField val switchId: Int) : Lambda<Any?>(2), Reducer {

  /**
   * The middle Int is ignored, and the view becomes the target.
   */
  constructor(view: ComposableHostView, ignored: Int, switchId: Int) : this(view, switchId)

  override fun invoke(p1: Any?, p2: Any?): Any? {
    return if (switchId == SwitchIds.switch0) {
      val composer = p1 as Composer
      val changed = (p2 as Number).toInt()
      // The parameters count as changed unless the low two bits of the mask are exactly 2. For
      // example, changed = 2 gives false, while 0 or 3 gives true. The lowest bit is passed as the
      // force flag, and shouldRun uses both values to choose between drawing and skipping the
      // group.
      val parametersChanged = (changed and 3) != 2
      val forceFlag = changed and 1
      val impl = composer as ComposerImpl
      if (impl.shouldRun(forceFlag, parametersChanged)) {
        (target as ComposableHostView).drawContent(impl, 0)
      } else {
        impl.skipGroup()
      }
      Unit
    } else if (switchId == SwitchIds.switch1) {
      val composer = p1 as Composer
      (p2 as Number).toInt()

      (target as ComposeView).a(composer, ComposeFlags.updateChanged(1))
      Unit
    } else if (switchId == SwitchIds.switch2) {
      val composer = p1 as Composer

      // The group is skipped only when the low bits equal 2 and the composer is already skipping.
      // Otherwise the holder's text is drawn with default arguments.
      if (((p2 as Number).toInt() and 3) == 2 && (composer as ComposerImpl).isSkipping()) {
        (composer as ComposerImpl).skipGroup()
      } else {
        TextComponents.drawText(
          (target as TextHolder).text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
          131070
        )
      }
      Unit
    } else if (switchId == SwitchIds.switch3) {
      val packedSize = (p1 as PackedSize).packed
      val maxHeight = PackedBounds.maxHeight((p2 as PackedBounds).bits)
      val state = target as SheetState
      val info = SheetLayoutInfo(maxHeight, packedSize, state)
      val map = LinkedHashMap<SheetValue, Float>()
      val fullHeight = info.fullHeight
      // The Hidden anchor always sits at the full height.
      map[SheetValue.Hidden] = fullHeight
      // Lower 32 bits of the packed size hold the sheet height.
      val sheetHeight = (info.sheetSize and 0xffffffffL).toInt()
      val sheetHeightFloat = sheetHeight.toFloat()
      // A PartiallyExpanded anchor at half height exists only when the sheet is taller than half
      // the full height.
      if (sheetHeightFloat > fullHeight / 2) {
        map[SheetValue.PartiallyExpanded] = fullHeight / 2.0f
      }
      if (sheetHeight != 0) {
        // Expanded is clamped at 0. With full height 1000, a sheet of 800 gives Hidden 1000,
        // PartiallyExpanded 500 and Expanded 200. A sheet of 300 gives only Hidden 1000 and
        // Expanded 700. A sheet of 1200 puts Expanded at 0, and a sheet of 0 leaves only Hidden.
        map[SheetValue.Expanded] = Math.max(0.0f, fullHeight - sheetHeightFloat)
      }
      val anchors = AnchorMap(map)
      // The next value falls back to anchors that exist. Ordinal 0 gives Hidden. Ordinal 1 gives
      // Expanded if present, else Hidden. Ordinal 2 prefers PartiallyExpanded, then Expanded, then
      // Hidden. Any other ordinal throws.
      val ordinal = ((state.draggableState.currentValue as MutableValue).value as SheetValue).ordinal
      val targetValue: SheetValue = if (ordinal != 0) {
        if (ordinal != 1) {
          if (ordinal != 2) {
            throw UnmatchedBranchException()
          }
          if (map.containsKey(SheetValue.PartiallyExpanded)) {
            SheetValue.PartiallyExpanded
          } else if (map.containsKey(SheetValue.Expanded)) {
            SheetValue.Expanded
          } else {
            SheetValue.Hidden
          }
        } else {
          if (map.containsKey(SheetValue.Expanded)) SheetValue.Expanded else SheetValue.Hidden
        }
      } else {
        SheetValue.Hidden
      }
      ValuePair(anchors, targetValue)
    } else if (switchId == SwitchIds.switch4) {
      val initialValue = p1 as ModifierChain
      var action: ModifierChain = p2 as ModifierElement
      val composer = target as Composer

      // p1 is the accumulated chain. A composed element is first turned into a real modifier by
      // calling its factory on the empty modifier and materialising the result with the target
      // composer. A plain element is appended as it is.
      if (action is ComposedElement) {
        val factory = action.factory
        action = ModifierMaterializer.materialize(
          composer,
          factory.call(EmptyModifier.instance, composer, 0) as ModifierChain
        )
      }
      initialValue.then(action)
    } else if (switchId == SwitchIds.switch5) {
      val composer = p1 as Composer
      (p2 as Number).toInt()

      (target as FloatingLayout).layoutContent(composer, ComposeFlags.updateChanged(1))
      Unit
    } else if (switchId == SwitchIds.switch6) {
      val composer = p1 as Composer
      (p2 as Number).toInt()

      (target as FloatingContainer).showContent(composer, ComposeFlags.updateChanged(1))
      Unit
    } else if (switchId == SwitchIds.switch7) {
      val orderId = p1 as String
      val status = p2 as String
      val core = target as CoreContainer

      // Only the container and the order id are passed to the flow, and status is not used.
      core.launcher.launch(PaymentFlowCoroutine(core, orderId, null, 18))
      Unit
    } else if (switchId == SwitchIds.switch8) {
      val activity = p1 as Activity
      val componentActivity = p2 as androidx.fragment.app.G_2
      ErrorReporter.logger

      val tagBytes = byteArrayOf(
        70, 76, 59, 85, 94, 114, 9, 30, 97, -16, 33, 5, 103, -1, -102, 109, -108, -17, 0, 101,
        50, 48, -41, -49, 110, -50, -83, -122, 13, 116, 91, 9, 99, 76, 125, 102, -110, 105, 36, -57,
        -71, 102, -115, 58, -75, 101, 44, 25, 99, -9, 32, -84, 121, -41, 118, -18, -29, 99, -7, -97,
        -45, 108, 17, 31, 56, 101, 45, 56, 72, 121, 123, 5, -114, 97, -37, 42, -33, 110, 27, -85,
        -100, 5, 100, 108, 101, 114
      )
      val tagSteps = IntListFactory.listOf(
        arrayOf<Int>(4, 2, 3, 2, 3, 4, 4, 3, 3, 3, 3, 2, 3, 4, 3, 3, 2, 4, 3, 4)
      )
      // The tag is built from the byte table by collecting the selected bytes into a list and then
      // converting them to a string with the registry's default charset.
      val tagDecoded = ArrayList<Any?>()
      var tagIndex = 0
      var tagStep = 0
      // Picks every byte of the array and then skips ahead by the next step value.
      while (tagIndex < 86) {
        tagIndex = BitStreamWriter.append(tagBytes[tagIndex], tagDecoded, tagIndex, 1)
        if (tagStep < tagSteps.size) {
          tagIndex += (tagSteps[tagStep] as Number).toInt()
          tagStep++
        }
      }
      val tag = String(ByteListConverter.toByteArray(tagDecoded), CharsetRegistry.defaultCharset)

      val builder = StringBuilder()
      val messageBytes = byteArrayOf(
        70, 115, -11, 119, 42, 114, 29, 63, -88, -17, 97, -122, -51, 103, 97, -24, 109, -16,
        -111, 101, 107, 77, -63, 64, 110, 40, 44, 81, 14, 116, -28, 104, 95, -27, 32, -63, 96, 47,
        127, 114, 74, 56, 101, -31, 42, 115, 108, -117, -49, 117, -28, 115, 23, 109, -105, -20, 101,
        67, -44, 25, 100, -84, -117, 61, -48, 58, 81, 16, -30, 3, 32, 28, 88, -24
      )
      val messageSteps = IntListFactory.listOf(
        arrayOf<Int>(4, 4, 2, 2, 2, 4, 4, 4, 4, 2, 2, 3, 3, 2, 3, 4, 4, 3)
      )
      val messageDecoded = ArrayList<Any?>()
      var messageIndex = 0
      var messageStep = 0
      // The message text is built from its own table with the same scheme, bounded by that table's
      // 74 bytes.
      while (messageIndex < 74) {
        messageIndex = BitStreamWriter.append(messageBytes[messageIndex], messageDecoded, messageIndex, 1)
        if (messageStep < messageSteps.size) {
          messageIndex += (messageSteps[messageStep] as Number).toInt()
          messageStep++
        }
      }
      val messageCharset = CharsetRegistry.defaultCharset
      // The reported text is the decoded message followed by the simple class name of the activity
      // passed as p2.
      ErrorReporter.report(
        tag,
        builder.append(String(ByteListConverter.toByteArray(messageDecoded), messageCharset))
          .append(componentActivity.javaClass.simpleName).toString(),
        false
      )

      // The activity pair is forwarded only when the registry currently holds a listener. A null
      // value skips it.
      val listener = (target as ConfigHolder).registry.current.value as FragmentListener?
      listener?.handle(activity, componentActivity)
      Unit
    } else if (switchId == SwitchIds.switch9) {
      val index = (p1 as Number).toInt()
      val newWindowDirection = p2 as Direction

      (target as DirectionalTarget).moveTo(index, newWindowDirection)
      Unit
    } else {
      val op = p1 as ExitStage
      val np = p2 as ExitStage
      val postExit = ExitStage.PostExit

      // The result is true only when both the old and the new stage are PostExit and the
      // transition is no longer running.
      op == postExit && np == postExit && !(target as TransitionScope).transition.running
    }
  }

  /**
   * Any id outside 0 to 9 runs the final exit-stage check.
   */
  private object SwitchIds {
    const val switch0 = 0
    const val switch1 = 1
    const val switch2 = 2
    const val switch3 = 3
    const val switch4 = 4
    const val switch5 = 5
    const val switch6 = 6
    const val switch7 = 7
    const val switch8 = 8
    const val switch9 = 9
  }
}
