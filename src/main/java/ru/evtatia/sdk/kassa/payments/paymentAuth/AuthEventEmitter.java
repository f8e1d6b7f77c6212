/*
 * Deferred action that builds one event from its stored argument when invoked and hands it to e on
 * the stored RuntimeViewModel, returning Unit unless it throws. kind picks the event: 0 and 1 post
 * an AmountEvent, and any other value posts a token event whose class depends on isNewFlow.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import android.os.Parcelable;

import kotlin.Unit;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.passport.LegacyFlowTokenEvent;
import ru.evtatia.sdk.auth.passport.NewFlowTokenEvent;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.Amount;

public final class AuthEventEmitter implements kotlin.jvm.functions.Function0 {
    /**
     * Selects the branch in invoke, and so fixes which type argument must hold.
     */
    public final int kind;
    public final viewmodel.RuntimeViewModel events;
    public final boolean isNewFlow;
    /**
     * Must be an Amount for kinds 0 and 1 and a Config otherwise, or the cast in invoke throws
     * ClassCastException.
     */
    public final Parcelable argument;

    public AuthEventEmitter(viewmodel.RuntimeViewModel events, boolean isNewFlow, Parcelable argument, int kind) {
        this.kind = kind;
        this.events = events;
        this.isNewFlow = isNewFlow;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                viewmodel.RuntimeViewModel viewModel = this.events;
                Parcelable amount = this.argument;
                boolean newFlow = this.isNewFlow;
                AmountEvent amountEvent = new AmountEvent((Amount) amount, newFlow);
                viewModel.e(amountEvent);
                return Unit.INSTANCE;
            }
            case 1: {
                viewmodel.RuntimeViewModel viewModel = this.events;
                Parcelable amount = this.argument;
                boolean newFlow = this.isNewFlow;
                AmountEvent amountEvent = new AmountEvent((Amount) amount, newFlow);
                viewModel.e(amountEvent);
                return Unit.INSTANCE;
            }
            default: {
                // A null access token is rejected with IllegalArgumentException before any event
                // is posted.
                String accessToken = ((Config) this.argument).getAccessToken();
                if (accessToken == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                boolean newFlow = this.isNewFlow;
                viewmodel.RuntimeViewModel viewModel = this.events;
                // For example, with token abc, isNewFlow true posts NewFlowTokenEvent and false
                // posts LegacyFlowTokenEvent.
                if (newFlow) {
                    viewModel.e(new NewFlowTokenEvent(accessToken));
                } else {
                    viewModel.e(new LegacyFlowTokenEvent(accessToken));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
