package image

/** Where a list item's icon comes from. */
interface ImageSource
