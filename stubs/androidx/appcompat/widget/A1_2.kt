// Obfuscated name of the Flutter embedding stand-in's activity binding.
package androidx.appcompat.widget

typealias A1_2 = io.flutter.embedding.engine.plugins.ActivityPluginBinding
