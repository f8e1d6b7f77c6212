package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id], formatted with [args] when there are any. */
@Composable
fun string(id: Int, args: Array<out Any> = emptyArray()): String = if (args.isEmpty()) stringResource(id) else stringResource(id, *args)
