/*
 * Draws one Box for the shared INSTANCE, which ComposableHolder wraps. invoke takes menu colors, a
 * Composer and change flags, and skips when the flags allow. Otherwise it builds a Modifier chain
 * from the ContextMenuDimens values, colors.iconColor and a rectangle shape, and hands it to Box.
 */
package app.ui.theme;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.ui.Modifier;

public final class ContentSurfaceLambda implements Function3 {
    public static final ContentSurfaceLambda INSTANCE = new ContentSurfaceLambda();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ContextMenuColors colors = (ContextMenuColors) p1;
        Composer composer = (Composer) p2;
        int changed = ((Number) p3).intValue();
        // Bits 2 and 4 both clear means the caller gave no state for colors, so the composer is
        // asked: 4 if colors changed, 2 if not.
        if ((changed & 6) == 0) {
            changed |= ((Composer) composer).changed(colors) ? 4 : 2;
        }
        boolean hasChanges = (changed & 19) != 18;
        int force = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(hasChanges, force)) {
            Modifier modifier = Modifier.Companion;
            float h = ContextMenuDimens.verticalPadding;
            float padding = ContextMenuDimens.dividerHeight;
            // The chain uses verticalPadding (h) and dividerHeight (padding) from
            // ContextMenuDimens, and passes 0 as Box's own change flags.
            BoxKt.Box(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c(androidx.compose.foundation.layout.b_2.f(modifier, 0.0f, h, 1).then(androidx.compose.foundation.layout.c_2.a), padding), colors.iconColor, ColorKt.getRectangleShape()), impl, 0);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
