// Compose runtime's rememberComposableLambda under another obfuscated name (c_2.d).
package l0

import androidx.compose.runtime.Composer
import lambda.ComposableLambdas

object c_2 {
    @JvmStatic fun d(key: Int, block: Any?, composer: Composer) = ComposableLambdas.rememberLambda(key, block, composer)
}
