// Another name of AndroidX ViewBinding's interface (binding.RootBinding), as BaseTopBar names it.
package binding

typealias Binding = RootBinding
