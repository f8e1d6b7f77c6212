package holder

/** What a repository's calls share: [first] the API, [second] the Authorization value, [third] more. */
open class ValueHolder(val first: Any?, val second: Any?, val third: Any?)
