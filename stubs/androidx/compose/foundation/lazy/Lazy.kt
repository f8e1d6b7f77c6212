// Stand-in for Compose foundation's lazy lists: every item runs, in order.
package androidx.compose.foundation.lazy

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface LazyItemScope {
    companion object : LazyItemScope
}

class LazyListScope internal constructor() {
    fun item(key: Any? = null, contentType: Any? = null, content: @Composable LazyItemScope.() -> Unit) =
        LazyItemScope.content()

    /**
     * Keys are ignored here, unlike Compose, which throws when two items in one list share a key.
     */
    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: @Composable LazyItemScope.(Int) -> Unit) =
        repeat(count) { LazyItemScope.itemContent(it) }
}

fun <T> LazyListScope.items(items: List<T>, key: ((T) -> Any)? = null, itemContent: @Composable LazyItemScope.(T) -> Unit) =
    items(items.size) { itemContent(items[it]) }

@Composable
fun LazyColumn(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(), content: LazyListScope.() -> Unit) =
    LazyListScope().content()

@Composable
fun LazyRow(modifier: Modifier = Modifier, contentPadding: PaddingValues = PaddingValues(), content: LazyListScope.() -> Unit) =
    LazyListScope().content()
