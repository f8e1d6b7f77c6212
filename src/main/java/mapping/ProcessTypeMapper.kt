package mapping

import ru.evtatia.sdk.auth.api.Process
import ru.evtatia.sdk.auth.api.ProcessType

/** Gives the kind of a process the server returned. */
object ProcessTypeMapper {
    fun map(process: Process): ProcessType = process.processType
}

fun Process.toProcessType(): ProcessType = ProcessTypeMapper.map(this)
