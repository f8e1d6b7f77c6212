/*
 * Keeps composable slots in a snapshot list and draws them in insertion order with shared menu
 * colors. addSlot wraps each content, optional element and click callback in a SlotItemLambda
 * inside a ComposableLambdaImpl. render invokes every entry as a Function3 of (colors, composer,
 * flags).
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import callbacks.RecomposeCallback;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/**
 * A host for content slots for Context menu.
 */
public final class ContentSlotHost {

    public final SnapshotStateList slots = new SnapshotStateList();

    public static void addSlot(
        ContentSlotHost contentSlotHost,
        Function2 content,
        ComposableLambdaImpl element,
        Function0 onClick,
        int i
    ) {
        // Bit 8 of i discards element: i = 8 stores null, i = 0 keeps the given element.
        ComposableLambdaImpl builder = (i & 8) != 0 ? null : element;
        SnapshotStateList list = contentSlotHost.slots;
        SlotItemLambda slotItem = new SlotItemLambda(content, builder, onClick);
        list.add(
            new ComposableLambdaImpl(424163756, slotItem, true)
        );
    }

    public final void render(ContextMenuColors colors, Composer composer, int i) {
        Composer impl = composer;
        impl.startRestartGroup(1320309496);
        // The colors' state takes bits 4/2 and this host's state takes 32/16, ORed with the
        // caller's i.
        int dirty = (impl.changed(colors) ? 4 : 2) | i | (impl.changed(this) ? 32 : 16);
        // With i = 0 and nothing changed, dirty is 18 and (dirty & 19) == 18, so the slots are
        // skipped. If colors changed, dirty is 20, the masked value is 16, and the loop runs.
        if (impl.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            SnapshotStateList q = this.slots;
            int size = q.size();
            // Each slot gets only dirty & 14, which carries the colors' change bits but not the
            // host's.
            for (int index = 0; index < size; index++) {
                ((Function3) q.get(index)).invoke(colors, impl, dirty & 14);
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope r = impl.endRestartGroup();
        if (r != null) {
            // The stored callback keeps the original i, not dirty, so a later recomposition
            // restarts render from the caller's flags.
            r.updateBlock = new RecomposeCallback(this, colors, i, 1);
        }
    }
}
