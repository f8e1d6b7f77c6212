package dimension

import androidx.compose.ui.unit.dp

/** The payment screens' paddings by step. */
object dimens {
    val padding4 = 16.dp
    val padding6 = 24.dp
}
