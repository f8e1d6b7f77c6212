/*
 * Value object holding five colors packed as longs: background, text and icon, plus disabled text
 * and disabled icon. equals compares each color through ColorValues.sameColor and stops at the
 * first mismatch. hashCode folds all five values with a factor of 31, and toString prints every
 * field by name.
 */
package app.ui.theme;

import graphics.ColorValues;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // A null argument or one that is not a ContextMenuColors yields false before any color is
        // compared.
        if (obj == null || !(obj instanceof ContextMenuColors)) return false;
        ContextMenuColors contextMenuColors = (ContextMenuColors) obj;
        long l = contextMenuColors.backgroundColor;
        // Colors are compared in declaration order, and all five must match for the result to be
        // true.
        if (!ColorValues.sameColor(this.backgroundColor, l)) return false;
        if (!ColorValues.sameColor(this.textColor, contextMenuColors.textColor)) return false;
        if (!ColorValues.sameColor(this.iconColor, contextMenuColors.iconColor)) return false;
        if (!ColorValues.sameColor(this.disabledTextColor, contextMenuColors.disabledTextColor)) return false;
        if (!ColorValues.sameColor(this.disabledIconColor, contextMenuColors.disabledIconColor)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int i = ColorValues.stable;
        // The background hash times 31 seeds the chain; the text, icon and disabled-text colors
        // are each folded in by the helper with multiplier 31, and the disabled-icon hash is added
        // last.
        return Long.hashCode(this.disabledIconColor) + ru.evtatia.sdk.auth.loading.presentation.e_2.f(this.disabledTextColor, ru.evtatia.sdk.auth.loading.presentation.e_2.f(this.iconColor, ru.evtatia.sdk.auth.loading.presentation.e_2.f(this.textColor, Long.hashCode(this.backgroundColor) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        // Each appendColor call gets a color, the label of the next field and the builder, so the
        // labels chain from field to field.
        StringBuilder sb = new StringBuilder("ContextMenuColors(backgroundColor=");
        app.dispatch.BitStreamWriter.appendColor(this.backgroundColor, ", textColor=", sb);
        app.dispatch.BitStreamWriter.appendColor(this.textColor, ", iconColor=", sb);
        app.dispatch.BitStreamWriter.appendColor(this.iconColor, ", disabledTextColor=", sb);
        app.dispatch.BitStreamWriter.appendColor(this.disabledTextColor, ", disabledIconColor=", sb);
        // The last color has no following label, so it is appended through ColorValues.describe
        // before the closing parenthesis.
        sb.append((Object) ColorValues.describe(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
