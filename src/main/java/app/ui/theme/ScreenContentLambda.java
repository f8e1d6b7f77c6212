/*
 * Packs a composable call and its arguments into one Function2 object, so that the Compose runtime
 * can run that call again later with a fresh Composer. Each constructor stores up to five
 * arguments in the untyped slots first to fifth, the caller's changed bitmask in changed, and a
 * selector that picks which of twenty composable functions to call. When invoked, invoke switches
 * on selector, casts the slots back to the types that branch expects and calls the target.
 * Constructors and branches share an unwritten contract: each argument must be stored in the slot
 * its branch reads.
 */
package app.ui.theme;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import viewmodel.RuntimeViewModel;

import resources.ResourceIcons;

import strings.PaymentStrings;

import screen.ScreenState;

import content.ContentBlock;

import androidx.lifecycle.ViewModelProvider;

import app.ui.Callbacks;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import options.CheckableOptionRow;

import state.ContentState;

import modal.ModalHelpers;

import lists.ListRenderer;

import kotlinx.coroutines.flow.Flow;

import data.DataItem;

import java.util.List;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

import presenter.Presenter;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.kassa.payments.model.LinkedCard;

import mapping.ProcessTypeMapper;

/**
 * All state lives in seven final fields, so one instance can be invoked any number of times and
 * repeats the same call with the same arguments each time.
 */
public final class ScreenContentLambda implements Function2 {
    /**
     * Branch index: 0 to 18 pick the matching case in invoke. Any other value falls to the default
     * branch, including the 19 set by the constructor that takes a payment mapper.
     */
    public final int selector;
    /**
     * first to fifth are untyped argument slots whose meaning depends on selector. A value of the
     * wrong type is accepted here and only fails at invoke time, with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Compose changed bitmask from the caller. invoke ORs in 1 and passes the result through
     * updateChangedFlags before forwarding it.
     */
    public final int changed;

    /**
     * Stores the view model in second and the first string in first, which is where branches 3 and
     * 5 read them back. i is the changed mask and i2 the selector, so the parameter order differs
     * from the field order.
     */
    public ScreenContentLambda(RuntimeViewModel viewModel, String str, Object obj, String str2, Object obj2, int i, int i2) {
        this.selector = i2;
        this.second = viewModel;
        this.first = str;
        this.third = obj;
        this.fourth = str2;
        this.fifth = obj2;
        this.changed = i;
    }

    /**
     * Puts the Function0 in fifth and the two callbacks in third and fourth. Branches such as 4, 6
     * and 7 read this arrangement, passing fifth, third and fourth on as three function arguments.
     */
    public ScreenContentLambda(Object obj, Object obj2, Function0 function0, kotlin.Function callback, kotlin.Function callback2, int i, int i2) {
        this.selector = i2;
        this.first = obj;
        this.second = obj2;
        this.fifth = function0;
        this.third = callback;
        this.fourth = callback2;
        this.changed = i;
    }

