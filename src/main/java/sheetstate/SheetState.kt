package sheetstate

/** A sheet's state: the bottom sheet's. */
typealias SheetState = bottomsheet.BottomSheetState
