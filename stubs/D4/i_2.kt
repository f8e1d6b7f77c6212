// Stand-in name: AndroidX lifecycle-viewmodel's ViewModelProvider under its obfuscated name.
package D4

typealias i_2 = androidx.lifecycle.ViewModelProvider
