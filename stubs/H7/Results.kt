// Obfuscated name of the Flutter embedding stand-in's reply object.
package H7

typealias c_2 = response.MethodResult
