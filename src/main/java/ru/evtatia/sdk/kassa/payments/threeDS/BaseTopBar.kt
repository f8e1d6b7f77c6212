/*
 * Abstract base for top bar variants: subclasses supply title, subtitle and icon, and may override
 * the onBind, onReset and setText hooks, which do nothing by default. hasContent and toString are
 * derived from icon and kind. The companion holds a Compose TopBar that wires back navigation and
 * a loading spinner, plus helpers for replacing text spans and closing an h_2 while ignoring
 * IOException.
 */
package ru.evtatia.sdk.kassa.payments.threeDS

import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import binding.Binding
import image.ImageSource
import java.io.IOException
import ru.evtatia.sdk.kassa.payments.R
import topbar.TopBarDefault
import w2.h_2

// kind tells apart the variants that share this class
abstract class BaseTopBar(@JvmField val kind: Int) {

    /**
     * Delegates with kind 5, so flag does not change the stored kind.
     */
    constructor(flag: Boolean) : this(5)

    abstract val title: String

    abstract val subtitle: String?

    abstract val icon: ImageSource?

    open fun onBind(binding: Binding) {
        // default is do nothing
    }

    open fun onReset() {
        // default is do nothing
    }

    open fun setText(text: CharSequence) {
        // default is do nothing
    }

    /**
     * True only when icon is non-null, unless a subclass overrides it.
     */
    open val hasContent: Boolean
        get() = icon != null

    companion object {
        @Composable
        fun TopBar(
            onNavigationClick: () -> Unit,
            loading: Boolean,
        ) {
            // The action slot shows ButtonProgressContent, so the spinner appears exactly while
            // loading is true.
            TopBarDefault(
                navigationIcon = painterResource(R.drawable.uikit_ic_arrow_left_24),
                onNavigationClick = onNavigationClick,
                backgroundColor = colorResource(2131099707),
                action = {
                    ButtonProgressContent(showProgress = loading)
                },
            )
        }

        // Sets the span, first removing spans of the same class already covering exactly this range
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            // getSpans returns spans of this class that overlap the range, but only those with the
            // same start, end and exclusive-exclusive flags are removed; for example, replacing
            // 2..5 drops an existing 2..5 span but keeps a 2..6 one.
            for (existing in builder.getSpans(start, end, span.javaClass)) {
                if (builder.getSpanStart(existing) == start &&
                    builder.getSpanEnd(existing) == end &&
                    builder.getSpanFlags(existing) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                ) {
                    builder.removeSpan(existing)
                }
            }
            // Exclusive-exclusive means the span does not grow when text is inserted at its edges.
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Null is a no-op, and only IOException is swallowed; any other exception from close
         * propagates.
         */
        fun closeQuietly(source: h_2?) {
            if (source != null) {
                try {
                    source.close()
                } catch (e: IOException) {
                    // ignored
                }
            }
        }
    }

    /**
     * Kind 3 prints the title; every other kind falls back to the default Object text.
     */
    override fun toString(): String = when (kind) {
        3 -> title
        else -> super.toString()
    }
}
