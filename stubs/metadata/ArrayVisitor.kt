// Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor (its internals
// have no jar under these names): told each element of an array argument, then its end.
package metadata

interface ArrayVisitor {
    fun visit(value: Any?)
    fun visitEnd()
}
