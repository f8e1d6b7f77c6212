// The Dagger runtime stand-in's Provider (inject.ValueProvider) under its obfuscated name.
package L7

typealias h_2 = inject.ValueProvider
