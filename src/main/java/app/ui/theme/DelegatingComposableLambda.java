/*
 * Routes one deferred composable call to one of many targets. Each constructor stores up to three
 * objects and an int and sets $id. invoke(composer, flags) then switches on $id, casts the stored
 * objects to that target's parameter types and calls it. Ids 0, 1, 2, 6 and 17 have dedicated
 * constructors that fix the id, and every other id is reachable only through the general
 * constructor taking _id. Casts happen at invoke time, so a mismatched id and argument set fails
 * with ClassCastException only when invoked.
 */
package app.ui.theme;

import adaptive.AdaptiveLayouts;

import androidx.lifecycle.LifecycleOwner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;

import auxtoken.AuxTokenScreen;

import bars.BarData;

import bottomsheet.BottomSheetState;

import components.HostComponents;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import extras.CreationParams;


import finishing.FinishingScreens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import holders.StateHolder;

import hosts.HostState;

import interaction.InteractionState;

import kotlin.Unit;

import lazylayout.ItemStateHolder;
import lazylayout.PinnableItems;


import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import oauth.OauthScreens;

import options.CheckableOptionRow;

import panes.PaneSlot;

import providers.ValueProviders;

import results.SuccessData;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;

import saving.SaveableHolder;

import androidx.compose.foundation.layout.BoxScope;

import screens.ScreenItems;

import sheets.SheetContents;
import sheets.TermsSheets;

import viewmodel.ViewModelComposables;

/**
 * Forwards its captured arguments to the composable selected by {@code $id}.
 */
