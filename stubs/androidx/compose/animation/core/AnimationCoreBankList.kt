// Stand-in for Compose animation-core's infinite transition, tween and easing: an animated value
// stays at its initial value, as no frames run.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

fun interface Easing {
    fun transform(fraction: Float): Float
}

val LinearOutSlowInEasing: Easing = Easing { it }

class TweenSpec<T>(val durationMillis: Int, val easing: Easing)

class InfiniteRepeatableSpec<T>(val animation: TweenSpec<T>)

fun <T> tween(durationMillis: Int = 300, easing: Easing = LinearOutSlowInEasing) = TweenSpec<T>(durationMillis, easing)

fun <T> infiniteRepeatable(animation: TweenSpec<T>) = InfiniteRepeatableSpec(animation)

class InfiniteTransition

@Composable
fun rememberInfiniteTransition(): InfiniteTransition = remember { InfiniteTransition() }

@Composable
fun InfiniteTransition.animateFloat(initialValue: Float, targetValue: Float, animationSpec: InfiniteRepeatableSpec<Float>): State<Float> =
    remember { mutableStateOf(initialValue) }
