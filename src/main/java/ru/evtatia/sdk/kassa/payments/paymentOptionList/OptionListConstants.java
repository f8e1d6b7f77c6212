/*
 * Empty final class that declares no fields or methods.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public final class OptionListConstants {
}
