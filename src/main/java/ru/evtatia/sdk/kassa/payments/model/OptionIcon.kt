package ru.evtatia.sdk.kassa.payments.model

/** The icon of a payment option's row: an image, a tinted icon or a text label (icon.*). */
abstract class OptionIcon
