package mb

/** The SDK theme's dimens, typography and colours under their compiled names (as X5.b_2 reads them). */
typealias b_2 = theme.Dimens
typealias i_2 = theme.Typography
typealias k_2 = theme.Colors

/** The theme's locals: [a] colours, [b] dimens, [c] typography. */
object g_2 {
    @JvmField val a = theme.LocalColors
    @JvmField val b = theme.LocalDimens
    @JvmField val c = theme.LocalTypography
}
