/*
 * Holds up to three captured objects and an int, and on invoke(composer, flags) forwards them to
 * the target chosen by $id, one of 30 switch branches. Targets include context-menu layouts, state
 * providers, a host bar, screens, sheets and a two-pane layout. Each constructor sets $id and
 * places its arguments in firstArg, thiz, thirdArg and source. invoke casts those fields to the
 * types the chosen branch expects and calls the target with the composer and flags derived from
 * source, so each id ties a constructor's argument placement to its branch's casts.
 */
package app.ui.theme;

import adaptive.AdaptiveLayouts;

import androidx.lifecycle.G_2;

import app.ui.Composer;
import app.ui.MutableState;
import app.ui.ProvidedValue;

import auxtoken.AuxTokenScreen;

import bars.BarData;

import bottomsheet.BottomSheetState;

import components.DefaultContents;
import components.HostComponents;

import composable.ComposableBlock;

import extras.CreationParams;

import failure.PaymentStrings;

import finishing.FinishingScreens;

import functions.Function0;
import functions.Function1;
import functions.Reducer;

import holders.StateHolder;

import hosts.HostState;

import interaction.InteractionState;

import kotlin.Unit;

import lazylayout.ItemStateHolder;
import lazylayout.PinnableItems;

import login.ProcessTypeMapper;

import modifiers.Alignment;
import modifiers.Modifier;

import oauth.OauthScreens;

import options.CheckableOptionRow;

import panes.PaneSlot;

import providers.ValueProviders;

import qrauth.QrAuthState;

import results.SuccessData;

import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.api.account.socialAccount.model.OauthServiceProvider;

import saving.SaveableHolder;

import scopes.ContentScope;

import screens.ScreenItems;

import sheets.SheetContents;
import sheets.TermsSheets;

import sheetstate.SheetState;

import viewmodel.ViewModelComposables;

/**
 * Forwards its captured arguments to the composable selected by {@code $id}.
 */
public final class DelegatingComposableLambda implements Reducer {
    /**
     * Picks the switch branch; ids 0 to 28 have their own cases, and every other value, negative
     * ones included, reaches default.
     */
    public final int $id;
    /**
     * Together with firstArg and thirdArg, this holds objects whose runtime types depend on $id; a
     * wrong pairing fails with ClassCastException only when invoke runs, not at construction.
     */
    public final Object thiz;
    public final Object firstArg;
    public final Object thirdArg;
    /**
     * For most ids this becomes the change flags after updateChangedFlags(source | 1); for id 0 it
     * is passed as a separate trailing argument, and for id 2 it is the naturalSize value.
     */
    public final int source;

