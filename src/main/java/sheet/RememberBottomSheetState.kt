package sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import bottomsheet.BottomSheetState

/** A bottom sheet's state, kept by the composition. */
@Composable
fun rememberBottomSheetState(): BottomSheetState = remember { BottomSheetState() }
