package bottomsheet

/** A bottom sheet's state; [hide] slides the sheet out (there is no animation here). */
class BottomSheetState {
    suspend fun hide() = Unit
}
