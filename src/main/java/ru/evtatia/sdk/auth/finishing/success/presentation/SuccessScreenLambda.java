/*
 * Holds up to seven captured arguments plus a change mask, and on invoke passes them to one of
 * thirteen composable screens picked by $switching_field. Each constructor fills the same generic
 * slots, and each case casts them back to the types its screen takes. So a slot means different
 * things per case, and the case a constructor selects must agree with how it fills the slots.
 * Every branch casts the first invoke argument to a Composer and the second to an Integer. Each
 * branch passes on the captured mask with its low bit set and returns Unit.INSTANCE.
 */
package ru.evtatia.sdk.auth.finishing.success.presentation;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import viewmodel.RuntimeViewModel;

import androidx.compose.runtime.Composer;

import app.ui.B_2;

import sections.SectionState;

import java.util.List;

import kotlin.Unit;

import accountscreen.AccountScreen;

import accountstate.AccountState;

import login.LoginScreen;

import nickname.NicknameScreen;

import qrauth.QrAuthScreens;

import resources.ResourceLoader;

import success.SuccessScreen;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.QrAuthConfig;
import ru.evtatia.sdk.auth.RemoteConfig;
import ru.evtatia.sdk.auth.ResultData;
import ru.evtatia.sdk.auth.api.account.model.UserAccount;
import ru.evtatia.sdk.auth.passport.presentation.PassportPresenter;
import ru.evtatia.sdk.auth.password.create.presentation.PasswordCreateScreen;
import ru.evtatia.sdk.auth.phone.confirm.presentation.PhoneConfirmScreen;
import ru.evtatia.sdk.auth.qrAuth.info.presentation.QrAuthInfoPresenter;
import ru.evtatia.sdk.auth.router.AuthRoute;
import ru.evtatia.sdk.auth.router.account.AccountRouter;
import ru.evtatia.sdk.auth.router.auth.AuthRouter;
import ru.evtatia.sdk.auth.utils.AuthUtils;
import ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListContent;
import ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListScreen;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInfo;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModelFactory;
import ru.evtatia.sdk.kassa.payments.payment.successPayment.ui.SuccessPaymentComposablesKt;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmInteractor;
import ru.evtatia.sdk.two_fa.emailConfirm.impl.EmailConfirmParams;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmContentState;
import ru.evtatia.sdk.two_fa.emailConfirm.presentation.ui.EmailConfirmScreen;
import ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor;
import ru.evtatia.sdk.two_fa.smsConfirm.presentation.ui.SmsConfirmScreen;

/* Restart callback that re-invokes one of several screens, chosen by $switching_field, with the captured arguments. */
public final class SuccessScreenLambda implements Function2<Object, Object, Object> {
    /**
     * Typed Object because its meaning depends on the case: a Config in case 1, a
     * Config.ProductType in cases 4 and 5, a Function0 in cases 0, 3, 6 and 11, a BankListState in
     * case 8.
     */
    public final Object $config;
    /**
     * Chooses the branch in invoke. Only 0 to 11 have their own case. Any other value, including
     * the 12 set by the SMS constructor, runs the default branch.
     */
    public final int $switching_field;
    /**
     * Never passed as is. Every branch hands d0.b_2.y the value $$changed | 1, so 4 becomes 5
     * while 5 stays 5.
     */
    public final int $$changed;
    public final Object $callback;
    public final Object $helper;
    public final Object $owner;
    public final Object $result;
    /**
     * Holds the route object in the auth cases (1, 2, 4, 5) and a SectionState in cases 0, 6 and
     * 11. In other cases it holds unrelated values, such as a List in case 3 or an ErrorFormatter
     * in case 8.
     */
    public final Object $route;
    /**
     * Its contents vary the most: an AuthRouter, Function2, QrAuthConfig, AuthUtils or Function1,
     * depending on the case.
     */
    public final Object $state;

