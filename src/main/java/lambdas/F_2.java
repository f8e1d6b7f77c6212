/*
 * Implements a one-argument function whose behaviour is picked by an integer id fixed at
 * construction, together with one captured object. The ids cover several jobs: rendering type
 * projections as text, filling serial descriptor builders, answering filter queries and recording
 * values into tables under a lock. Others build reducers, business logic or initial transitions
 * for view models from an effect scope, map screen states to presentation models, or navigate to
 * routes. The caller must pair each id with a captured object and an argument of the types that
 * branch casts to, or invoke ends in ClassCastException.
 */
package lambdas;

import kotlin.jvm.internal.G_2;
import kotlin.jvm.internal.m_2;

import kotlin.NoWhenBranchMatchedException;

import androidx.lifecycle.x0_2;

import analytics.AnalyticsHolder;

import collector.EventSubscriberHolder;

import kotlin.collections.EmptyList;

import containers.RecordTable;

import descriptorfactory.SerialDescriptors;

import descriptors.ClassDescriptor;
import descriptors.SerialDescriptor;
import descriptors.SerialDescriptorBuilder;
import descriptors.SerialKinds;

import filtering.Filter;
import filtering.FilterHolder;

import java.util.List;

import keys.KeyProvider;

import kotlin.Unit;

import logic.BusinessLogic;

import navigation.NavigationScope;

import observers.ObservedScope;
import observers.ObserverRegistry;

import serializers.Analytics;
import serializers.IndexedEnumSerializer;
import serializers.StringSerializer;
import serializers.TripleSerializer;

import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import routing.RouteHost;

import services.ServiceHolder;

import timer.CountDownState;

import tracking.AnalyticsContext;

import app.ui.HostAdapter;

import app.flow.AuthReducer;

import app.serialization.PolymorphicSerializer;

import ru.evtatia.sdk.auth.Config;
import ru.evtatia.sdk.auth.api.model.CountryCallingCode;
import ru.evtatia.sdk.auth.api.model.Failure;
import ru.evtatia.sdk.auth.events.BusinessLogicEventSubscriber;
import ru.evtatia.sdk.auth.qrAuth.navigation.QrAuthRoute;
import ru.evtatia.sdk.auth.router.AuthRoute;

import mvi.StateWithEffects;
import mvi.EffectHandler;
import mvi.EffectScope;
import mvi.ActionEffectRunner;
import mvi.StateEffectRunner;
import mvi.Transition;

import kotlin.jvm.functions.Function1;

/**
 * Runs one of several merged lambda bodies, chosen by {@code a}, on the argument.
 */
public final class F_2 implements Function1 {
    /**
     * Chooses the branch in invoke. Ids 0 to 28 have their own cases, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int a;
    /**
     * The captured object, cast by each branch to its own expected type. Branch 23 treats null as
     * "no captured code", while most other branches dereference it.
     */
    public final Object b;

    /**
     * The captured value comes first and the id second, the reverse of the field order.
     */
    public F_2 (Object capturedValue, int switchId) {
        this.a = switchId;
        this.b = capturedValue;
    }

