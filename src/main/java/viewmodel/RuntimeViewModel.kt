package viewmodel

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import mvi.ActionEffectRunner
import mvi.ActionViewModel
import mvi.EffectHandler
import mvi.EffectScope
import mvi.StateEffectRunner
import mvi.Transition

/**
 * Runs one screen's logic: [initial] gives the first transition, [reducerOf] the reducer that
 * every action goes through. The effects of each transition run in order on [dispatcher]; an
 * action an effect returns is reduced next. Push effects publish [state]; [effects] carries the
 * one-shot effects for the view; [errors] what an effect threw, while the view collects them
 * (else it is thrown on as before).
 */
class RuntimeViewModel(
    val name: String,
    initial: (EffectScope) -> Any?,
    reducerOf: (EffectScope) -> Any?,
    dispatcher: CoroutineDispatcher = Executor { Handler(Looper.getMainLooper()).post(it) }.asCoroutineDispatcher(),
) : ViewModel(), ActionViewModel {
    private val published = MutableStateFlow<Any?>(null)
    val state: StateFlow<Any?> get() = published
    val states: StateFlow<Any?> get() = published
    val effects = Channel<Any?>(Channel.UNLIMITED)
    val errors = MutableSharedFlow<Throwable>(extraBufferCapacity = 8)
    val scope = CoroutineScope(SupervisorJob() + dispatcher + CoroutineExceptionHandler { _, e -> if (errors.subscriptionCount.value == 0) throw e else errors.tryEmit(e) })
    private val effectScope = EffectScope(StateEffectRunner { published.value = it }, ActionEffectRunner { effects.send(it) }, EffectHandler())

    @Suppress("UNCHECKED_CAST")
    private val reducer = reducerOf(effectScope) as (Any?, Any?) -> Any?

    /** The state the next action is reduced from; the view sees it once a push effect runs. */
    var current: Any? = null
        private set

    init {
        val start = initial(effectScope) as Transition<*, *>
        current = start.state
        run(start.effects)
    }

    /** Reduces [action] from the current state; call it on the dispatcher's thread. */
    fun dispatch(action: Any?) {
        val transition = reducer(current, action) as Transition<*, *>
        current = transition.state
        run(transition.effects)
    }

    override fun handleAction(action: Any?) = dispatch(action)

    /** [dispatch], as the screens' compiled code calls it. */
    fun e(action: Any?) = dispatch(action)

    private fun run(effects: List<Any?>) {
        scope.launch {
            for (effect in effects) {
                @Suppress("UNCHECKED_CAST")
                val result = (effect as suspend () -> Any?).invoke()
                if (result != null && result != Unit) dispatch(result)
            }
        }
    }

    override fun onCleared() = scope.cancel()
}

object ViewModelCreator {
    fun create(name: String, initial: (EffectScope) -> Any?, reducerOf: (EffectScope) -> Any?) =
        RuntimeViewModel(name, initial, reducerOf)
}
