package ru.evtatia.sdk.kassa.payments.model

/** A card linked to the user's wallet, by its masked number [pan]. */
data class LinkedCard(val pan: String)
