// Coil's image loader under its obfuscated name; the stand-in class is resources.ResourceLoader.
package H4

typealias g_2 = resources.ResourceLoader
