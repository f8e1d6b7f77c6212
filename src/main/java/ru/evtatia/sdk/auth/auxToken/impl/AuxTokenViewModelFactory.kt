package ru.evtatia.sdk.auth.auxToken.impl

/**
 * The aux-token screens' view-model factory: [dependency] is what the chosen [kind]'s logic is
 * built from (the aux-token interactor, a country list, an analytics holder).
 */
class AuxTokenViewModelFactory(@JvmField val dependency: Any?, val kind: Int)

typealias f_2 = AuxTokenViewModelFactory

/** The aux-token screen's interactor. */
interface AuxTokenInteractor

typealias e_2 = AuxTokenInteractor
