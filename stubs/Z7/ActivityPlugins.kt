// Obfuscated names of the Flutter embedding stand-in's activity-aware plugin interface and binding.
package Z7

typealias a_2 = io.flutter.embedding.engine.plugins.ActivityAware
typealias b_2 = io.flutter.embedding.engine.plugins.ActivityPluginBinding
