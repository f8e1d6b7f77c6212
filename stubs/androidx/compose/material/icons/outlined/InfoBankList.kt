// Stand-in for Compose material-icons' outlined Info icon.
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.ImageVector
import androidx.compose.material.icons.Icons

val Icons.Outlined.Info: ImageVector get() = ImageVector("Info")
