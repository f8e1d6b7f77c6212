// Stand-in for the Flutter embedding (the host): plugins, their bindings and the registry that
// attaches them to the engine and the activity.
package io.flutter.embedding.engine.plugins

import android.app.Activity
import android.content.Context
import channel.BinaryMessenger

class FlutterPluginBinding(@JvmField val applicationContext: Context, @JvmField val binaryMessenger: BinaryMessenger) {
    // The names that the obfuscated callers use (Y7.a_2).
    val a: Context get() = applicationContext
    val c: BinaryMessenger get() = binaryMessenger
}

interface FlutterPlugin {
    fun onAttachedToEngine(binding: FlutterPluginBinding)
    fun onDetachedFromEngine(binding: FlutterPluginBinding)
}

class ActivityPluginBinding(@JvmField val activity: Activity) {
    // The name that the obfuscated callers use (androidx.appcompat.widget.A1_2).
    val a: Activity get() = activity
}

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)
    fun onDetachedFromActivityForConfigChanges()
    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)
    fun onDetachedFromActivity()
}

class PluginRegistry(private val binding: FlutterPluginBinding) {
    private val plugins = ArrayList<FlutterPlugin>()
    private var activity: ActivityPluginBinding? = null

    fun add(plugin: FlutterPlugin) {
        plugins.add(plugin)
        plugin.onAttachedToEngine(binding)
        activity?.let { (plugin as? ActivityAware)?.onAttachedToActivity(it) }
    }

    fun attachToActivity(activity: Activity) {
        val binding = ActivityPluginBinding(activity)
        this.activity = binding
        plugins.forEach { (it as? ActivityAware)?.onAttachedToActivity(binding) }
    }

    fun detachFromActivity() {
        activity = null
        plugins.forEach { (it as? ActivityAware)?.onDetachedFromActivity() }
    }

    fun removeAll() {
        plugins.forEach { it.onDetachedFromEngine(binding) }
        plugins.clear()
    }
}