public final class DelegatingComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int $id;
    /**
     * Most targets get this as their second argument. Case 1 passes it first, case 17 third, and
     * cases 3, 4, 9 and 10 pass it as the first argument of a method called on firstArg.
     */
    public final Object thiz;
    /**
     * Most targets get this first. Case 1 passes it second, and in cases 3, 4, 9 and 10 it is the
     * receiver whose method is called.
     */
    public final Object firstArg;
    /**
     * Most targets get this third. Case 17 passes it second, and in cases 3, 4, 9 and 10 it is the
     * second argument of the method on firstArg.
     */
    public final Object thirdArg;
    /**
     * Usually the caller's flags, ORed with 1 before updateChangedFlags. Case 0 forwards it as a
     * separate last int. Case 2 uses it as pinnableItem's int argument. Case 9 ORs the 1 after
     * conversion instead.
     */
    public final int source;

    public DelegatingComposableLambda(ContextMenuColors ctx, Modifier modifier, ComposableLambdaImpl body, int flags) {
        this.$id = 1;
        this.thiz = ctx;
        this.firstArg = modifier;
        this.thirdArg = body;
        this.source = flags;
    }

    /**
     * arg0 must be the Composer. arg1 is cast to Integer only as a check, so null or a non-Integer
     * throws before any target runs, and its value is never forwarded.
     */
    @Override
    public Object invoke(Object arg0, Object arg1) {
        Object obj;
        // The fields are copied into locals once, and each case casts these locals to its own
        // types.
        int id = this.$id;
        Object type = this.firstArg;
        Object name = this.thirdArg;
        int f = this.source;
        obj = this.thiz;
        switch (id) {
            // menu gets its flags from 1, the force bit, while source travels separately as menu's
            // last int. For example, source = 5 reaches menu as that extra 5, not as flags.
            case 0: {
                Modifier modifier = (Modifier) type;
                ContextMenuColors ctx = (ContextMenuColors) obj;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) arg0;
                ((Integer) arg1).getClass();
                ContextMenuLayouts.menu(modifier, ctx, (Function1) name, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), f);
                return Unit.INSTANCE;
            }
            // column takes the colors before the modifier, the reverse of menu in case 0. Its
            // flags are updateChangedFlags(source | 1), so source 0 yields only the force bit.
            case 1: {
                ContextMenuColors ctx = (ContextMenuColors) obj;
                Modifier modifier = (Modifier) type;
                ComposableLambdaImpl body = (ComposableLambdaImpl) name;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ContextMenuLayouts.column(ctx, modifier, body, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // Here source is data, not flags: it becomes pinnableItem's third argument, and the
            // flags are fixed at the force bit.
            case 2: {
                InteractionState modifier2 = (InteractionState) type;
                int naturalSize = this.source;
                Object sdk = obj;
                Object colors = name;
                Composer composer3 = (Composer) arg0;
                ((Integer) arg1).getClass();
                int y = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                PinnableItems.pinnableItem(modifier2, sdk, naturalSize, colors, composer3, y);
                return Unit.INSTANCE;
            }
            // The target is a method on firstArg, with thiz and thirdArg as its first two
            // arguments.
            case 3: {
                ItemStateHolder shape = (ItemStateHolder) type;
                ComposableLambdaImpl content = (ComposableLambdaImpl) name;
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) arg0;
                ((Integer) arg1).getClass();
                shape.provideState(obj, content, composer4, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                SaveableHolder colors2 = (SaveableHolder) type;
                Object zero = obj;
                Function1 builder = (Function1) name;
                androidx.compose.runtime.Composer composer5 = (androidx.compose.runtime.Composer) arg0;
                ((Integer) arg1).getClass();
                // thiz must really be an Object[] here; any other stored object throws
                // ClassCastException at this cast.
                colors2.provide((Object[]) zero, builder, composer5, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                HostState host = (HostState) type;
                BarData bar = (BarData) obj;
                Function0 modifier3 = (Function0) name;
                Composer composer6 = (Composer) arg0;
                ((Integer) arg1).getClass();
                HostComponents.hostBar(host, bar, modifier3, composer6, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier box = (Modifier) type;
                ProvidedValue colors3 = (ProvidedValue) obj;
                ComposableLambdaImpl f2 = (ComposableLambdaImpl) name;
                Composer composer7 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ValueProviders.provide(box, colors3, f2, composer7, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                BoxScope scope = (BoxScope) type;
                Alignment alignment = (Alignment) obj;
                ComposableLambdaImpl content2 = (ComposableLambdaImpl) name;
                Composer composer8 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ScreenItems.alignedBox(scope, alignment, content2, composer8, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                LifecycleOwner owner = (LifecycleOwner) type;
                CreationParams l = (CreationParams) obj;
                Function1 p1 = (Function1) name;
                Composer composer9 = (Composer) arg0;
                ((Integer) arg1).intValue();
                ViewModelComposables.observe(owner, l, p1, composer9, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ComposableLambdaImpl shape3 = (ComposableLambdaImpl) type;
                Composer composer10 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Unlike the other cases, 1 is ORed after updateChangedFlags(source), so the force
                // bit is set on the converted value. thiz and thirdArg go to call uncast.
                shape3.call(obj, name, composer10, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f) | 1);
                return Unit.INSTANCE;
            }
            case 10: {
                StateHolder shape4 = (StateHolder) type;
                ComposableLambdaImpl f3 = (ComposableLambdaImpl) name;
                Composer composer11 = (Composer) arg0;
                ((Integer) arg1).getClass();
                shape4.provide(obj, f3, composer11, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 background = (Function0) type;
                Function0 onNegative = (Function0) name;
                Function0 onPositive = (Function0) obj;
                Composer composer12 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // render gets firstArg, then thiz, then thirdArg, whatever the local names
                // suggest.
                CheckableOptionRow.render(background, onPositive, onNegative, composer12, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // Cases 12 to 16 share one shape: firstArg is a state object, and thiz and thirdArg
            // are Function0 callbacks. They are forwarded in stored order with flags built from
            // source | 1.
            case 12: {
                ru.evtatia.sdk.auth.auxToken.presentation.j_2 content3 = (ru.evtatia.sdk.auth.auxToken.presentation.j_2) type;
                Function0 onCancelled = (Function0) obj;
                Function0 onBackClicked = (Function0) name;
                Composer composer13 = (Composer) arg0;
                ((Integer) arg1).getClass();
                AuxTokenScreen.content(content3, onCancelled, onBackClicked, composer13, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                ru.evtatia.sdk.auth.finishing.failure.presentation.FailureContent onBackClicked2 = (ru.evtatia.sdk.auth.finishing.failure.presentation.FailureContent) type;
                Function0 onContinue = (Function0) obj;
                Function0 onRetry = (Function0) name;
                Composer composer14 = (Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.auth.finishing.failure.presentation.FailureScreen.show(onBackClicked2, onContinue, onRetry, composer14, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                ru.evtatia.sdk.auth.finishing.success.presentation.SuccessState onCloseClick = (ru.evtatia.sdk.auth.finishing.success.presentation.SuccessState) type;
                Function0 onOkClick = (Function0) obj;
                Function0 openUrl = (Function0) name;
                Composer composer15 = (Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.auth.finishing.success.presentation.SuccessContent.show(onCloseClick, onOkClick, openUrl, composer15, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ru.evtatia.sdk.auth.finishing.success.presentation.i_2 onOkClick2 = (ru.evtatia.sdk.auth.finishing.success.presentation.i_2) type;
                Function0 openAccountManagement = (Function0) obj;
                Function0 barrierBottom = (Function0) name;
                Composer composer16 = (Composer) arg0;
                ((Integer) arg1).intValue();
                FinishingScreens.successDetailsScreen(onOkClick2, openAccountManagement, barrierBottom, composer16, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                ru.evtatia.sdk.auth.loading.presentation.LoadingErrorState onContinue2 = (ru.evtatia.sdk.auth.loading.presentation.LoadingErrorState) type;
                Function0 onRetry2 = (Function0) obj;
                Function0 onBackClicked3 = (Function0) name;
                Composer composer17 = (Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.auth.loading.presentation.LoadingErrorScreen.show(onContinue2, onRetry2, onBackClicked3, composer17, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // This matches the dedicated constructor, which stores onContinue in thirdArg and
            // onBackClicked in thiz, so show receives them back in the constructor's order.
            case 17: {
                ru.evtatia.sdk.auth.login.presentation.LoginViewState userInput = (ru.evtatia.sdk.auth.login.presentation.LoginViewState) type;
                Function1 onContinue3 = (Function1) name;
                Function0 onBackClicked4 = (Function0) obj;
                Composer composer18 = (Composer) arg0;
                ((Integer) arg1).getClass();
                ru.evtatia.sdk.auth.login.presentation.LoginContent.show(userInput, onContinue3, onBackClicked4, composer18, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // providerScreen receives thiz second and thirdArg third, whatever the local names
            // suggest.
            case 18: {
                OauthServiceProvider serviceProvider = (OauthServiceProvider) type;
                Function0 onRetryClick = (Function0) name;
                Function0 onPauseClick = (Function0) obj;
                Composer composer19 = (Composer) arg0;
                ((Integer) arg1).intValue();
                OauthScreens.providerScreen(serviceProvider, onPauseClick, onRetryClick, composer19, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                String paymentName = (String) type;
                Function0 onCancelClick = (Function0) obj;
                Function0 onContinueClicked = (Function0) name;
                Composer composer20 = (Composer) arg0;
                ((Integer) arg1).intValue();
                FinishingScreens.titledScreen(paymentName, onCancelClick, onContinueClicked, composer20, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // Cases 20, 21, 22 and 26 take a sheet model in firstArg, a BottomSheetState in thiz
            // and a Function0 in thirdArg.
            case 20: {
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2 data = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2) type;
                BottomSheetState state = (BottomSheetState) obj;
                Function0 onCancelClicked = (Function0) name;
                Composer composer21 = (Composer) arg0;
                ((Integer) arg1).intValue();
                android.support.v4.media.session.a_2.g(data, state, onCancelClicked, composer21, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2 termsOfService = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2) type;
                BottomSheetState state2 = (BottomSheetState) obj;
                Function0 onCancelClicked2 = (Function0) name;
                Composer composer22 = (Composer) arg0;
                ((Integer) arg1).intValue();
                TermsSheets.termsSheet(termsOfService, state2, onCancelClicked2, composer22, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2 content4 = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2) type;
                BottomSheetState state3 = (BottomSheetState) obj;
                Function0 onCancelClicked3 = (Function0) name;
                Composer composer23 = (Composer) arg0;
                ((Integer) arg1).intValue();
                SheetContents.contentSheet(content4, state3, onCancelClicked3, composer23, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateViewState state4 = (ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateViewState) type;
                MutableState eventCalled = (MutableState) obj;
                Function1 continueButtonClicked = (Function1) name;
                Composer composer24 = (Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.auth.password.create.presentation.p_2.c(state4, eventCalled, continueButtonClicked, composer24, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoPresenter onCancelClick2 = (ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoPresenter) type;
                QrAuthConfig onBackClicked5 = (QrAuthConfig) obj;
                Function0 qrAuthConfig = (Function0) name;
                Composer composer25 = (Composer) arg0;
                ((Integer) arg1).intValue();
                android.support.v4.media.session.a_2.f(onCancelClick2, onBackClicked5, qrAuthConfig, composer25, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmParams content5 = (ru.evtatia.sdk.auth.waitConfirm.presentation.WaitConfirmParams) type;
                BottomSheetState state5 = (BottomSheetState) obj;
                Function0 onCancelClicked4 = (Function0) name;
                Composer composer26 = (Composer) arg0;
                ((Integer) arg1).intValue();
                confirm.WaitConfirmBottomSheetKt.WaitConfirmBottomSheet(content5, state5, onCancelClicked4);
                return Unit.INSTANCE;
            }
            case 26: {
                ru.evtatia.sdk.auth.waitConfirm.presentation.b_2 content6 = (ru.evtatia.sdk.auth.waitConfirm.presentation.b_2) type;
                BottomSheetState state6 = (BottomSheetState) obj;
                Function0 onCancelClicked5 = (Function0) name;
                androidx.compose.runtime.Composer composer27 = (androidx.compose.runtime.Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.kassa.payments.api.a_2.h(content6, state6, onCancelClicked5, composer27, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Modifier modifier4 = (Modifier) type;
                PaneSlot adaptiveStrategy = (PaneSlot) obj;
                PaneSlot secondaryContent = (PaneSlot) name;
                androidx.compose.runtime.Composer composer28 = (androidx.compose.runtime.Composer) arg0;
                ((Integer) arg1).getClass();
                AdaptiveLayouts.twoPane(modifier4, adaptiveStrategy, secondaryContent, composer28, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // Here thirdArg must be a SuccessData, and firstArg is the Function0.
            case 28: {
                Function0 shape5 = (Function0) type;
                BottomSheetState f4 = (BottomSheetState) obj;
                SuccessData success = (SuccessData) name;
                androidx.compose.runtime.Composer composer29 = (androidx.compose.runtime.Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.kassa.payments.model.V_2.d(shape5, f4, success, composer29, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // Catches every id not listed, so an id such as 29 or -1 lands here and needs a
            // ConfirmationHelpViewState in firstArg.
            default: {
                ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpViewState data2 = (ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpViewState) type;
                Function0 onBackPressed = (Function0) obj;
                Function0 backgroundColor = (Function0) name;
                Composer composer30 = (Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.ConfirmationHelpScreen.show(data2, onBackPressed, backgroundColor, composer30, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets $id 2. naturalSize lands in source and reaches pinnableItem as data, with ctx as its
     * second argument and body as its fourth.
     */
    public DelegatingComposableLambda(InteractionState interactionState, Object ctx, int naturalSize, Object body, int i) {
        this.$id = 2;
        this.firstArg = interactionState;
        this.thiz = ctx;
        this.source = naturalSize;
        this.thirdArg = body;
    }

    /**
     * General form: _id picks the case, and the objects must match that case's casts. For example,
     * _id 19 needs a String, then a Function0 stored in thiz, then a Function0 stored in thirdArg.
     */
    public DelegatingComposableLambda(Object box, Object colors, Object content, int flags, int _id) {
        this.$id = _id;
        this.firstArg = box;
        this.thiz = colors;
        this.thirdArg = content;
        this.source = flags;
    }

    /**
     * Sets $id 0 for menu. By type, the Modifier goes to firstArg, the colors to thiz, the
     * Function1 to thirdArg, and the last int becomes source. Arguments statically typed Modifier,
     * ContextMenuColors and Function1 bind here rather than to the general constructor, because
     * Java picks the most specific overload. The fifth int is then stored as source and not used
     * as an id.
     */
    public DelegatingComposableLambda(Modifier ctx, ContextMenuColors body, Function1 modifier, int i, int flags) {
        this.$id = 0;
        this.firstArg = ctx;
        this.thiz = body;
        this.thirdArg = modifier;
        this.source = flags;
    }

    /**
     * Sets $id 6 for ValueProviders.provide, with source used as flags ORed with 1.
     */
    public DelegatingComposableLambda(Modifier type, ProvidedValue name, ComposableLambdaImpl content, int source) {
        this.$id = 6;
        this.firstArg = type;
        this.thiz = name;
        this.thirdArg = content;
        this.source = source;
    }

    /**
     * Sets $id 17. onContinue goes to thirdArg and onBackClicked to thiz, the arrangement case 17
     * reads back.
     */
    public DelegatingComposableLambda(ru.evtatia.sdk.auth.login.presentation.LoginViewState instance, Function1 onContinue, Function0 onBackClicked, int flags) {
        this.$id = 17;
        this.firstArg = instance;
        this.thirdArg = onContinue;
        this.thiz = onBackClicked;
        this.source = flags;
    }

}
