/*
 * Runs one authorisation round as a suspend state machine. Label 0 stores any new token in the
 * callbacks, saves the flow and flag into the frame and calls the gateway. A gateway that suspends
 * makes this call return the suspension marker, and the resumed call enters at label 1 to restore
 * what was saved. Both paths then turn the gateway's result into an action.
 */
package ru.evtatia.sdk.kassa.payments.paymentAuth;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import ru.evtatia.sdk.kassa.payments.model.PaymentSession;

/**
 * Authorises the payment session with the user's token through the gateway. The token is kept in
 * callbacks; a refused one is dropped. Suspends through AuthContinuation.
 */
public final class AuthFlow {
    public final AuthGateway gateway;
    public final PaymentSession session;
    public final AuthViewCallbacks callbacks;

    public AuthFlow(AuthGateway gateway, PaymentSession session, AuthViewCallbacks callbacks) {
        this.gateway = gateway;
        this.session = session;
        this.callbacks = callbacks;
    }

    /** ProcessAuthSuccess once the session is authorised with token (or the kept one), else NoOpAction. */
    public final Object process(Object token, boolean isNewFlow, Continuation completion) {
        AuthContinuation frame;
        // A continuation that comes back as an AuthContinuation with its sign bit set is reused,
        // with the bit cleared, so the switch sees the saved label. Any other continuation is
        // wrapped in a fresh frame at label 0.
        if (completion instanceof AuthContinuation && (((AuthContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            frame = (AuthContinuation) completion;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new AuthContinuation(this, completion);
        }
        Object result = frame.result;
        AuthFlow flow;
        switch (frame.label) {
            case 0:
                ResultKt.throwOnFailure(result);
                // A null token keeps the token already held in the callbacks, so a retry sends
                // that one.
                if (token != null) {
                    this.callbacks.setToken((String) token);
                }
                // These are saved before the call because the resume path at label 1 reads them
                // back from the frame.
                frame.savedFlow = this;
                frame.savedFlag = isNewFlow;
                frame.label = 1;
                result = this.gateway.authorize(this.session, this.callbacks.getToken(), frame);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                flow = this;
                break;
            case 1:
                flow = frame.savedFlow;
                isNewFlow = frame.savedFlag;
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        // Only Boolean.TRUE counts as authorised. A false, null or any other result clears the
        // kept token.
        if (Boolean.TRUE.equals(result)) {
            return ProcessAuthSuccess.INSTANCE;
        }
        flow.callbacks.setToken(null);
        return NoOpAction.INSTANCE;
    }
}
