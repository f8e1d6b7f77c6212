/*
 * Builds the payment object graph in its constructor from module arguments, the Android context,
 * test parameters, a session string and a router. The context, parameters, session and router
 * become fixed instance providers; most other dependencies are factories wrapped by
 * CachedProviders.cached, and later factories take earlier providers as inputs, so the assignment
 * order follows those dependencies. The trailing integer on many factories selects which object
 * that shared factory class builds. The public fields are the providers other code reads;
 * clientModule, passwordFlowHelper, module, moduleWalletApi and authWallet stay local.
 */
package ru.evtatia.sdk.kassa.payments.di.component;

import inject.CachedProviders;
import inject.InstanceProvider;
import inject.ValueProvider;

import android.content.Context;

import collector.CombinedFactory;

import device.spay.ClientDependencyFactory;
import device.spay.ModuleDependencyFactory;
import device.spay.MultiDependencyFactory;
import device.spay.PairDependencyFactory;
import device.spay.SingleDependencyFactory;

import ru.evtatia.sdk.auth.location.di.SimpleFactory;
import ru.evtatia.sdk.auth.password.create.di.PasswordCreateModule;
import ru.evtatia.sdk.auth.password.finish.di.PasswordFinishModule;
import ru.evtatia.sdk.kassa.payments.checkoutParameters.TestParameters;
import ru.evtatia.sdk.kassa.payments.di.module.ParametersModuleFactory;
import ru.evtatia.sdk.kassa.payments.di.module.PasswordModuleFactory;
import ru.evtatia.sdk.kassa.payments.di.module.SessionModuleFactory;
import ru.evtatia.sdk.kassa.payments.di.module.TokenModuleFactory;
import ru.evtatia.sdk.kassa.payments.navigation.Router;

public final class PaymentComponent {
    public final ValueProvider analyticsReporter;
    public final ValueProvider apiClient;
    public final ValueProvider authApi;
    public final ValueProvider authorizationProvider;
    public final ValueProvider clockProvider;
    public final ValueProvider confirmationProvider;
    public final ValueProvider confirmationViewModelProvider;
    public final ValueProvider cryptoProvider;
    public final ValueProvider databaseProvider;
    public final Context context;
    public final InstanceProvider contextProvider;
    public final ValueProvider interactorProvider;
    public final ValueProvider ioDispatcher;
    public final ValueProvider mainDispatcher;
    public final ValueProvider parametersHolder;
    public final InstanceProvider parametersProvider;
    public final ValueProvider passwordCreateProvider;
    public final ValueProvider passwordFinishNavigator;
    public final ValueProvider passwordFlowProvider;
    public final ValueProvider paymentApi;
    public final ValueProvider paymentProvider;
    public final ValueProvider preferencesProvider;
    public final ValueProvider reporterProvider;
    public final ValueProvider repositoryProvider;
    public final ValueProvider routerProvider;
    public final ValueProvider sessionProvider;
    public final ValueProvider statusViewModelProvider;
    public final ValueProvider tokenStore;
    public final ValueProvider useCaseProvider;
    public final ValueProvider walletRepository;

