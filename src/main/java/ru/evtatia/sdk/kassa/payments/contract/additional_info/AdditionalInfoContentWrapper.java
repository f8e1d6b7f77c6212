/*
 * Redraw callbacks for a modifier-based widget: variant 0 calls ModifierWidgets.render and any
 * other variant calls renderAlternate, each with the stored modifier and flags derived from the
 * stored changedFlags.
 */
package ru.evtatia.sdk.kassa.payments.contract.additional_info;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

import widgets.ModifierWidgets;

public final class AdditionalInfoContentWrapper implements Function2 {
    public final int variant;
    public final Modifier modifier;
    /**
     * Holds the change flags that both variants reuse on each redraw.
     */
    public final int changedFlags;

    public AdditionalInfoContentWrapper(Modifier modifier, int changedFlags, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (variant) {
            case 0: {
                Composer composer = (Composer)p1;
                // Bit 0 is forced on in the stored flags before they go through d0.b_2.y; for
                // example flags 4 become 5, and that result is what render receives.
                int i = d0.b_2.y(this.changedFlags | 1);
                ModifierWidgets.render(this.modifier, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)p1;
                int i = d0.b_2.y(this.changedFlags | 1);
                ModifierWidgets.renderAlternate(this.modifier, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
