/*
 * Captures the arguments of ScreenItems.iconLabelItem and replays them when invoked with a
 * composer as the first argument. Those arguments are a title, modifier, ItemStyle, IconPainter,
 * long, boolean, ItemAppearance and content callback. Unlike the label variant, it forwards no
 * extra int. The change flags are computed from 1 on every call, and the result is always
 * Unit.INSTANCE.
 */
package app.ui.content;

import appearance.ItemAppearance;

import functions.Function0;
import functions.Reducer;

import kotlin.Unit;

import modifiers.Modifier;

import painting.IconPainter;

import screens.ScreenItems;

import styles.ItemStyle;

public final class ExtendedContentScreenLambda implements Reducer {
    public final String title;
    public final Function0 content;
    public final Modifier resultState;
    public final long field;
    public final boolean constants;
    public final ItemStyle padding;
    public final IconPainter mainStyle;
    public final ItemAppearance source;

    /**
     * The parameter named mainStyle is the IconPainter and padding is the ItemStyle; both are
     * stored under those names and reach iconLabelItem in that order, right after resultState.
     */
    public ExtendedContentScreenLambda(String title, Modifier resultState, ItemStyle padding, IconPainter mainStyle, long field, boolean constants, ItemAppearance source, Function0 content, int i) {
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
        app.ui.Composer composer = (app.ui.Composer) p1;
        ((Integer) p2).getClass();
        // The second argument was only checked to be a non-null Integer; its value does not feed
        // these flags.
        int changed = app.ui.SnapshotStateFactory.updateChangedFlags(1);
        ScreenItems.iconLabelItem(title, resultState, padding, mainStyle, field, constants, source, content, composer, changed);
        return Unit.INSTANCE;
    }
}
