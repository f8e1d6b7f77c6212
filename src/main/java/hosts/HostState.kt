package hosts

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import bars.BarData

/** A bar host's state: the bar it shows now, if any. */
class HostState {
    var current: BarData? by mutableStateOf(null)
}
