// Stand-in for Compose runtime's SnapshotStateList: a plain list (no snapshots here).
package androidx.compose.runtime.snapshots

class SnapshotStateList<T> : MutableList<T> by ArrayList()