    /**
     * Returns either a computed value or Unit.INSTANCE, the latter for branches that run only for
     * their effect on the argument or the captured object.
     */
    @Override
    public final Object invoke(Object it) {
        // Every case returns or throws, so nothing runs after the switch.
        switch (a) {
            case 0: {
                G_2 $this$asString = (G_2)b;
                KTypeProjection it1 = (KTypeProjection)it;
                m_2.e(it1, "it");
                // This call dereferences b, so a null captured value throws NullPointerException
                // even though the text is built from the argument alone.
                $this$asString.getClass();
                KVariance it2 = it1.getVariance();
                KType type = it1.getType();
                // A null variance marks the star projection, and "*" is returned before the type
                // is rendered.
                if (it2 == null) return "*";
                // G_2 types render through a(true). Any other type, or a null a(true) result,
                // falls back to String.valueOf, which gives "null" for a null type.
                String asString = type instanceof G_2 ? ((G_2) type).a(true) : null;
                if (asString == null) {
                    asString = String.valueOf(type);
                }
                // Ordinals follow the KVariance order INVARIANT, IN, OUT. For example, a type
                // rendered as "String" gives "String", "in String" or "out String", and any
                // further ordinal throws.
                switch(it2.ordinal()) {
                    case 0: break;
                    case 1: return "in " + asString;
                    case 2: return "out " + asString;
                    default: throw new NoWhenBranchMatchedException();
                }
                return asString;
            }
            case 1: {
                SerialDescriptorBuilder $this$buildSerialDescriptor = (SerialDescriptorBuilder)it;
                m_2.e($this$buildSerialDescriptor, "$this$buildSerialDescriptor");
                // Element order fixes the indices: "type" becomes element 0 and "value" element 1.
                SerialDescriptorBuilder.addElement($this$buildSerialDescriptor, "type", StringSerializer.descriptor);
                // For a base class whose simple name is Shape, this gives
                // "kotlinx.serialization.Polymorphic<Shape>".
                String serialName$iv$iv = "kotlinx.serialization.Polymorphic<" + ((PolymorphicSerializer)b).baseClass.getSimpleName() + '>';
                SerialDescriptorBuilder.addElement($this$buildSerialDescriptor, "value",
                        SerialDescriptors.buildSerialDescriptor(serialName$iv$iv, SerialKinds.kind, new SerialDescriptor[0]));
                // Annotations are set to the empty list, replacing whatever the builder held
                // before.
                $this$buildSerialDescriptor.annotations = EmptyList.INSTANCE;
                return Unit.INSTANCE;
            }
            case 2: {
                Filter function1 = ((FilterHolder)b).filter;
                // A missing filter accepts everything: a null filter yields true for any argument,
                // and otherwise the filter's own answer is returned as is.
                return function1 != null ? function1.apply(it) : true;
            }
            case 3: {
                ClassDescriptor originalDescriptor = (ClassDescriptor)b;
                // Unboxing throws NullPointerException for a null argument. An index outside
                // elementNames or elementDescriptors throws ArrayIndexOutOfBoundsException.
                int i = (Integer)it;
                // Index 0, with name "id" and element serial name "kotlin.Int", yields "id:
                // kotlin.Int".
                return originalDescriptor.elementNames[i] + ": " + originalDescriptor.elementDescriptors[i].getSerialName();
            }
            case 4: {
                ObserverRegistry this$1 = (ObserverRegistry) b;
                // All reads and writes of the current scope happen while holding the registry
                // lock, so two concurrent calls cannot both see a null table and create two.
                synchronized (this$1.lock) {
                    ObservedScope paths = this$1.currentScope;
                    m_2.b(paths);
                    Object type = paths.currentKey;
                    m_2.b(type);
                    int hashCode = paths.currentToken;
                    RecordTable table = paths.table;
                    // The table is created the first time a value is recorded for the current
                    // scope. It is stored both on the scope and in tablesByKey under the current
                    // key, so later calls reuse it for as long as the scope's table field keeps
                    // it.
                    if (table == null) {
                        table = new RecordTable();
                        paths.table = table;
                        paths.tablesByKey.put(type, table);
                    }
                    // The value recorded is the function argument, passed together with the
                    // scope's token, key and table.
                    paths.record(it, hashCode, type, table);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                SerialDescriptorBuilder $this$buildSerialDescriptor3 = (SerialDescriptorBuilder)it;
                m_2.e($this$buildSerialDescriptor3, "$this$buildSerialDescriptor");
                List annotations = ((Analytics)b).annotations;
                m_2.e(annotations, "<set-?>");
                // The builder is given the same list reference that the Analytics object holds,
                // not a new list.
                $this$buildSerialDescriptor3.annotations = annotations;
                return Unit.INSTANCE;
            }
            case 6: {
                IndexedEnumSerializer originalDescriptor1 = (IndexedEnumSerializer)b;
                int index = (Integer)it;
                // Gives the same text shape as branch 3, but takes the element descriptor from
                // getElementDescriptor(index). For example, index 1 named "b" yields "b: "
                // followed by that descriptor's serial name.
                return originalDescriptor1.elementNames[index] + ": " + originalDescriptor1.getElementDescriptor(index).getSerialName();
            }
            case 7: {
                TripleSerializer $this$buildClassSerialDescriptor = (TripleSerializer)b;
                SerialDescriptorBuilder it3 = (SerialDescriptorBuilder)it;
                m_2.e(it3, "$this$buildClassSerialDescriptor");
                // Adding first, second and third in this order fixes their element indices at 0, 1
                // and 2, each using the descriptor of the matching serializer.
                SerialDescriptorBuilder.addElement(it3, "first", $this$buildClassSerialDescriptor.firstSerializer.getDescriptor());
                SerialDescriptorBuilder.addElement(it3, "second", $this$buildClassSerialDescriptor.secondSerializer.getDescriptor());
                SerialDescriptorBuilder.addElement(it3, "third", $this$buildClassSerialDescriptor.thirdSerializer.getDescriptor());
                return Unit.INSTANCE;
            }
            case 8: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$12 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel = (EffectScope)it;
                m_2.e($this$RuntimeViewModel, "$this$RuntimeViewModel");
                // Each view model branch takes the state runner, action runner and effect handler
                // from the scope. It hands them, in that order, to the object it builds, ahead of
                // the values cast from the factory's dependency and extra fields.
                StateEffectRunner stateRunner = $this$RuntimeViewModel.stateRunner;
                ActionEffectRunner actionRunner = $this$RuntimeViewModel.actionRunner;
                EffectHandler effectHandler = $this$RuntimeViewModel.effectHandler;
                // Here dependency must hold a HostAdapter and extra an AcceptTermsAnalytics; any
                // other types throw ClassCastException when this branch runs.
                HostAdapter host = (HostAdapter)this$12.dependency;
                ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics acceptTermsAnalytics = (ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics)this$12.extra;
                // The trailing 3 is passed through unchanged. The other AuthReducer branches pass
                // 4, 5, 6, 8, 9, 10, 11 and 12, while branch 14 passes none.
                return new AuthReducer(stateRunner, actionRunner, effectHandler, host, acceptTermsAnalytics, 3);
            }
            case 9: {
                ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory this$10 = (ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory)b;
                EffectScope $this$RuntimeViewModel0 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel0, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner0 = $this$RuntimeViewModel0.stateRunner;
                ActionEffectRunner actionRunner0 = $this$RuntimeViewModel0.actionRunner;
                EffectHandler effectHandler0 = $this$RuntimeViewModel0.effectHandler;
                // Only dependency is read and extra is ignored; BusinessLogic gets the constant 1
                // as its last argument.
                ru.evtatia.sdk.auth.auxToken.impl.AuxTokenInteractor auxTokenInteractor = (ru.evtatia.sdk.auth.auxToken.impl.AuxTokenInteractor)this$10.dependency;
                return new BusinessLogic(stateRunner0, actionRunner0, effectHandler0, auxTokenInteractor, 1);
            }
            case 10: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$13 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel1 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel1, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner1 = $this$RuntimeViewModel1.stateRunner;
                ActionEffectRunner actionRunner1 = $this$RuntimeViewModel1.actionRunner;
                EffectHandler effectHandler1 = $this$RuntimeViewModel1.effectHandler;
                ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl host1 = (ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl)this$13.dependency;
                ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsLoggerHolder analyticsLoggerHolder = (ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsLoggerHolder)this$13.extra;
                // Uses the same dependency and extra types as branch 24, differing only in the
                // trailing constant 4.
                return new AuthReducer(stateRunner1, actionRunner1, effectHandler1, host1, analyticsLoggerHolder, 4);
            }
            case 11: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$14 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel2 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel2, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner2 = $this$RuntimeViewModel2.stateRunner;
                ActionEffectRunner actionRunner2 = $this$RuntimeViewModel2.actionRunner;
                EffectHandler effectHandler2 = $this$RuntimeViewModel2.effectHandler;
                ServiceHolder host2 = (ServiceHolder)this$14.dependency;
                // Here the AnalyticsHolder comes from extra, whereas branch 16 reads it from
                // dependency.
                AnalyticsHolder analyticsHolder = (AnalyticsHolder)this$14.extra;
                return new AuthReducer(stateRunner2, actionRunner2, effectHandler2, host2, analyticsHolder, 5);
            }
            case 12: {
                ru.evtatia.sdk.auth.finishing.failure.impl.b_2 this$15 = (ru.evtatia.sdk.auth.finishing.failure.impl.b_2)b;
                EffectScope $this$RuntimeViewModel3 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel3, "$this$RuntimeViewModel");
                // No runners are read in this branch; the initial state is built only from the
                // factory's openResult flag.
                boolean openResult = this$15.openResult;
                ru.evtatia.sdk.auth.finishing.failure.k_2 state = new ru.evtatia.sdk.auth.finishing.failure.k_2(openResult);
                StateWithEffects accumulator = new StateWithEffects(state);
                // The effect receives the scope, the accumulator and the constant 5. State and
                // effects are read back only after H returns, so whatever H leaves in the
                // accumulator is what goes into the Transition.
                android.support.v4.media.session.a_2.H(accumulator,
                        new ru.evtatia.sdk.auth.acceptTerms.impl.ViewModelEffect($this$RuntimeViewModel3, accumulator, null, 5));
                Object resultState = accumulator.state;
                List effects = accumulator.effects;
                // Transition takes the effects first and the state second.
                return new Transition(effects, resultState);
            }
            case 13: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$16 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel4 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel4, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner3 = $this$RuntimeViewModel4.stateRunner;
                ActionEffectRunner actionRunner3 = $this$RuntimeViewModel4.actionRunner;
                EffectHandler effectHandler3 = $this$RuntimeViewModel4.effectHandler;
                // Follows the branch 8 pattern, with dependency cast to i_2 and extra to
                // AcceptTermsAnalytics, and passes 6.
                ru.evtatia.sdk.auth.finishing.success.impl.i_2 successInteractor = (ru.evtatia.sdk.auth.finishing.success.impl.i_2)this$16.dependency;
                ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics analytics = (ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics)this$16.extra;
                return new AuthReducer(stateRunner3, actionRunner3, effectHandler3, successInteractor, analytics, 6);
            }
            case 14: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$17 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel5 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel5, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner4 = $this$RuntimeViewModel5.stateRunner;
                ActionEffectRunner actionRunner4 = $this$RuntimeViewModel5.actionRunner;
                EffectHandler effectHandler4 = $this$RuntimeViewModel5.effectHandler;
                ru.evtatia.sdk.auth.loading.impl.LoadingDependency rebindHostNode = (ru.evtatia.sdk.auth.loading.impl.LoadingDependency)this$17.dependency;
                Config config = (Config)this$17.extra;
                // Unlike the other AuthReducer branches, this constructor call takes no trailing
                // int and receives a Config from extra.
                return new AuthReducer(stateRunner4, actionRunner4, effectHandler4, rebindHostNode, config);
            }
            case 15: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$18 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel6 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel6, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner5 = $this$RuntimeViewModel6.stateRunner;
                ActionEffectRunner actionRunner5 = $this$RuntimeViewModel6.actionRunner;
                EffectHandler effectHandler5 = $this$RuntimeViewModel6.effectHandler;
                CountDownState timer = (CountDownState)this$18.dependency;
                x0_2 lifecycle = (x0_2)this$18.extra;
                // BusinessLogic here takes a CountDownState from dependency and an x0_2 from
                // extra, with no trailing int.
                return new BusinessLogic(stateRunner5, actionRunner5, effectHandler5, timer, lifecycle);
            }
            case 16: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$19 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel8 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel8, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner8 = $this$RuntimeViewModel8.stateRunner;
                ActionEffectRunner actionRunner8 = $this$RuntimeViewModel8.actionRunner;
                EffectHandler effectHandler8 = $this$RuntimeViewModel8.effectHandler;
                // The dependency holds an AnalyticsHolder here, unlike branch 11, where the
                // AnalyticsHolder is read from extra.
                AnalyticsHolder analyticsHolder1 = (AnalyticsHolder)this$19.dependency;
                ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsLoggerHolder analyticsLoggerHolder1 = (ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsLoggerHolder)this$19.extra;
                return new AuthReducer(stateRunner8, actionRunner8, effectHandler8, analyticsHolder1, analyticsLoggerHolder1, 8);
            }
            case 17: {
                // This branch reads the factory's interactor and processType fields directly, not
                // dependency and extra, and builds a d_2 instead of a reducer.
                ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory stateRunner6 = (ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundViewModelFactory)b;
                EffectScope $this$RuntimeViewModel7 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel7, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner7 = $this$RuntimeViewModel7.stateRunner;
                ActionEffectRunner actionRunner6 = $this$RuntimeViewModel7.actionRunner;
                EffectHandler effectHandler6 = $this$RuntimeViewModel7.effectHandler;
                ru.evtatia.sdk.auth.oauth.notFound.impl.OauthNotFoundInteractor notFoundInteractor = stateRunner6.interactor;
                Config.ProcessType type2 = stateRunner6.processType;
                return new ru.evtatia.sdk.auth.oauth.notFound.impl.d_2(stateRunner7, actionRunner6, effectHandler6, notFoundInteractor, type2);
            }
            case 18: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$110 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel9 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel9, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner9 = $this$RuntimeViewModel9.stateRunner;
                ActionEffectRunner actionRunner9 = $this$RuntimeViewModel9.actionRunner;
                EffectHandler effectHandler9 = $this$RuntimeViewModel9.effectHandler;
                ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl jwk = (ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl)this$110.dependency;
                AnalyticsContext analyticsContext = (AnalyticsContext)this$110.extra;
                // Shares its dependency type with branches 10, 21 and 24 but takes an
                // AnalyticsContext as extra and passes 9.
                return new AuthReducer(stateRunner9, actionRunner9, effectHandler9, jwk, analyticsContext, 9);
            }
            case 19: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$111 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel10 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel10, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner10 = $this$RuntimeViewModel10.stateRunner;
                ActionEffectRunner actionRunner10 = $this$RuntimeViewModel10.actionRunner;
                EffectHandler effectHandler10 = $this$RuntimeViewModel10.effectHandler;
                RouteHost host3 = (RouteHost)this$111.dependency;
                // extra must hold PasswordEnterAnalytics here. The default branch reads the same
                // type from extra but takes a KeyProvider from dependency rather than a RouteHost.
                ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics l = (ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics)this$111.extra;
                return new AuthReducer(stateRunner10, actionRunner10, effectHandler10, host3, l, 10);
            }
            case 20: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$112 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel11 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel11, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner11 = $this$RuntimeViewModel11.stateRunner;
                ActionEffectRunner actionRunner11 = $this$RuntimeViewModel11.actionRunner;
                EffectHandler effectHandler11 = $this$RuntimeViewModel11.effectHandler;
                // c is wrapped first, in EventSubscriberHolder and then the finish logic. b is passed
                // last, the reverse of the usual b-then-c order.
                EventSubscriberHolder class2faApiHolder = new EventSubscriberHolder((BusinessLogicEventSubscriber)this$112.extra);
                ru.evtatia.sdk.auth.password.finish.impl.b_2 finishLogic = new ru.evtatia.sdk.auth.password.finish.impl.b_2(class2faApiHolder);
                ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics analytics1 = (ru.evtatia.sdk.auth.acceptTerms.impl.AcceptTermsAnalytics)this$112.dependency;
                // BusinessLogic receives the wrapped finish logic ahead of the analytics, with no
                // trailing int.
                return new BusinessLogic(stateRunner11, actionRunner11, effectHandler11, finishLogic, analytics1);
            }
            case 21: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$113 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel11 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel11, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner11 = $this$RuntimeViewModel11.stateRunner;
                ActionEffectRunner actionRunner11 = $this$RuntimeViewModel11.actionRunner;
                EffectHandler effectHandler11 = $this$RuntimeViewModel11.effectHandler;
                ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl jwk9 = (ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl)this$113.dependency;
                // The HostAdapter comes from extra here, while branch 8 reads it from dependency.
                HostAdapter contentView = (HostAdapter)this$113.extra;
                return new AuthReducer(stateRunner11, actionRunner11, effectHandler11, jwk9, contentView, 11);
            }
            case 22: {
                ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory this$114 = (ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory)b;
                EffectScope $this$RuntimeViewModel12 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel12, "$this$RuntimeViewModel");
                // Any List passes this cast, since its element types are not checked at this
                // point.
                List countries = (List)this$114.dependency;
                ru.evtatia.sdk.auth.phone.countries.c_2 countriesState = new ru.evtatia.sdk.auth.phone.countries.c_2(countries);
                StateWithEffects accumulator = new StateWithEffects(countriesState);
                // Mirrors branch 12, but starts from the countries state and passes the constant
                // 17 to the effect.
                android.support.v4.media.session.a_2.H(accumulator,
                        new ru.evtatia.sdk.auth.acceptTerms.impl.ViewModelEffect($this$RuntimeViewModel12, accumulator, null, 17));
                Object resultState = accumulator.state;
                List effects = accumulator.effects;
                return new Transition(effects, resultState);
            }
            case 23: {
                ru.evtatia.sdk.auth.phone.countries.c_2 $this$handleState = (ru.evtatia.sdk.auth.phone.countries.c_2)it;
                m_2.e($this$handleState, "it");
                List countries = $this$handleState.countries;
                CountryCallingCode origin = (CountryCallingCode)b;
                // A captured code wins. With none, the result falls back to the first of the list,
                // or null for an empty list.
                CountryCallingCode currentCountryCallingCode = origin == null ? (CountryCallingCode) kotlin.collections.CollectionsKt.firstOrNull(countries) : origin;
                // The presentation model gets the same list the state held, together with the
                // chosen code.
                return new ru.evtatia.sdk.auth.phone.countries.presentation.b_2(countries, currentCountryCallingCode);
            }
            case 24: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$115 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel12 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel12, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner12 = $this$RuntimeViewModel12.stateRunner;
                ActionEffectRunner actionRunner12 = $this$RuntimeViewModel12.actionRunner;
                EffectHandler effectHandler12 = $this$RuntimeViewModel12.effectHandler;
                ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl jwk2 = (ru.evtatia.sdk.auth.email.confirm.impl.EmailConfirmInteractorImpl)this$115.dependency;
                ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsLoggerHolder analyticsLoggerHolder3 = (ru.evtatia.sdk.auth.email.confirm.impl.AnalyticsLoggerHolder)this$115.extra;
                // Same dependency and extra types as branch 10, with the trailing constant 12.
                return new AuthReducer(stateRunner12, actionRunner12, effectHandler12, jwk2, analyticsLoggerHolder3, 12);
            }
            case 25: {
                QrAuthRoute.AuthFailure this$116 = (QrAuthRoute.AuthFailure)b;
                ru.evtatia.sdk.auth.qrAuth.failure.QrFailureState it4 = (ru.evtatia.sdk.auth.qrAuth.failure.QrFailureState)it;
                m_2.e(it4, "it");
                // The state argument is only checked and its content is not used. The result
                // depends solely on the failure held by the captured route.
                Failure failure = this$116.getFailure();
                return new ru.evtatia.sdk.auth.qrAuth.failure.presentation.b_2(failure);
            }
            case 26: {
                ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory this$117 = (ru.evtatia.sdk.auth.auxToken.impl.AuxTokenViewModelFactory)b;
                EffectScope $this$RuntimeViewModel13 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel13, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner13 = $this$RuntimeViewModel13.stateRunner;
                ActionEffectRunner actionRunner13 = $this$RuntimeViewModel13.actionRunner;
                EffectHandler effectHandler13 = $this$RuntimeViewModel13.effectHandler;
                AnalyticsHolder analyticsHolder2 = (AnalyticsHolder)this$117.dependency;
                // As in branch 9, only dependency is read; BusinessLogic gets the constant 4 as
                // its last argument.
                return new BusinessLogic(stateRunner13, actionRunner13, effectHandler13, analyticsHolder2, 4);
            }
            case 27: {
                AuthRoute.PassportProfile this$118 = (AuthRoute.PassportProfile)b;
                NavigationScope $this$navigate = (NavigationScope)it;
                m_2.e($this$navigate, "$this$navigate");
                // Navigation happens only while the route reports that it is not on the back
                // stack. Once isAddedToBackStack returns true, the call does nothing but return
                // Unit.
                if (!this$118.isAddedToBackStack())
                    $this$navigate.navigateTo(this$118, new ru.evtatia.sdk.auth.qrAuth.success.impl.QrSuccessLambda(3));
                return Unit.INSTANCE;
            }
            case 28: {
                AuthRoute.Nickname this$119 = (AuthRoute.Nickname)b;
                NavigationScope $this$navigate2 = (NavigationScope)it;
                m_2.e($this$navigate2, "$this$navigate");
                // Unlike branch 27, there is no back stack check, so every call navigates, and it
                // uses QrSuccessLambda(4) rather than 3.
                $this$navigate2.navigateTo(this$119, new ru.evtatia.sdk.auth.qrAuth.success.impl.QrSuccessLambda(4));
                return Unit.INSTANCE;
            }
            // Any id above 28 or below 0 lands here, so a new branch needs its own case label or
            // its calls will run this code.
            default: {
                ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory this$120 = (ru.evtatia.sdk.auth.acceptTerms.impl.AuthViewModelFactory)b;
                EffectScope $this$RuntimeViewModel13 = (EffectScope)it;
                m_2.e($this$RuntimeViewModel13, "$this$RuntimeViewModel");
                StateEffectRunner stateRunner13 = $this$RuntimeViewModel13.stateRunner;
                ActionEffectRunner actionRunner13 = $this$RuntimeViewModel13.actionRunner;
                EffectHandler effectHandler13 = $this$RuntimeViewModel13.effectHandler;
                KeyProvider jwk3 = (KeyProvider)this$120.dependency;
                ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics l1 = (ru.evtatia.sdk.auth.password.enter.impl.PasswordEnterAnalytics)this$120.extra;
                // BusinessLogic gets a KeyProvider and a PasswordEnterAnalytics, with no trailing
                // int.
                return new BusinessLogic(stateRunner13, actionRunner13, effectHandler13, jwk3, l1);
            }
        }
    }
}
