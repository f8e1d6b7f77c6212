// Stand-in for kotlinx-serialization's PolymorphicSerializer (renamed here): serializes a value
// of an open base class.
package app.serialization

class PolymorphicSerializer(@JvmField val baseClass: Class<*>)