    /**
     * The slot order matches the casts of cases 1 and 5. Both read $callback as a Function0 and
     * $state as an AuthRouter. config stays an Object so it can be a Config for case 1 or a
     * Config.ProductType for case 5. The last argument picks the case, and only a value whose
     * casts fit this order will run without a ClassCastException.
     */
    public SuccessScreenLambda(RuntimeViewModel runtimeViewModel, AuthRoute authNavigation, ResultData resultData, Object config, AuthUtils authUtils, AuthRouter authRouter, Function0 callback, int changed, int switchingField) {
        this.$switching_field = switchingField;
        this.$owner = runtimeViewModel;
        this.$route = authNavigation;
        this.$result = resultData;
        this.$config = config;
        this.$helper = authUtils;
        this.$state = authRouter;
        this.$callback = callback;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.$switching_field) {
            case 0:
                Composer successComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Reads the slots in declaration order: $route as a SectionState, then five
                // Function0 values from $callback, $result, $config, $helper and $state.
                SuccessScreen.show((SuccessState) this.$owner, (SectionState) this.$route, (Function0) this.$callback, (Function0) this.$result, (Function0) this.$config, (Function0) this.$helper, (Function0) this.$state, successComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer loginEnterComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // $route is narrowed from the AuthNavigation given to the constructor to
                // AuthRoute.LoginEnter, so any other route object fails here.
                LoginScreen.showLoginEnter((RuntimeViewModel) this.$owner, (AuthRoute.LoginEnter) this.$route, (ResultData) this.$result, (Config) this.$config, (AuthUtils) this.$helper, (AuthRouter) this.$state, (Function0) this.$callback, loginEnterComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer nicknameComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // In this case the slots shift. $callback holds the AuthUtils, $result holds a
                // String, $config holds the ResultData and $state holds a Function2.
                NicknameScreen.show((RuntimeViewModel) this.$owner, (AuthRoute.Nickname) this.$route, (AuthUtils) this.$callback, (String) this.$result, (ResultData) this.$config, (AuthRouter) this.$helper, (Function2) this.$state, nicknameComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer sectionsComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Same slot order as case 0, but $route must be a List and $state a Function2
                // rather than a Function0.
                LoginScreen.showSections((PassportPresenter) this.$owner, (List) this.$route, (Function0) this.$callback, (Function0) this.$result, (Function0) this.$config, (Function0) this.$helper, (Function2) this.$state, sectionsComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer passwordComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The slots shift here too. $callback holds the ResultData, $result the
                // RemoteConfig and $config a Config.ProductType.
                PasswordCreateScreen.show((RuntimeViewModel) this.$owner, (AuthRoute.PasswordCreate) this.$route, (ResultData) this.$callback, (RemoteConfig) this.$result, (Config.ProductType) this.$config, (AuthUtils) this.$helper, (AuthRouter) this.$state, passwordComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer phoneComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Unlike case 4, $result supplies the ResultData and $callback the trailing
                // Function0. This is the layout the constructor above produces.
                PhoneConfirmScreen.show((RuntimeViewModel) this.$owner, (AuthRoute.PhoneConfirm) this.$route, (ResultData) this.$result, (Config.ProductType) this.$config, (AuthUtils) this.$helper, (AuthRouter) this.$state, (Function0) this.$callback, phoneComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                // The slots are read into locals first. $state holds a QrAuthConfig and goes third
                // in the call, the position the (owner, sectionState, state, ...) constructor
                // fills.
                QrAuthInfoPresenter qrAuthInfoPresenter = (QrAuthInfoPresenter) this.$owner;
                SectionState qrAuthSectionState = (SectionState) this.$route;
                QrAuthConfig qrAuthConfig = (QrAuthConfig) this.$state;
                Function0 qrAuthCallback = (Function0) this.$callback;
                Function0 qrAuthResult = (Function0) this.$result;
                Function0 qrAuthConfigCallback = (Function0) this.$config;
                Function0 qrAuthHelper = (Function0) this.$helper;
                Composer qrAuthComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                QrAuthScreens.show(qrAuthInfoPresenter, qrAuthSectionState, qrAuthConfig, qrAuthCallback, qrAuthResult, qrAuthConfigCallback, qrAuthHelper, qrAuthComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer accountComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Reads the generic slot order: $route must be a Config, $callback a UserAccount
                // and $state an AuthUtils.
                AccountScreen.show((AccountState) this.$owner, (Config) this.$route, (UserAccount) this.$callback, (ResultData) this.$result, (RemoteConfig) this.$config, (AccountRouter) this.$helper, (AuthUtils) this.$state, accountComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer bankListComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Passes $config third and $helper fourth, ahead of $callback. $state goes sixth
                // as a Function1 and $result last as a Function0, matching the dedicated case-8
                // constructor.
                BankListScreen.show((BankListInteractor) this.$owner, (ErrorFormatter) this.$route, (BankListState) this.$config, (ResourceLoader) this.$helper, (Function0) this.$callback, (Function1) this.$state, (Function0) this.$result, bankListComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer successPaymentComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // The two Function1 values come from $helper and $state. ResourceLoader is read
                // from $config.
                SuccessPaymentComposablesKt.renderSuccessPayment((SuccessPaymentInfo) this.$owner, (SuccessPaymentViewModelFactory) this.$route, (ResourceLoader) this.$config, (Function0) this.$callback, (Function0) this.$result, (Function1) this.$helper, (Function1) this.$state, successPaymentComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer emailComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // $config holds the B_2 screen state. $helper holds the interactor, and $state the
                // Function1 passed fifth.
                EmailConfirmScreen.show((ru.evtatia.sdk.two_fa.Config) this.$owner, (EmailConfirmParams) this.$route, (B_2) this.$config, (EmailConfirmInteractor) this.$helper, (Function1) this.$state, (Function0) this.$callback, (Function0) this.$result, emailComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Uses the same slot layout as case 6: $state, here a Function1, is passed third.
                // The (owner, sectionState, state, ...) constructor fills the slots in this order.
                EmailConfirmContentState emailConfirmContentState = (EmailConfirmContentState) this.$owner;
                SectionState contentSectionState = (SectionState) this.$route;
                Function1 contentStateCallback = (Function1) this.$state;
                Function0 contentCallback = (Function0) this.$callback;
                Function0 contentResult = (Function0) this.$result;
                Function0 contentConfig = (Function0) this.$config;
                Function0 contentHelper = (Function0) this.$helper;
                Composer contentComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                BankListContent.show(emailConfirmContentState, contentSectionState, contentStateCallback, contentCallback, contentResult, contentConfig, contentHelper, contentComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                // Reached by 12 from the SMS constructor and by any other value outside 0 to 11.
                // $helper must then hold a RuntimeViewModel and $state a Function1.
                Composer smsComposer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                SmsConfirmScreen.show((ru.evtatia.sdk.two_fa.Config) this.$owner, (SmsConfirmInteractor) this.$route, (B_2) this.$config, (RuntimeViewModel) this.$helper, (Function0) this.$callback, (Function0) this.$result, (Function1) this.$state, smsComposer, d0.b_2.y(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Always selects case 8. stateCallback goes to $state and result goes to $result, matching the
     * Function1 and Function0 casts there.
     */
    public SuccessScreenLambda(ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.impl.BankListInteractor bankListInteractor, ru.evtatia.sdk.kassa.payments.errorFormatter.ErrorFormatter errorFormatter, ru.evtatia.sdk.kassa.payments.payment.sbp.bankList.ui.BankListState bankListState, ResourceLoader resourceLoader, Function0 callback, Function1 stateCallback, Function0 result, int changed) {
        this.$switching_field = 8;
        this.$owner = bankListInteractor;
        this.$route = errorFormatter;
        this.$config = bankListState;
        this.$helper = resourceLoader;
        this.$callback = callback;
        this.$state = stateCallback;
        this.$result = result;
        this.$$changed = changed;
    }

    /**
     * Stores 12, which has no case of its own, so invoke takes the default SmsConfirmScreen
     * branch. The slots are filled in the order that branch reads them.
     */
    public SuccessScreenLambda(ru.evtatia.sdk.two_fa.Config config, ru.evtatia.sdk.two_fa.smsConfirm.impl.SmsConfirmInteractor smsConfirmInteractor, B_2 screenState, RuntimeViewModel smsConfirmViewModel, Function0 callback, Function0 result, Function1 stateCallback, int changed) {
        this.$switching_field = 12;
        this.$owner = config;
        this.$route = smsConfirmInteractor;
        this.$config = screenState;
        this.$helper = smsConfirmViewModel;
        this.$callback = callback;
        this.$result = result;
        this.$state = stateCallback;
        this.$$changed = changed;
    }

    /**
     * Always selects case 9. The two Function1 arguments go to $helper and $state in that order,
     * matching the casts in case 9.
     */
    public SuccessScreenLambda(ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentInfo successPaymentInfo, ru.evtatia.sdk.kassa.payments.payment.successPayment.impl.SuccessPaymentViewModelFactory successPaymentViewModel, ResourceLoader resourceLoader, Function0 callback, Function0 result, Function1 helperCallback, Function1 stateCallback, int changed) {
        this.$switching_field = 9;
        this.$owner = successPaymentInfo;
        this.$route = successPaymentViewModel;
        this.$config = resourceLoader;
        this.$callback = callback;
        this.$result = result;
        this.$helper = helperCallback;
        this.$state = stateCallback;
        this.$$changed = changed;
    }

    /**
     * Always selects case 10. stateCallback is stored in $state, which case 10 passes fifth, ahead
     * of the two Function0 values from $callback and $result.
     */
    public SuccessScreenLambda(ru.evtatia.sdk.two_fa.Config config, EmailConfirmParams emailConfirmParams, B_2 screenState, EmailConfirmInteractor emailConfirmInteractor, Function1 stateCallback, Function0 callback, Function0 result, int changed) {
        this.$switching_field = 10;
        this.$owner = config;
        this.$route = emailConfirmParams;
        this.$config = screenState;
        this.$helper = emailConfirmInteractor;
        this.$state = stateCallback;
        this.$callback = callback;
        this.$result = result;
        this.$$changed = changed;
    }

    /**
     * The third argument goes to $state, not $callback. This fits cases 6 and 11, which read
     * $state third. The four Function0 values fill $callback, $result, $config and $helper, and
     * the last argument picks the case.
     */
    public SuccessScreenLambda(Object owner, SectionState sectionState, Object state, Function0 callback, Function0 result, Function0 config, Function0 helper, int changed, int switchingField) {
        this.$switching_field = switchingField;
        this.$owner = owner;
        this.$route = sectionState;
        this.$state = state;
        this.$callback = callback;
        this.$result = result;
        this.$config = config;
        this.$helper = helper;
        this.$$changed = changed;
    }

    /**
     * Stores each argument in the slot of the same name, in the order cases 0, 3 and 7 read them.
     * Slot types are not checked, so a mismatch with the chosen case shows up only as a
     * ClassCastException when invoke runs.
     */
    public SuccessScreenLambda(Object owner, Object route, Object callback, Object result, Object config, Object helper, Object state, int changed, int switchingField) {
        this.$switching_field = switchingField;
        this.$owner = owner;
        this.$route = route;
        this.$callback = callback;
        this.$result = result;
        this.$config = config;
        this.$helper = helper;
        this.$state = state;
        this.$$changed = changed;
    }
}
