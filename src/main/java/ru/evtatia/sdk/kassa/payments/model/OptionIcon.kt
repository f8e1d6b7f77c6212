package ru.evtatia.sdk.kassa.payments.model

/** The icon of a payment option row: an image ([icon.ImageIcon]), a tinted icon or a text label. */
abstract class OptionIcon