    /**
     * id 1 constructor for ContextMenuLayouts.column: the colors go to thiz and the modifier to
     * firstArg, and case 1 passes them back in (colors, modifier, body) order.
     */
    public DelegatingComposableLambda(ContextMenuColors ctx, Modifier modifier, ComposableBlock body, int flags) {
        this.$id = 1;
        this.thiz = ctx;
        this.firstArg = modifier;
        this.thirdArg = body;
        this.source = flags;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {
        Object obj;
        int id = this.$id;
        Object type = this.firstArg;
        Object name = this.thirdArg;
        int f = this.source;
        obj = this.thiz;
        // In every branch the cast of arg1 followed by getClass or intValue only checks that it is
        // a non-null Integer; its value is discarded.
        switch (id) {
            case 0: {
                Modifier modifier = (Modifier) type;
                ContextMenuColors ctx = (ContextMenuColors) obj;
                app.ui.Composer composer = (app.ui.Composer) arg0;
                ((Integer) arg1).getClass();
                // Here the flags are computed from 1 alone, and source travels separately as the
                // last argument to menu.
                ContextMenuLayouts.menu(modifier, ctx, (Function1) name, composer, app.ui.SnapshotStateFactory.updateChangedFlags(1), f);
                return Unit.INSTANCE;
            }
            case 1: {
                ContextMenuColors ctx = (ContextMenuColors) obj;
                Modifier modifier = (Modifier) type;
                ComposableBlock body = (ComposableBlock) name;
                Composer composer2 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // OR-ing in 1 sets bit 0 before the conversion; for example, source 6 makes
                // updateChangedFlags receive 7, and most later branches do the same.
                ContextMenuLayouts.column(ctx, modifier, body, composer2, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                InteractionState modifier2 = (InteractionState) type;
                int naturalSize = this.source;
                Object sdk = obj;
                Object colors = name;
                Composer composer3 = (Composer) arg0;
                ((Integer) arg1).getClass();
                int y = app.ui.SnapshotStateFactory.updateChangedFlags(1);
                // source is reused as the int naturalSize argument, placed between the two
                // captured objects, and the flags come from 1.
                PinnableItems.pinnableItem(modifier2, sdk, naturalSize, colors, composer3, y);
                return Unit.INSTANCE;
            }
            case 3: {
                ItemStateHolder shape = (ItemStateHolder) type;
                ComposableBlock content = (ComposableBlock) name;
                app.ui.Composer composer4 = (app.ui.Composer) arg0;
                ((Integer) arg1).getClass();
                // The ItemStateHolder in firstArg is the receiver, and provideState gets thiz and
                // the content block from thirdArg.
                shape.provideState(obj, content, composer4, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                SaveableHolder colors2 = (SaveableHolder) type;
                Object zero = obj;
                Function1 builder = (Function1) name;
                app.ui.Composer composer5 = (app.ui.Composer) arg0;
                ((Integer) arg1).getClass();
                // thiz must be an Object[] in this branch, otherwise the cast throws.
                colors2.provide((Object[]) zero, builder, composer5, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                HostState host = (HostState) type;
                BarData bar = (BarData) obj;
                Function0 modifier3 = (Function0) name;
                Composer composer6 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // Host state, bar data and a Function0 reach hostBar in stored order.
                HostComponents.hostBar(host, bar, modifier3, composer6, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier box = (Modifier) type;
                ProvidedValue colors3 = (ProvidedValue) obj;
                ComposableBlock shape2 = DefaultContents.placeholder;
                ComposableBlock f2 = (ComposableBlock) name;
                Composer composer7 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // ValueProviders.provide receives the modifier, the ProvidedValue from thiz and
                // the content block from thirdArg.
                ValueProviders.provide(box, colors3, f2, composer7, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                ContentScope scope = (ContentScope) type;
                Alignment alignment = (Alignment) obj;
                ComposableBlock content2 = (ComposableBlock) name;
                Composer composer8 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // alignedBox receives the ContentScope, the Alignment held in thiz and the content
                // block.
                ScreenItems.alignedBox(scope, alignment, content2, composer8, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                G_2 owner = (G_2) type;
                CreationParams l = (CreationParams) obj;
                Function1 p1 = (Function1) name;
                Composer composer9 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // observe receives firstArg as cast, the CreationParams from thiz and the
                // Function1 from thirdArg.
                ViewModelComposables.observe(owner, l, p1, composer9, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                ComposableBlock shape3 = (ComposableBlock) type;
                Composer composer10 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Unlike the other branches, bit 0 is OR-ed in after updateChangedFlags(f) rather
                // than before; for example, f = 6 passes updateChangedFlags(6) | 1. firstArg is
                // the receiver block.
                shape3.call(obj, name, composer10, app.ui.SnapshotStateFactory.updateChangedFlags(f) | 1);
                return Unit.INSTANCE;
            }
            case 10: {
                StateHolder shape4 = (StateHolder) type;
                ComposableBlock f3 = (ComposableBlock) name;
                Composer composer11 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // The StateHolder in firstArg is the receiver and gets thiz and the content block.
                shape4.provide(obj, f3, composer11, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 background = (Function0) type;
                Function0 onNegative = (Function0) name;
                Function0 onPositive = (Function0) obj;
                Composer composer12 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // firstArg maps to background, thiz to onPositive and thirdArg to onNegative,
                // passed to render in that order.
                CheckableOptionRow.render(background, onPositive, onNegative, composer12, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                ru.evtatia.sdk.auth.auxToken.presentation.j_2 content3 = (ru.evtatia.sdk.auth.auxToken.presentation.j_2) type;
                Function0 onCancelled = (Function0) obj;
                Function0 onBackClicked = (Function0) name;
                Composer composer13 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // From here on, each branch casts firstArg, thiz and thirdArg and passes them in
                // that order with flags from source | 1; case 17 is the one exception to that
                // order.
                AuxTokenScreen.content(content3, onCancelled, onBackClicked, composer13, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                ru.evtatia.sdk.auth.finishing.failure.presentation.c_2 onBackClicked2 = (ru.evtatia.sdk.auth.finishing.failure.presentation.c_2) type;
                Function0 onContinue = (Function0) obj;
                Function0 onRetry = (Function0) name;
                Composer composer14 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The failure screen gets its state from firstArg and then the callbacks from thiz
                // and thirdArg.
                PaymentStrings.failureScreen(onBackClicked2, onContinue, onRetry, composer14, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                ru.evtatia.sdk.auth.finishing.success.presentation.f_2 onCloseClick = (ru.evtatia.sdk.auth.finishing.success.presentation.f_2) type;
                Function0 onOkClick = (Function0) obj;
                Function0 openUrl = (Function0) name;
                Composer composer15 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The success screen gets the state from firstArg, an ok callback from thiz and a
                // url callback from thirdArg.
                FinishingScreens.successScreen(onCloseClick, onOkClick, openUrl, composer15, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                ru.evtatia.sdk.auth.finishing.success.presentation.i_2 onOkClick2 = (ru.evtatia.sdk.auth.finishing.success.presentation.i_2) type;
                Function0 openAccountManagement = (Function0) obj;
                Function0 barrierBottom = (Function0) name;
                Composer composer16 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Same layout as case 14, with an account-management callback in thiz.
                FinishingScreens.successDetailsScreen(onOkClick2, openAccountManagement, barrierBottom, composer16, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 16: {
                ru.evtatia.sdk.auth.loading.presentation.f_2 onContinue2 = (ru.evtatia.sdk.auth.loading.presentation.f_2) type;
                Function0 onRetry2 = (Function0) obj;
                Function0 onBackClicked3 = (Function0) name;
                Composer composer17 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The target receives the three stored values in stored order.
                ru.evtatia.sdk.kassa.payments.api.a_2.f(onContinue2, onRetry2, onBackClicked3, composer17, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 17: {
                ru.evtatia.sdk.auth.login.presentation.c_2 userInput = (ru.evtatia.sdk.auth.login.presentation.c_2) type;
                Function1 onContinue3 = (Function1) name;
                Function0 onBackClicked4 = (Function0) obj;
                Composer composer18 = (Composer) arg0;
                ((Integer) arg1).getClass();
                // The only branch that passes thirdArg before thiz: the Function1 comes second and
                // the Function0 third, matching the id 17 constructor's parameter order.
                ProcessTypeMapper.loginScreen(userInput, onContinue3, onBackClicked4, composer18, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                OauthServiceProvider serviceProvider = (OauthServiceProvider) type;
                Function0 onRetryClick = (Function0) name;
                Function0 onPauseClick = (Function0) obj;
                Composer composer19 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The callback in thiz is passed as onPauseClick and the one in thirdArg as
                // onRetryClick.
                OauthScreens.providerScreen(serviceProvider, onPauseClick, onRetryClick, composer19, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                String paymentName = (String) type;
                Function0 onCancelClick = (Function0) obj;
                Function0 onContinueClicked = (Function0) name;
                Composer composer20 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // firstArg must be a String in this branch.
                FinishingScreens.titledScreen(paymentName, onCancelClick, onContinueClicked, composer20, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2 data = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.a_2) type;
                BottomSheetState state = (BottomSheetState) obj;
                Function0 onCancelClicked = (Function0) name;
                Composer composer21 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // Sheet branches 20 to 22, 25 and 26 all take a data object in firstArg, a
                // BottomSheetState in thiz and a cancel callback in thirdArg.
                android.support.v4.media.session.a_2.g(data, state, onCancelClicked, composer21, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 21: {
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2 termsOfService = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.b_2) type;
                BottomSheetState state2 = (BottomSheetState) obj;
                Function0 onCancelClicked2 = (Function0) name;
                Composer composer22 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The terms sheet gets its data, the shared sheet state and the cancel callback.
                TermsSheets.termsSheet(termsOfService, state2, onCancelClicked2, composer22, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 22: {
                ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2 content4 = (ru.evtatia.sdk.auth.passport.presentation.bottomSheets.e_2) type;
                BottomSheetState state3 = (BottomSheetState) obj;
                Function0 onCancelClicked3 = (Function0) name;
                Composer composer23 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The content sheet gets its data, the sheet state and the cancel callback.
                SheetContents.contentSheet(content4, state3, onCancelClicked3, composer23, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 23: {
                ru.evtatia.sdk.auth.password.create.presentation.q_2 state4 = (ru.evtatia.sdk.auth.password.create.presentation.q_2) type;
                MutableState eventCalled = (MutableState) obj;
                Function1 continueButtonClicked = (Function1) name;
                Composer composer24 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // In this branch thiz holds a MutableState and thirdArg a Function1.
                ru.evtatia.sdk.auth.password.create.presentation.p_2.c(state4, eventCalled, continueButtonClicked, composer24, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                QrAuthState onCancelClick2 = (QrAuthState) type;
                QrAuthConfig onBackClicked5 = (QrAuthConfig) obj;
                Function0 qrAuthConfig = (Function0) name;
                Composer composer25 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // QrAuthState, QrAuthConfig and a Function0 are passed in stored order.
                android.support.v4.media.session.a_2.f(onCancelClick2, onBackClicked5, qrAuthConfig, composer25, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                ru.evtatia.sdk.auth.waitConfirm.presentation.a_2 content5 = (ru.evtatia.sdk.auth.waitConfirm.presentation.a_2) type;
                BottomSheetState state5 = (BottomSheetState) obj;
                Function0 onCancelClicked4 = (Function0) name;
                Composer composer26 = (Composer) arg0;
                ((Integer) arg1).intValue();
                // The wait-confirm sheet follows the same sheet layout as case 20.
                SheetContents.waitConfirmSheet(content5, state5, onCancelClicked4, composer26, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                ru.evtatia.sdk.auth.waitConfirm.presentation.b_2 content6 = (ru.evtatia.sdk.auth.waitConfirm.presentation.b_2) type;
                BottomSheetState state6 = (BottomSheetState) obj;
                Function0 onCancelClicked5 = (Function0) name;
                app.ui.Composer composer27 = (app.ui.Composer) arg0;
                ((Integer) arg1).intValue();
                // The target gets the sheet data, sheet state and cancel callback in stored order.
                ru.evtatia.sdk.kassa.payments.api.a_2.h(content6, state6, onCancelClicked5, composer27, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                Modifier modifier4 = (Modifier) type;
                PaneSlot adaptiveStrategy = (PaneSlot) obj;
                PaneSlot secondaryContent = (PaneSlot) name;
                app.ui.Composer composer28 = (app.ui.Composer) arg0;
                ((Integer) arg1).getClass();
                // firstArg is the modifier, and the two pane slots come from thiz and thirdArg.
                AdaptiveLayouts.twoPane(modifier4, adaptiveStrategy, secondaryContent, composer28, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                Function0 shape5 = (Function0) type;
                SheetState f4 = (SheetState) obj;
                SuccessData success = (SuccessData) name;
                app.ui.Composer composer29 = (app.ui.Composer) arg0;
                ((Integer) arg1).intValue();
                // In this branch thirdArg holds SuccessData rather than a callback, and thiz holds
                // a SheetState.
                ru.evtatia.sdk.kassa.payments.model.V_2.d(shape5, f4, success, composer29, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
            // Reached by any id without its own case, so a general-constructor id outside 0 to 28
            // must carry the types cast here.
            default: {
                ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.e_2 data2 = (ru.evtatia.sdk.two_fa.confirmationHelp.presentation.ui.e_2) type;
                Function0 onBackPressed = (Function0) obj;
                Function0 backgroundColor = (Function0) name;
                Composer composer30 = (Composer) arg0;
                ((Integer) arg1).intValue();
                ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.b_2.l(data2, onBackPressed, backgroundColor, composer30, app.ui.SnapshotStateFactory.updateChangedFlags(f | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * id 2 constructor: naturalSize is stored in source and reaches pinnableItem between thiz and
     * thirdArg.
     */
    public DelegatingComposableLambda(InteractionState interactionState, Object ctx, int naturalSize, Object body, int i) {
        this.$id = 2;
        this.firstArg = interactionState;
        this.thiz = ctx;
        this.source = naturalSize;
        this.thirdArg = body;
    }

    /**
     * General constructor: the caller supplies the id and the three objects in firstArg, thiz,
     * thirdArg order. Java overload resolution picks a more specific constructor whenever the
     * static argument types fit one, so this one is reached only when they fit no other.
     */
    public DelegatingComposableLambda(Object box, Object colors, Object content, int flags, int _id) {
        this.$id = _id;
        this.firstArg = box;
        this.thiz = colors;
        this.thirdArg = content;
        this.source = flags;
    }

    /**
     * id 0 constructor for ContextMenuLayouts.menu: flags, the last int, becomes source.
     */
    public DelegatingComposableLambda(Modifier ctx, ContextMenuColors body, Function1 modifier, int i, int flags) {
        this.$id = 0;
        this.firstArg = ctx;
        this.thiz = body;
        this.thirdArg = modifier;
        this.source = flags;
    }

    /**
     * id 6 constructor: the modifier, provided value and content block map to firstArg, thiz and
     * thirdArg.
     */
    public DelegatingComposableLambda(Modifier type, ProvidedValue name, ComposableBlock content, int source) {
        this.$id = 6;
        ComposableBlock shape2 = DefaultContents.placeholder;
        this.firstArg = type;
        this.thiz = name;
        this.thirdArg = content;
        this.source = source;
    }

    /**
     * id 17 constructor: onContinue goes to thirdArg and onBackClicked to thiz, and case 17 passes
     * them back in this parameter order.
     */
    public DelegatingComposableLambda(ru.evtatia.sdk.auth.login.presentation.c_2 instance, Function1 onContinue, Function0 onBackClicked, int flags) {
        this.$id = 17;
        this.firstArg = instance;
        this.thirdArg = onContinue;
        this.thiz = onBackClicked;
        this.source = flags;
    }

}
