/*
 * Wraps the two shared OptionListComposable instances as ComposableLambdaImpl constants, each with
 * a fixed key; CONTENT_LAMBDA renders kind 1, which itself embeds LOADING_LAMBDA.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

public abstract class OptionListComposables {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LOADING_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(-1467641377, OptionListComposable.LOADING_COMPOSABLE, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl CONTENT_LAMBDA = new androidx.compose.runtime.internal.ComposableLambdaImpl(1092393540, OptionListComposable.CONTENT_COMPOSABLE, false);
}
