// Stand-in for Coil's image loader (coil.ImageLoader, an AAR): the class is resources.ResourceLoader.
package coil

typealias ImageLoader = resources.ResourceLoader
