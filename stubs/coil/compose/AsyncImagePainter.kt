// Stand-in for Coil-compose's rememberAsyncImagePainter: nothing is fetched, so the painter is the
// placeholder for good.
package coil.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import coil.ImageLoader

@Composable
fun rememberAsyncImagePainter(model: Any?, imageLoader: ImageLoader, placeholder: Painter? = null): Painter = placeholder ?: Painter()
