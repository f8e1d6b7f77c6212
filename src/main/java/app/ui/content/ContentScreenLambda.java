/*
 * Defers one ScreenItems.labelItem call. The constructor stores the arguments, and invoke receives
 * a Composer and an Integer. It then replays the stored arguments with that Composer and freshly
 * built change flags, and returns Unit.
 */
package app.ui.content;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import screens.ScreenItems;

import androidx.compose.ui.text.TextStyle;

public final class ContentScreenLambda implements Function2 {
    public final String title;
    public final Function0 content;
    public final Modifier resultState;
    public final long field;
    public final boolean constants;
    public final TextStyle mainStyle;
    public final int source;

    public ContentScreenLambda(String title, Modifier resultState, TextStyle mainStyle, long field, boolean constants, Function0 content, int i, int source) {
        this.title = title;
        this.content = content;
        this.mainStyle = mainStyle;
        this.field = field;
        this.constants = constants;
        this.source = source;
        this.resultState = resultState;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).getClass();
        // The flags are rebuilt from 1 and are not taken from p2. Bit 1 is the force bit, which
        // shouldExecute reads as changed & 1 in ContentSurfaceLambda, so labelItem is asked to run
        // rather than skip.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        // Composer and flags go in just before source, which stays last as in the constructor.
        ScreenItems.labelItem(title, resultState, mainStyle, field, constants, content, composer, changed, source);
        return Unit.INSTANCE;
    }
}
