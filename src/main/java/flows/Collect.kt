package flows

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Hands every value of [flow] to [handler] while the screen is composed. */
@Composable
fun <T> CollectEffects(flow: Flow<T>, handler: suspend (T) -> Unit) = LaunchedEffect(flow) { flow.collect { handler(it) } }

/** [flow]'s latest value through [mapper], [initial] before the first. */
@Composable
fun <T, R> collectState(flow: Flow<T>, initial: R, mapper: (T) -> R): State<R> =
    remember(flow) { flow.map(mapper) }.collectAsState(initial)
