// Stand-in for Coil's image loader (coil.ImageLoader, obfuscated H4.g_2) under the name the
// decompiled code gives it: no images are fetched, so the screens show no pictures.
package resources

class ResourceLoader
