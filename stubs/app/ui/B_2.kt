// Stand-in for an obfuscated Compose UI class (DragAndDropEvent, its platform event as b), which the
// 2FA confirmation screens also take; nothing of it is read there.
package app.ui

class B_2(@JvmField val b: Any? = null)
