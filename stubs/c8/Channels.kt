// Obfuscated names of the Flutter embedding stand-in's channel classes.
package c8

typealias m_2 = channel.MethodCall
typealias n_2 = channel.MethodCallHandler
typealias o_2 = channel.ResultSink
typealias p_2 = channel.MethodChannel
