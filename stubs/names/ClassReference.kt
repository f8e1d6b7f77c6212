// Stand-in for kotlin-reflect's ClassId (its internals have no jar under these names): a class
// named by its package and its name within it.
package names

class ClassReference(@JvmField val packageName: String, @JvmField val className: String)
