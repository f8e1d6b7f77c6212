// Stand-in for kotlin-reflect's ClassLiteralValue (its internals have no jar under these names): a
// class literal in an annotation, with its array nesting.
package constants

import names.ClassReference

class ClassLiteralRef(@JvmField val classRef: ClassReference, @JvmField val arrayNestedness: Int)
