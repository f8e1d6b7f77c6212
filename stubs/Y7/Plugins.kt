// Obfuscated names of the Flutter embedding stand-in's plugin interface and its binding.
package Y7

typealias a_2 = io.flutter.embedding.engine.plugins.FlutterPluginBinding
typealias b_2 = io.flutter.embedding.engine.plugins.FlutterPlugin