    /**
     * Keeps obj3 in third, the Function0 in fifth and the callback in fourth. This matches
     * branches like 14, which read fourth as a Function1 and fifth as a Function0.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Function0 function0, kotlin.Function callback, int i, int i2) {
        this.selector = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fifth = function0;
        this.fourth = callback;
        this.changed = i;
    }

    /**
     * Stores all five arguments in order, for branches such as 0, 1, 9, 10 and 17 that read first
     * to fifth by position.
     */
    public ScreenContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, int i2) {
        this.selector = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changed = i;
    }

    /**
     * Fixes selector at 15. The Function0 goes to fifth and function1 to first because branch 15
     * passes fifth ahead of first when it calls its target.
     */
    public ScreenContentLambda(Function0 function0, Function1 function1, ru.evtatia.sdk.kassa.payments.unbind.ui.h_2 unbindState, ScreenState screenState, ContentState contentState, int i) {
        this.selector = 15;
        this.fifth = function0;
        this.first = function1;
        this.second = unbindState;
        this.third = screenState;
        this.fourth = contentState;
        this.changed = i;
    }

    /**
     * The Compose runtime passes the Composer as obj and an Integer as obj2. The Integer is only
     * cast and touched, with intValue or getClass, so a non-Integer fails with a
     * ClassCastException, but its value is never used. Every branch returns Unit.INSTANCE, and
     * each one orders the slots to fit its target's parameters, which is not always slot order.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.selector) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // updateChangedFlags(changed | 1) recurs in every branch that forwards a mask. It
                // keeps the caller's original bits and sets bit 0, which Compose reads as a forced
                // recomposition of the restarted call.
                ContextMenus.renderContextMenu((String) this.first, (ContextMenuColors) this.second, (Modifier) this.third, (Function2) this.fourth, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ru.evtatia.sdk.auth.acceptTerms.presentation.AcceptTermsScreenKt.AcceptTermsScreen((RuntimeViewModel) this.first, (AuthRoute.AcceptTerms) this.second, (Config) this.third, (ru.evtatia.sdk.auth.utils.AuthUtils) this.fourth, (ru.evtatia.sdk.auth.router.auth.AuthRouter) this.fifth);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                Presenter.present((ru.evtatia.sdk.auth.acceptTerms.presentation.f_2) this.first, (Flow) this.second, (Config) this.third, (Function0) this.fifth, (Function0) this.fourth, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                CheckableOptionRow.renderOption((RuntimeViewModel) this.second, (String) this.first, (List) this.third, (String) this.fourth, (ru.evtatia.sdk.auth.utils.AuthUtils) this.fifth, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // fifth is passed ahead of third and fourth, so the Function0 that the callback
                // constructor stores last arrives here as the third argument.
                ListRenderer.renderList((String) this.first, (ContentBlock) this.second, (Function0) this.fifth, (Function0) this.third, (Function0) this.fourth, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                ResourceIcons.renderIconRow((RuntimeViewModel) this.second, (String) this.first, (String) this.third, (String) this.fourth, (ru.evtatia.sdk.auth.router.auth.AuthRouter) this.fifth, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                PaymentStrings.renderStrings((ru.evtatia.sdk.auth.finishing.failure.presentation.FailureState) this.first, (Flow) this.second, (Function0) this.fifth, (Function0) this.third, (Function0) this.fourth, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                ru.evtatia.sdk.kassa.payments.api.a_2.g((ru.evtatia.sdk.auth.loading.presentation.LoadingViewState) this.first, (Flow) this.second, (Function0) this.fifth, (Function0) this.third, (Function0) this.fourth, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProcessTypeMapper.mapProcessType((ru.evtatia.sdk.auth.login.presentation.LoginViewState) this.first, (Flow) this.second, (Function0) this.fifth, (Function1) this.third, (Function0) this.fourth, composer9, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                H0.c_2.o((RuntimeViewModel) this.first, (AuthRoute.OauthNotFound) this.second, (RemoteConfig) this.third, (ru.evtatia.sdk.auth.utils.AuthUtils) this.fourth, (ru.evtatia.sdk.auth.router.auth.AuthRouter) this.fifth, composer10, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                ru.evtatia.sdk.auth.select.presentation.SelectAccountScreenKt.SelectAccountScreen((RuntimeViewModel) this.first, (AuthRoute.SelectAccount) this.second, (Config) this.third, (ru.evtatia.sdk.auth.utils.AuthUtils) this.fourth, (ru.evtatia.sdk.auth.router.auth.AuthRouter) this.fifth, composer11, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes second and third before first and fourth, which undoes the shuffle in the
                // constructor that sets selector 11: both Function1 values come first, then the
                // two strings, then the state.
                ProcessTypeMapper.mapResult((Function1) this.second, (Function1) this.third, (String) this.first, (String) this.fourth, (ru.evtatia.sdk.kassa.payments.confirmation.bankCard.k_2) this.fifth, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Trace for an object from the six-argument DataItem constructor, which sets
                // selector 12. The two DataItem values come out of second and third, the first
                // Function0 from fifth, the string from first and the second Function0 from
                // fourth. The result is exactly the order in which that constructor received them.
                ModalHelpers.renderDialog((DataItem) this.second, (DataItem) this.third, (Function0) this.fifth, (String) this.first, (Function0) this.fourth, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentScreen.content((ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentState) this.first, (resources.ResourceLoader) this.second, (Function1) this.third, (Function0) this.fifth, (Function1) this.fourth, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                ru.evtatia.sdk.kassa.payments.model.mapper.h_2.d((LinkedCard) this.first, (ru.evtatia.sdk.kassa.payments.model.n_2) this.second, (ViewModelProvider.Factory) this.third, (Function1) this.fourth, (Function0) this.fifth, composer15, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reads fifth first and first second, which restores the selector-15 constructor's
                // argument order: function0, function1, unbindState, screenState, contentState.
                ru.evtatia.sdk.kassa.payments.model.V_2.c((Function0) this.fifth, (Function1) this.first, (ru.evtatia.sdk.kassa.payments.unbind.ui.h_2) this.second, (ScreenState) this.third, (ContentState) this.fourth, composer16, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reads first, fifth and then second, the order in which the selector-16
                // constructor received unbindCard, function0 and function1.
                ru.evtatia.sdk.kassa.payments.model.V_2.f((ru.evtatia.sdk.kassa.payments.unbind.ui.f_2) this.first, (Function0) this.fifth, (Function1) this.second, (ScreenState) this.third, (ContentState) this.fourth, composer17, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).getClass();
                ru.evtatia.sdk.two_fa.entryPoint.presentation.ui.b_2.a((ru.evtatia.sdk.two_fa.Config) this.first, (ru.evtatia.sdk.two_fa.entryPoint.impl.i_2) this.second, (Callbacks) this.third, (Function1) this.fourth, (Function0) this.fifth, composer18, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentComposablesKt.renderPhoneCallScreen((ru.evtatia.sdk.two_fa.phoneCall.presentation.PhoneCallState) this.first, (Flow) this.second, (Function0) this.fifth, (Function0) this.third, (Function1) this.fourth, composer19, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Reached for selector 19 and for any value below 0 or above 18. third, which
                // holds a Modifier, is passed before second, mirroring the constructor that stores
                // its modifier in third.
                ru.evtatia.sdk.kassa.payments.navigation.a_2.d((ru.evtatia.sdk.kassa.payments.model.mapper.h_2) this.first, (Modifier) this.third, (ru.evtatia.sdk.kassa.payments.model.V_2) this.second, (ru.evtatia.sdk.kassa.payments.payment.successPayment.b_2) this.fourth, (Function0) this.fifth, composer20, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets selector 19, which no case matches, so invoke takes the default branch. modifier is
     * kept in third and the next argument in second so that they line up with that branch.
     */
    public ScreenContentLambda(ru.evtatia.sdk.kassa.payments.model.mapper.h_2 paymentMapper, Modifier modifier, ru.evtatia.sdk.kassa.payments.model.V_2 intListFactory, ru.evtatia.sdk.kassa.payments.payment.successPayment.b_2 successPaymentLazies, Function0 function0, int i) {
        this.selector = 19;
        this.first = paymentMapper;
        this.third = modifier;
        this.second = intListFactory;
        this.fourth = successPaymentLazies;
        this.fifth = function0;
        this.changed = i;
    }

    /**
     * Fixes selector 12. The string goes to first and the DataItem values to second and third, the
     * positions branch 12 reads them from.
     */
    public ScreenContentLambda(DataItem dataItem, DataItem dataItem2, Function0 function0, String str, Function0 function02, int i) {
        this.selector = 12;
        this.second = dataItem;
        this.third = dataItem2;
        this.fifth = function0;
        this.first = str;
        this.fourth = function02;
        this.changed = i;
    }

    /**
     * Fixes selector 11, storing the two Function1 values in second and third, the strings in
     * first and fourth, and the confirmation state in fifth.
     */
    public ScreenContentLambda(Function1 function1, Function1 function12, String str, String str2, ru.evtatia.sdk.kassa.payments.confirmation.bankCard.k_2 bankCardConfirmationState, int i) {
        this.selector = 11;
        this.second = function1;
        this.third = function12;
        this.first = str;
        this.fourth = str2;
        this.fifth = bankCardConfirmationState;
        this.changed = i;
    }

    /**
     * Fixes selector 16. The Function0 goes to fifth and function1 to second, so branch 16 can
     * reassemble the original order from first, fifth and second.
     */
    public ScreenContentLambda(ru.evtatia.sdk.kassa.payments.unbind.ui.f_2 unbindCard, Function0 function0, Function1 function1, ScreenState screenState, ContentState contentState, int i) {
        this.selector = 16;
        this.first = unbindCard;
        this.fifth = function0;
        this.second = function1;
        this.third = screenState;
        this.fourth = contentState;
        this.changed = i;
    }
}
