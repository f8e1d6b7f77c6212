/*
 * Defers one ScreenItems.iconLabelItem call in the same way ContentScreenLambda defers labelItem.
 * The constructor stores the arguments. invoke casts p1 to the Composer and checks that p2 is an
 * Integer. It then replays the call with force-bit flags and returns Unit.
 */
package app.ui.content;

import appearance.ItemAppearance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.painter.Painter;

import screens.ScreenItems;

import androidx.compose.ui.text.TextStyle;

/**
 * Captures the arguments of one ScreenItems.iconLabelItem call, adding an Painter and an
 * ItemAppearance to the labelItem set. invoke must pass them in iconLabelItem's parameter order,
 * which differs from the constructor's.
 */
public final class ExtendedContentScreenLambda implements Function2 {
    public final String title;
    public final Function0 content;
    public final Modifier resultState;
    public final long field;
    public final boolean constants;
    /**
     * Despite its name, this holds the TextStyle; mainStyle holds the Painter and source holds the
     * ItemAppearance.
     */
    public final TextStyle padding;
    public final Painter mainStyle;
    public final ItemAppearance source;

    public ExtendedContentScreenLambda(String title, Modifier resultState, TextStyle padding, Painter mainStyle, long field, boolean constants, ItemAppearance source, Function0 content, int i) {
        this.title = title;
        this.content = content;
        this.padding = padding;
        this.field = field;
        this.constants = constants;
        this.source = source;
        this.resultState = resultState;
        this.mainStyle = mainStyle;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // The flags come from 1, the force bit, and not from the incoming p2 value, which is only
        // type-checked.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments go out in the constructor's own order (title, resultState, padding, mainStyle,
        // field, constants, source, content), with composer and flags appended after content.
        ScreenItems.iconLabelItem(title, resultState, padding, mainStyle, field, constants, source, content, composer, changed);
        return Unit.INSTANCE;
    }
}
