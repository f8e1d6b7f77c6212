/*
 * Suspension frame for OptionListPresenter.loadOptions, with public slots for a presenter, a
 * String, PaymentOptionsData and a List kept alongside the result and label.
 */
package ru.evtatia.sdk.kassa.payments.paymentOptionList;

import java.util.List;

import ru.evtatia.sdk.kassa.payments.model.PaymentOptionsData;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadOptionsContinuation extends ContinuationImpl {
    public OptionListPresenter savedPresenter;
    public String savedString;
    public PaymentOptionsData savedData;
    public List savedList;
    public Object result;
    public int label;
    public final OptionListPresenter presenter;

    public LoadOptionsContinuation(OptionListPresenter presenter, ContinuationImpl completion) {
        super(completion);
        this.presenter = presenter;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption so the owner reuses this frame.
        this.label |= Integer.MIN_VALUE;
        // On resumption both inputs are passed as null, so loadOptions must take them from the
        // saved fields of this frame.
        return this.presenter.loadOptions(null, null, this);
    }
}
