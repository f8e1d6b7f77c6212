// Stand-in for an obfuscated Compose class: the snapshot observer that runs a node's block and
// watches what it reads. Nothing is watched here; the block runs.
package o0

class t {
    fun d(target: Any, onChanged: (Any) -> Unit, block: () -> Unit) = block()
}
