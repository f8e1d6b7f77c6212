// Stand-in for Compose runtime's rememberComposableLambda (ComposableLambdaKt) under the name the
// decompiled code gives it: the lambda is kept in the composer's slot.
package lambda

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl

object ComposableLambdas {
    @JvmStatic
    fun rememberLambda(key: Int, block: Any?, composer: Composer): ComposableLambdaImpl {
        val stored = composer.rememberedValue()
        if (stored is ComposableLambdaImpl) return stored
        return ComposableLambdaImpl(key, block, true).also { composer.updateRememberedValue(it) }
    }
}
