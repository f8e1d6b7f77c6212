/*
 * Keeps one StoredLambda provider in a final field, so it can be passed around as a single object.
 */
package ru.evtatia.sdk.kassa.payments.di;

import lambda.StoredLambda;

public final class DiContainerHolder {
    public final StoredLambda provider;

    public DiContainerHolder(StoredLambda provider) {
        this.provider = provider;
    }
}
