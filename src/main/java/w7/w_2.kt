package w7

import keys.KeyProvider
import ru.evtatia.sdk.auth.api.enrollment.EnrollmentRepository
import repository.LoginRepository
import time.ServerTimeRepository

/** The select-account interactor over the flow's repositories: the choice goes through [choice] (the current process's). */
class w_2(
    val enrollment: EnrollmentRepository, val login: LoginRepository, private val choice: KeyProvider, val serverTime: ServerTimeRepository,
) : KeyProvider by choice
