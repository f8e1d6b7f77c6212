// Stand-in for kotlin-reflect's renderer keyword set (KtTokens.KEYWORDS) under its obfuscated name.
package x9

object n_2 {
    @JvmField
    val a: Set<String> = setOf(
        "package", "as", "typealias", "class", "this", "super", "val", "var", "fun", "for", "null", "true",
        "false", "is", "in", "throw", "return", "break", "continue", "object", "if", "try", "else", "while",
        "do", "when", "interface", "typeof",
    )
}
