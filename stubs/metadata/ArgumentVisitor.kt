// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (its internals have
// no jar under these names): told each argument of one annotation read from a class file.
package metadata

import constants.ClassLiteralRef
import names.ClassReference
import names.Identifier

interface ArgumentVisitor {
    /** A constant argument. */
    fun setProperty(key: Identifier, value: Any?)
    /** A class-literal argument. */
    fun onSettingsUpdate(name: Identifier, literal: ClassLiteralRef)
    /** An enum-entry argument. */
    fun onTransition(name: Identifier, classRef: ClassReference, entryName: Identifier)
    /** A nested annotation: the visitor for its arguments, or null to skip them. */
    fun resolveHandler(classRef: ClassReference, name: Identifier): ArgumentVisitor?
    /** An array argument: the visitor for its elements, or null to skip them. */
    fun createHandler(key: Identifier): ArrayVisitor?
    /** The annotation's end. */
    fun onIdle()
}