    public PaymentComponent(PasswordCreateModule walletAuthModule, PasswordFinishModule authPasswordFinishModule, PasswordCreateModule authPasswordCreateModule,
                            PasswordCreateModule authPasswordCreateModule2, PasswordFinishModule authPasswordFinishModule2, Context context, TestParameters testParameters, String session, Router router) {
        Context context2 = context;
        this.context = context2;
        this.contextProvider = InstanceProvider.of(context2);
        // clientModule feeds every ClientDependencyFactory here (variants 20, 19, 18, 17 and 16),
        // so apiClient, paymentApi, authApi, passwordCreateProvider and the wallet API all build
        // from this one provider.
        ValueProvider clientModule = CachedProviders.cached(new SingleDependencyFactory(this.contextProvider, 6));
        this.apiClient = CachedProviders.cached(new ClientDependencyFactory(clientModule, 20));
        this.parametersProvider = InstanceProvider.of(testParameters);
        this.parametersHolder = CachedProviders.cached(new SingleDependencyFactory(this.parametersProvider, 8));
        // passwordFlowHelper is shared by passwordFlowProvider (variant 0) and
        // passwordFinishNavigator (variant 1), both built with authPasswordFinishModule.
        ValueProvider passwordFlowHelper = CachedProviders.cached(new SimpleFactory(3));
        this.passwordFlowProvider = CachedProviders.cached(new PasswordModuleFactory(authPasswordFinishModule, passwordFlowHelper, 0));
        this.paymentApi = CachedProviders.cached(new ClientDependencyFactory(clientModule, 19));
        this.preferencesProvider = CachedProviders.cached(new SingleDependencyFactory(this.contextProvider, 7));
        this.authApi = CachedProviders.cached(new ClientDependencyFactory(clientModule, 18));
        // module is not wrapped in a cache itself; it is wrapped once as databaseProvider and also
        // passed directly to paymentProvider and sessionProvider.
        ParametersModuleFactory module = new ParametersModuleFactory(this.contextProvider, this.parametersProvider);
        this.databaseProvider = CachedProviders.cached(new ParametersModuleFactory(module, 8));
        this.passwordCreateProvider = CachedProviders.cached(new ClientDependencyFactory(authPasswordCreateModule, clientModule, 17));
        // repositoryProvider takes passwordCreateProvider, so it must follow it; databaseProvider
        // and repositoryProvider then both feed useCaseProvider (7) and interactorProvider (6).
        this.repositoryProvider = CachedProviders.cached(new PairDependencyFactory(this.contextProvider, this.passwordCreateProvider, 5));
        this.useCaseProvider = CachedProviders.cached(new CombinedFactory(this.databaseProvider, this.repositoryProvider, 7));
        this.interactorProvider = CachedProviders.cached(new CombinedFactory(this.databaseProvider, this.repositoryProvider, 6));
        // paymentProvider reads useCaseProvider and interactorProvider, so both must be assigned
        // first; a field read before its assignment would pass null into the factory.
        this.paymentProvider = CachedProviders.cached(new ModuleDependencyFactory(authPasswordFinishModule2, module, this.useCaseProvider, this.interactorProvider));
        // sessionProvider takes paymentProvider as input and so has to come after it.
        this.sessionProvider = CachedProviders.cached(new ModuleDependencyFactory(this.paymentProvider, module, this.parametersProvider, 5));
        ValueProvider moduleWalletApi = CachedProviders.cached(new ClientDependencyFactory(clientModule, 16));
        ValueProvider authWallet = CachedProviders.cached(new ParametersModuleFactory(authPasswordCreateModule2, this.contextProvider, this.parametersProvider, 1));
        this.clockProvider = CachedProviders.cached(new SimpleFactory(1));
        InstanceProvider parameters = this.parametersProvider;
        InstanceProvider context3 = this.contextProvider;
        // walletRepository combines the context, wallet API, parameters, authWallet and
        // clockProvider, so clockProvider is assigned just before it; tokenStore in turn takes
        // walletRepository.
        this.walletRepository = CachedProviders.cached(new MultiDependencyFactory(context3, moduleWalletApi, parameters, authWallet, this.clockProvider, 10));
        this.tokenStore = CachedProviders.cached(new PairDependencyFactory(authPasswordCreateModule2, parameters, this.walletRepository));
        // The session string is wrapped so confirmationProvider and authorizationProvider,
        // variants 1 and 0 of SessionModuleFactory with identical inputs, can both take it.
        InstanceProvider sessionId = InstanceProvider.of(session);
        ValueProvider paymentProvider = this.paymentProvider;
        this.confirmationProvider = CachedProviders.cached(new SessionModuleFactory(authPasswordCreateModule2, context3, parameters, sessionId, paymentProvider, 1));
        // confirmationViewModelProvider (2) and statusViewModelProvider (1) use the same inputs,
        // tokenStore, confirmationProvider and clockProvider, and differ only in the variant
        // number.
        this.confirmationViewModelProvider = CachedProviders.cached(new TokenModuleFactory(this.tokenStore, this.confirmationProvider, this.clockProvider, 2));
        this.passwordFinishNavigator = CachedProviders.cached(new PasswordModuleFactory(authPasswordFinishModule, passwordFlowHelper, 1));
        this.ioDispatcher = CachedProviders.cached(new SimpleFactory(4));
        this.mainDispatcher = CachedProviders.cached(new SimpleFactory(2));
        this.analyticsReporter = CachedProviders.cached(new SingleDependencyFactory(context3, 9));
        this.authorizationProvider = CachedProviders.cached(new SessionModuleFactory(authPasswordCreateModule2, context3, parameters, sessionId, paymentProvider, 0));
        // cryptoProvider is variant 0 of the same factory and inputs that built authWallet as
        // variant 1.
        this.cryptoProvider = CachedProviders.cached(new ParametersModuleFactory(authPasswordCreateModule2, context3, parameters, 0));
        this.statusViewModelProvider = CachedProviders.cached(new TokenModuleFactory(this.tokenStore, this.confirmationProvider, this.clockProvider, 1));
        // The router is wrapped as a plain instance provider, not passed through
        // CachedProviders.cached.
        this.routerProvider = InstanceProvider.of(router);
        // reporterProvider is the same provider object as analyticsReporter, not a second cached
        // provider, so both fields give whatever that one provider gives.
        this.reporterProvider = this.analyticsReporter;
    }
}
