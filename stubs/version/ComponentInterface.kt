// Stand-in for Firebase's LibraryVersion (a library's name and version) under the decompiled name.
package version

data class ComponentInterface(val libraryName: String, val version: String)
