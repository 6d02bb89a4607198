/*
 * Implements a one-argument Kotlin function whose behaviour is fixed by an integer kind chosen at
 * construction. Kinds 0 and 4 turn a two-number list into an offset or size value. Kinds 1 to 3
 * and 5 to 8 check the argument's type and return a constant. Kinds 9 and 10 act on a
 * ModuleBuilder. Every other kind fills a RegistrationStore with Definition objects that share one
 * scope qualifier and one empty-list holder: those marked 1 are wrapped in SingleBinding, and
 * those marked 2 in FactoryBinding, except the last one of each module, which goes to
 * ScopeRegistry.registerWrapper after all the others are registered.
 */
package unnamed;

import com.belneza.kompas.official.MainActivity;
import com.belneza.kompas.official.database.InteractionDatabase;
import com.belneza.kompas.official.database.NotificationDatabase;
import com.belneza.kompas.official.database.SearchHistoryDatabase;
import com.belneza.kompas.official.detail.DetailViewModel;
import com.belneza.kompas.official.detail.data.DetailCommentListDataSource;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListViewModel;
import com.belneza.kompas.official.events.detailorder.DetailOrderViewModel;
import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource;
import com.belneza.kompas.official.events.eventdetail.EventDetailViewModel;
import com.belneza.kompas.official.events.eventdetail.data.EventDetailDataSource;
import com.belneza.kompas.official.events.eventticket.EventTicketViewModel;
import com.belneza.kompas.official.events.eventticket.data.EventTicketDataSource;
import com.belneza.kompas.official.events.index.EventViewModel;
import com.belneza.kompas.official.events.index.data.EventDataSource;
import com.belneza.kompas.official.events.myticket.MyTicketViewModel;
import com.belneza.kompas.official.events.myticket.data.MyTicketDataSource;
import com.belneza.kompas.official.index.data.IndexDataSource;
import com.belneza.kompas.official.menu.MenuViewModel;
import com.belneza.kompas.official.menu.data.MenuDataSource;
import com.belneza.kompas.official.menu.pages.article.ArticleListViewModel;
import com.belneza.kompas.official.menu.pages.kolom.KolomListViewModel;
import com.belneza.kompas.official.menu.pages.kolom.data.KolomListDataSource;
import com.belneza.kompas.official.menu.pages.play.PlayViewModel;
import com.belneza.kompas.official.menu.pages.play.data.PlayDataSource;
import com.belneza.kompas.official.search.SearchViewModel;
import com.belneza.kompas.official.search.data.SearchDataSource;
import com.belneza.kompas.official.trending.TrendingViewModel;
import com.belneza.kompas.official.trending.data.TrendingDataSource;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 whose behaviour is selected by {@code kind}: pair builders, no-op
 * callbacks and the registration of dependency module definitions.
 */
public final class KoinModuleLoader implements Function1 {
    /**
     * Set only by the constructors and never reassigned, so a given instance performs the same
     * branch on every call; values outside 0 to 28, negative ones included, fall to the default
     * branch of invoke.
     */
    public final int kind;

    /**
     * Creates the no-op payload callback (kind 5); the arguments are ignored.
     * @param kind ignored
     * @param unused ignored
     */
    public KoinModuleLoader(int kind, ModuleConfig unused) { this.kind = 5; }

    /**
     * Stores the kind as given without a range check, so an unexpected value is not rejected here
     * but silently selects the default registration branch on every invoke.
     */
    public KoinModuleLoader(int kind) {
        this.kind = kind;
    }

    /**
     * Function1 is used raw, so the argument arrives as Object and each branch casts it itself; a
     * wrong type throws ClassCastException, and branches that unbox or call a method on the
     * argument also throw NullPointerException for null.
     */
    @Override
    public final Object invoke(Object p) {
        // Each case either returns directly or ends in a block that returns, so no case falls
        // through into the next.
        switch (kind) {
            // Decodes a list whose first two elements are Numbers; elements past index 1 are
            // ignored, and a shorter list throws IndexOutOfBoundsException.
            case 0: {
                List<?> list = (List<?>) p;
                // intValue truncates toward zero, so a list [3.9, -2] yields IntOffsetValue(3,
                // -2).
                int x = ((Number) list.get(0)).intValue();
                int y = ((Number) list.get(1)).intValue();
                return new IntOffsetValue(x, y);
            }
            // The unboxing only enforces a non-null Integer; whatever the value, 0 or 42, the same
            // shared EmptyListHolder instance is returned.
            case 1: {
                ((Integer) p).intValue();
                return EmptyListHolder.INSTANCE;
            }
            // The Integer's value is not used; getClass only makes a null argument throw
            // NullPointerException.
            case 2: {
                ((Integer) p).getClass();
                SourceFlag flag = FlagSource.flag;
                // The result is always -1, autoboxed to an Integer because invoke returns Object.
                return -1;
            }
            // Only a cast: null passes through it, anything other than a PlacementScope throws
            // ClassCastException, and Unit is the only result.
            case 3: {
                PlacementScope scope = (PlacementScope) p;
                return Unit.INSTANCE;
            }
            // Same decoding and preconditions as kind 0 but producing IntSizeValue; the first
            // element becomes the first constructor argument, so [1080, 1920] gives
            // IntSizeValue(1080, 1920).
            case 4: {
                List<?> list = (List<?>) p;
                int x = ((Number) list.get(0)).intValue();
                int y = ((Number) list.get(1)).intValue();
                return new IntSizeValue(x, y);
            }
            // This is the branch that instances from the two-argument constructor always take,
            // since that constructor forces kind 5 whatever is passed; they accept a Payload or
            // null and return Unit.
            case 5: {
                Payload payload = (Payload) p;
                return Unit.INSTANCE;
            }
            // Unboxing rejects null with NullPointerException; true and false both return Unit.
            case 6:
                ((Boolean) p).booleanValue();
                return Unit.INSTANCE;
            // Accepts any OneShotBoolean, including null, and returns Unit without touching it.
            case 7: {
                OneShotBoolean state = (OneShotBoolean) p;
                int stability = MainActivity.stability;
                return Unit.INSTANCE;
            }
            // Unlike the other callbacks this one returns Boolean.TRUE rather than Unit, for any
            // SheetState including null.
            case 8: {
                SheetState sheetState = (SheetState) p;
                int stability = StabilityMarker.stability;
                return Boolean.TRUE;
            }
            // Hands the builder to ModuleHelper.bindModule, discards whatever that call returns,
            // and reports Unit.
            case 9:
                ModuleHelper.bindModule((ModuleBuilder) p);
                return Unit.INSTANCE;
            // Adds one entry under ModuleKeys.defaultKey whose value is Unit, then returns that
            // same Unit instance.
            case 10:
                ModuleBuilder builder = (ModuleBuilder) p;
                Unit value = Unit.INSTANCE;
                ModuleKey key = ModuleKeys.defaultKey;
                ModuleEntry[] entries = ModuleHelper.modules;
                builder.add(key, value);
                return value;
            // All registration branches share this shape: the scope qualifier and the empty-list
            // holder are read once and reused for every definition in the branch, so every
            // definition of a module carries the same pair.
            case 11: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                // The fourth argument is 1 for every definition wrapped in SingleBinding and 2 for
                // every one wrapped in FactoryBinding or passed to registerWrapper, in every
                // branch of this switch; keep the marker and the wrapper in step when moving a
                // type between them.
                Definition<IndexDataSource> d1 = new Definition<>(s,
                        ClassReferenceFactory.of(IndexDataSource.class),
                        new SourceDefinitionFactory(16), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<IndexRemoteSource> d2 = new Definition<>(s,
                        ClassReferenceFactory.of(IndexRemoteSource.class),
                        new SourceDefinitionFactory(17), 1, eq);
                r.register(new SingleBinding<>(d2));
                // ConfigStore is also defined in case 17, there through
                // ArticleDefinitionFactory(27), so a change to how it is built may need to be made
                // in both places.
                Definition<ConfigStore> d3 = new Definition<>(s,
                        ClassReferenceFactory.of(ConfigStore.class),
                        new SourceDefinitionFactory(18), 1, eq);
                r.register(new SingleBinding<>(d3));
                Definition<IndexViewModel> d4 = new Definition<>(s,
                        ClassReferenceFactory.of(IndexViewModel.class),
                        new SourceDefinitionFactory(19), 2, eq);
                // registerWrapper receives the bare definition plus the store rather than a
                // prepared binding, and in each registration branch it is the last call, made
                // after every single and factory binding of that module is registered.
                ScopeRegistry.registerWrapper(d4, r);
                return Unit.INSTANCE;
            }
            // Three definitions: NotificationDatabase and ProgressRepository are registered as
            // singles, then NotificationCenterViewModel goes to registerWrapper;
            // SourceDefinitionFactory numbers 5 to 7 follow registration order.
            case 12: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<NotificationDatabase> dNotif = new Definition<>(s, ClassReferenceFactory.of(NotificationDatabase.class), new SourceDefinitionFactory(5), 1, eq);
                r.register(new SingleBinding<>(dNotif));
                Definition<ProgressRepository> dPR = new Definition<>(s, ClassReferenceFactory.of(ProgressRepository.class), new SourceDefinitionFactory(6), 1, eq);
                r.register(new SingleBinding<>(dPR));
                Definition<NotificationCenterViewModel> dNC = new Definition<>(s, ClassReferenceFactory.of(NotificationCenterViewModel.class), new SourceDefinitionFactory(7), 2, eq);
                ScopeRegistry.registerWrapper(dNC, r);
                return Unit.INSTANCE;
            }
            // Uses ScreenDefinitionFactory rather than SourceDefinitionFactory, with 7 for the
            // single ThemeDataSource and 8 for ThemeViewModel, which is handed to registerWrapper.
            case 13: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<ThemeDataSource> dTDS = new Definition<>(s, ClassReferenceFactory.of(ThemeDataSource.class), new ScreenDefinitionFactory(7), 1, eq);
                r.register(new SingleBinding<>(dTDS));
                Definition<ThemeViewModel> dTVM = new Definition<>(s, ClassReferenceFactory.of(ThemeViewModel.class), new ScreenDefinitionFactory(8), 2, eq);
                ScopeRegistry.registerWrapper(dTVM, r);
                return Unit.INSTANCE;
            }
            // The 2-marked type here is ReaderStateHolder, which goes to registerWrapper, while
            // ReaderDataSource is a single; SourceDefinitionFactory takes 2 and 3.
            case 14: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<ReaderDataSource> dRDS = new Definition<>(s, ClassReferenceFactory.of(ReaderDataSource.class), new SourceDefinitionFactory(2), 1, eq);
                r.register(new SingleBinding<>(dRDS));
                Definition<ReaderStateHolder> dRSH = new Definition<>(s, ClassReferenceFactory.of(ReaderStateHolder.class), new SourceDefinitionFactory(3), 2, eq);
                ScopeRegistry.registerWrapper(dRSH, r);
                return Unit.INSTANCE;
            }
            // SourceDefinitionFactory 0 builds the single TrendingDataSource and 1 the
            // TrendingViewModel given to registerWrapper.
            case 15: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<TrendingDataSource> d1 = new Definition<>(s, ClassReferenceFactory.of(TrendingDataSource.class), new SourceDefinitionFactory(0), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<TrendingViewModel> d2 = new Definition<>(s, ClassReferenceFactory.of(TrendingViewModel.class), new SourceDefinitionFactory(1), 2, eq);
                ScopeRegistry.registerWrapper(d2, r);
                return Unit.INSTANCE;
            }
            // Seven definitions: three data sources as singles, three view models as factory
            // bindings, then PlayViewModel through registerWrapper; the ScreenDefinitionFactory
            // numbers run 9 to 15 in exactly that order.
            case 16: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<MenuDataSource> d1 = new Definition<>(s, ClassReferenceFactory.of(MenuDataSource.class), new ScreenDefinitionFactory(9), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<KolomListDataSource> d2 = new Definition<>(s, ClassReferenceFactory.of(KolomListDataSource.class), new ScreenDefinitionFactory(10), 1, eq);
                r.register(new SingleBinding<>(d2));
                Definition<PlayDataSource> d3 = new Definition<>(s, ClassReferenceFactory.of(PlayDataSource.class), new ScreenDefinitionFactory(11), 1, eq);
                r.register(new SingleBinding<>(d3));
                Definition<MenuViewModel> d4 = new Definition<>(s, ClassReferenceFactory.of(MenuViewModel.class), new ScreenDefinitionFactory(12), 2, eq);
                r.register(new FactoryBinding<>(d4));
                Definition<ArticleListViewModel> d5 = new Definition<>(s, ClassReferenceFactory.of(ArticleListViewModel.class), new ScreenDefinitionFactory(13), 2, eq);
                r.register(new FactoryBinding<>(d5));
                Definition<KolomListViewModel> d6 = new Definition<>(s, ClassReferenceFactory.of(KolomListViewModel.class), new ScreenDefinitionFactory(14), 2, eq);
                r.register(new FactoryBinding<>(d6));
                Definition<PlayViewModel> d7 = new Definition<>(s, ClassReferenceFactory.of(PlayViewModel.class), new ScreenDefinitionFactory(15), 2, eq);
                ScopeRegistry.registerWrapper(d7, r);
                return Unit.INSTANCE;
            }
            // Mixes three factory classes: SourceDefinitionFactory 25 and 26,
            // ArticleDefinitionFactory 25 to 29, and ScreenDefinitionFactory 0, so the number 25
            // appears twice and only the class plus number pair tells the two builders apart.
            case 17: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<ArticleDataSource> d1 = new Definition<>(s, ClassReferenceFactory.of(ArticleDataSource.class), new SourceDefinitionFactory(25), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<ArticleRepository> d2 = new Definition<>(s, ClassReferenceFactory.of(ArticleRepository.class), new SourceDefinitionFactory(26), 1, eq);
                r.register(new SingleBinding<>(d2));
                Definition<ArticleCache> d3 = new Definition<>(s, ClassReferenceFactory.of(ArticleCache.class), new ArticleDefinitionFactory(25), 1, eq);
                r.register(new SingleBinding<>(d3));
                // Five definitions marked 1 are registered as singles before the two factory
                // bindings, and ArticleListModule is handed to registerWrapper last.
                Definition<LifecycleOwnerDefault> d4 = new Definition<>(s, ClassReferenceFactory.of(LifecycleOwnerDefault.class), new ArticleDefinitionFactory(26), 1, eq);
                r.register(new SingleBinding<>(d4));
                Definition<ConfigStore> d5 = new Definition<>(s, ClassReferenceFactory.of(ConfigStore.class), new ArticleDefinitionFactory(27), 1, eq);
                r.register(new SingleBinding<>(d5));
                Definition<PagedSearchModel> d6 = new Definition<>(s, ClassReferenceFactory.of(PagedSearchModel.class), new ArticleDefinitionFactory(28), 2, eq);
                r.register(new FactoryBinding<>(d6));
                Definition<ArticlePager> d7 = new Definition<>(s, ClassReferenceFactory.of(ArticlePager.class), new ArticleDefinitionFactory(29), 2, eq);
                r.register(new FactoryBinding<>(d7));
                Definition<ArticleListModule> d8 = new Definition<>(s, ClassReferenceFactory.of(ArticleListModule.class), new ScreenDefinitionFactory(0), 2, eq);
                ScopeRegistry.registerWrapper(d8, r);
                return Unit.INSTANCE;
            }
            // SourceDefinitionFactory 20 to 24 in order: the two repositories as singles,
            // AudioDetailViewModel and PodcastViewModel as factory bindings, then
            // PlaybackViewModel through registerWrapper.
            case 18: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<VideoRepository> d1 = new Definition<>(s, ClassReferenceFactory.of(VideoRepository.class), new SourceDefinitionFactory(20), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<PodcastRepository> d2 = new Definition<>(s, ClassReferenceFactory.of(PodcastRepository.class), new SourceDefinitionFactory(21), 1, eq);
                r.register(new SingleBinding<>(d2));
                Definition<AudioDetailViewModel> d3 = new Definition<>(s, ClassReferenceFactory.of(AudioDetailViewModel.class), new SourceDefinitionFactory(22), 2, eq);
                r.register(new FactoryBinding<>(d3));
                Definition<PodcastViewModel> d4 = new Definition<>(s, ClassReferenceFactory.of(PodcastViewModel.class), new SourceDefinitionFactory(23), 2, eq);
                r.register(new FactoryBinding<>(d4));
                Definition<PlaybackViewModel> d5 = new Definition<>(s, ClassReferenceFactory.of(PlaybackViewModel.class), new SourceDefinitionFactory(24), 2, eq);
                ScopeRegistry.registerWrapper(d5, r);
                return Unit.INSTANCE;
            }
            // The smallest module shape: one single, CampaignDataSource from
            // ContentDefinitionFactory(28), then CampaignViewModel from 29 through
            // registerWrapper.
            case 19: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<CampaignDataSource> d1 = new Definition<>(s, ClassReferenceFactory.of(CampaignDataSource.class), new ContentDefinitionFactory(28), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<CampaignViewModel> d2 = new Definition<>(s, ClassReferenceFactory.of(CampaignViewModel.class), new ContentDefinitionFactory(29), 2, eq);
                ScopeRegistry.registerWrapper(d2, r);
                return Unit.INSTANCE;
            }
            // Ten definitions in two runs: five data sources as singles with
            // ContentDefinitionFactory 8 to 12, then their view models with 13 to 17 in the same
            // order, the first four as factory bindings and MyTicketViewModel through
            // registerWrapper.
            case 20: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<EventDataSource> dED = new Definition<>(s, ClassReferenceFactory.of(EventDataSource.class), new ContentDefinitionFactory(8), 1, eq);
                r.register(new SingleBinding<>(dED));
                Definition<EventDetailDataSource> dEDD = new Definition<>(s, ClassReferenceFactory.of(EventDetailDataSource.class), new ContentDefinitionFactory(9), 1, eq);
                r.register(new SingleBinding<>(dEDD));
                Definition<EventTicketDataSource> dETD = new Definition<>(s, ClassReferenceFactory.of(EventTicketDataSource.class), new ContentDefinitionFactory(10), 1, eq);
                r.register(new SingleBinding<>(dETD));
                Definition<DetailOrderDataSource> dDOD = new Definition<>(s, ClassReferenceFactory.of(DetailOrderDataSource.class), new ContentDefinitionFactory(11), 1, eq);
                r.register(new SingleBinding<>(dDOD));
                Definition<MyTicketDataSource> dMTD = new Definition<>(s, ClassReferenceFactory.of(MyTicketDataSource.class), new ContentDefinitionFactory(12), 1, eq);
                r.register(new SingleBinding<>(dMTD));
                Definition<EventViewModel> dEVM = new Definition<>(s, ClassReferenceFactory.of(EventViewModel.class), new ContentDefinitionFactory(13), 2, eq);
                r.register(new FactoryBinding<>(dEVM));
                Definition<EventDetailViewModel> dEDVM = new Definition<>(s, ClassReferenceFactory.of(EventDetailViewModel.class), new ContentDefinitionFactory(14), 2, eq);
                r.register(new FactoryBinding<>(dEDVM));
                Definition<EventTicketViewModel> dETVM = new Definition<>(s, ClassReferenceFactory.of(EventTicketViewModel.class), new ContentDefinitionFactory(15), 2, eq);
                r.register(new FactoryBinding<>(dETVM));
                Definition<DetailOrderViewModel> dDVM = new Definition<>(s, ClassReferenceFactory.of(DetailOrderViewModel.class), new ContentDefinitionFactory(16), 2, eq);
                r.register(new FactoryBinding<>(dDVM));
                Definition<MyTicketViewModel> dMVM = new Definition<>(s, ClassReferenceFactory.of(MyTicketViewModel.class), new ContentDefinitionFactory(17), 2, eq);
                ScopeRegistry.registerWrapper(dMVM, r);
                return Unit.INSTANCE;
            }
            // ContentDefinitionFactory 20 to 22; the two ads types are singles, and the 2-marked
            // TerpopulerStore is handed to registerWrapper.
            case 21: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<AdsFetcher> dAdsFetcher = new Definition<>(s, ClassReferenceFactory.of(AdsFetcher.class), new ContentDefinitionFactory(20), 1, eq);
                r.register(new SingleBinding<>(dAdsFetcher));
                Definition<AdsConfig> dAdsConfig = new Definition<>(s, ClassReferenceFactory.of(AdsConfig.class), new ContentDefinitionFactory(21), 1, eq);
                r.register(new SingleBinding<>(dAdsConfig));
                Definition<TerpopulerStore> dTerp = new Definition<>(s, ClassReferenceFactory.of(TerpopulerStore.class), new ContentDefinitionFactory(22), 2, eq);
                ScopeRegistry.registerWrapper(dTerp, r);
                return Unit.INSTANCE;
            }
            // PendingState is the only definition here built by ScreenDefinitionFactory (number
            // 29); the others use ContentDefinitionFactory 0 to 7 in registration order, four
            // singles then four factory bindings before BillingViewModel.
            case 22: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<PendingState> dP = new Definition<>(s, ClassReferenceFactory.of(PendingState.class), new ScreenDefinitionFactory(29), 1, eq);
                r.register(new SingleBinding<>(dP));
                Definition<DetailCommentListDataSource> dC = new Definition<>(s, ClassReferenceFactory.of(DetailCommentListDataSource.class), new ContentDefinitionFactory(0), 1, eq);
                r.register(new SingleBinding<>(dC));
                // InteractionDatabase and InteractionRepository are also defined in the default
                // branch, through ContentDefinitionFactory 24 and 25, so both modules declare
                // these two types.
                Definition<InteractionDatabase> dI = new Definition<>(s, ClassReferenceFactory.of(InteractionDatabase.class), new ContentDefinitionFactory(1), 1, eq);
                r.register(new SingleBinding<>(dI));
                Definition<InteractionRepository> dIR = new Definition<>(s, ClassReferenceFactory.of(InteractionRepository.class), new ContentDefinitionFactory(2), 1, eq);
                r.register(new SingleBinding<>(dIR));
                Definition<PlayerState> dPS = new Definition<>(s, ClassReferenceFactory.of(PlayerState.class), new ContentDefinitionFactory(3), 2, eq);
                r.register(new FactoryBinding<>(dPS));
                Definition<DetailViewModel> dD = new Definition<>(s, ClassReferenceFactory.of(DetailViewModel.class), new ContentDefinitionFactory(4), 2, eq);
                r.register(new FactoryBinding<>(dD));
                Definition<ArticleViewModel> dA = new Definition<>(s, ClassReferenceFactory.of(ArticleViewModel.class), new ContentDefinitionFactory(5), 2, eq);
                r.register(new FactoryBinding<>(dA));
                Definition<DetailCommentListViewModel> dDCL = new Definition<>(s, ClassReferenceFactory.of(DetailCommentListViewModel.class), new ContentDefinitionFactory(6), 2, eq);
                r.register(new FactoryBinding<>(dDCL));
                Definition<BillingViewModel> dB = new Definition<>(s, ClassReferenceFactory.of(BillingViewModel.class), new ContentDefinitionFactory(7), 2, eq);
                ScopeRegistry.registerWrapper(dB, r);
                return Unit.INSTANCE;
            }
            // ScreenDefinitionFactory 16 builds the single FeedRepository and 17 the FeedViewModel
            // given to registerWrapper.
            case 23: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<FeedRepository> dFR = new Definition<>(s, ClassReferenceFactory.of(FeedRepository.class), new ScreenDefinitionFactory(16), 1, eq);
                r.register(new SingleBinding<>(dFR));
                Definition<FeedViewModel> dFV = new Definition<>(s, ClassReferenceFactory.of(FeedViewModel.class), new ScreenDefinitionFactory(17), 2, eq);
                ScopeRegistry.registerWrapper(dFV, r);
                return Unit.INSTANCE;
            }
            // ScreenDefinitionFactory 1 builds the single LoginRepository and 2 the LoginViewModel
            // given to registerWrapper.
            case 24: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<LoginRepository> dLR = new Definition<>(s, ClassReferenceFactory.of(LoginRepository.class), new ScreenDefinitionFactory(1), 1, eq);
                r.register(new SingleBinding<>(dLR));
                Definition<LoginViewModel> dLV = new Definition<>(s, ClassReferenceFactory.of(LoginViewModel.class), new ScreenDefinitionFactory(2), 2, eq);
                ScopeRegistry.registerWrapper(dLV, r);
                return Unit.INSTANCE;
            }
            // ScreenDefinitionFactory 18 builds the single ToggleState and 19 the
            // ObInterestViewModel given to registerWrapper.
            case 25: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<ToggleState> d1 = new Definition<>(s, ClassReferenceFactory.of(ToggleState.class), new ScreenDefinitionFactory(18), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<ObInterestViewModel> d2 = new Definition<>(s, ClassReferenceFactory.of(ObInterestViewModel.class), new ScreenDefinitionFactory(19), 2, eq);
                ScopeRegistry.registerWrapper(d2, r);
                return Unit.INSTANCE;
            }
            // Nine definitions with ScreenDefinitionFactory 20 to 28 in registration order: four
            // singles, four factory bindings, then RegisterScreenViewModel through
            // registerWrapper.
            case 26: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<RegisterSessionStore> d1 = new Definition<>(s, ClassReferenceFactory.of(RegisterSessionStore.class), new ScreenDefinitionFactory(20), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<RegisterRequestState> d2 = new Definition<>(s, ClassReferenceFactory.of(RegisterRequestState.class), new ScreenDefinitionFactory(21), 1, eq);
                r.register(new SingleBinding<>(d2));
                Definition<RegisterValidator> d3 = new Definition<>(s, ClassReferenceFactory.of(RegisterValidator.class), new ScreenDefinitionFactory(22), 1, eq);
                r.register(new SingleBinding<>(d3));
                Definition<SelectionState> d4 = new Definition<>(s, ClassReferenceFactory.of(SelectionState.class), new ScreenDefinitionFactory(23), 1, eq);
                r.register(new SingleBinding<>(d4));
                Definition<RegisterResult> d5 = new Definition<>(s, ClassReferenceFactory.of(RegisterResult.class), new ScreenDefinitionFactory(24), 2, eq);
                r.register(new FactoryBinding<>(d5));
                Definition<RegisterFormState> d6 = new Definition<>(s, ClassReferenceFactory.of(RegisterFormState.class), new ScreenDefinitionFactory(25), 2, eq);
                r.register(new FactoryBinding<>(d6));
                Definition<RegisterViewModel> d7 = new Definition<>(s, ClassReferenceFactory.of(RegisterViewModel.class), new ScreenDefinitionFactory(26), 2, eq);
                r.register(new FactoryBinding<>(d7));
                Definition<RegisterTracker> d8 = new Definition<>(s, ClassReferenceFactory.of(RegisterTracker.class), new ScreenDefinitionFactory(27), 2, eq);
                r.register(new FactoryBinding<>(d8));
                Definition<RegisterScreenViewModel> d9 = new Definition<>(s, ClassReferenceFactory.of(RegisterScreenViewModel.class), new ScreenDefinitionFactory(28), 2, eq);
                ScopeRegistry.registerWrapper(d9, r);
                return Unit.INSTANCE;
            }
            // SourceDefinitionFactory 8 to 11: three singles, the data source, history database
            // and history store, then SearchViewModel through registerWrapper.
            case 27: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<SearchDataSource> d1 = new Definition<>(s, ClassReferenceFactory.of(SearchDataSource.class), new SourceDefinitionFactory(8), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<SearchHistoryDatabase> d2 = new Definition<>(s, ClassReferenceFactory.of(SearchHistoryDatabase.class), new SourceDefinitionFactory(9), 1, eq);
                r.register(new SingleBinding<>(d2));
                Definition<SearchHistoryStore> d3 = new Definition<>(s, ClassReferenceFactory.of(SearchHistoryStore.class), new SourceDefinitionFactory(10), 1, eq);
                r.register(new SingleBinding<>(d3));
                Definition<SearchViewModel> d4 = new Definition<>(s, ClassReferenceFactory.of(SearchViewModel.class), new SourceDefinitionFactory(11), 2, eq);
                ScopeRegistry.registerWrapper(d4, r);
                return Unit.INSTANCE;
            }
            // ScreenDefinitionFactory 5 builds the single StateHolder and 6 the UpdateViewModel
            // given to registerWrapper.
            case 28: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                Definition<StateHolder> d1 = new Definition<>(s, ClassReferenceFactory.of(StateHolder.class), new ScreenDefinitionFactory(5), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<UpdateViewModel> d2 = new Definition<>(s, ClassReferenceFactory.of(UpdateViewModel.class), new ScreenDefinitionFactory(6), 2, eq);
                ScopeRegistry.registerWrapper(d2, r);
                return Unit.INSTANCE;
            }
            // Handles kind 29 and every other value no case matches, so a mistyped kind does not
            // fail here; it registers this module whenever the argument is a RegistrationStore.
            default: {
                RegistrationStore r = (RegistrationStore) p;
                ScopeQualifier s = ExtractorSupplier.scope;
                EmptyListHolder eq = EmptyListHolder.INSTANCE;
                // ContentDefinitionFactory 23 to 27 in order: four singles, ending with
                // BookmarkDatabase, then BookmarkViewModel through registerWrapper.
                Definition<ContentRequester> d1 = new Definition<>(s, ClassReferenceFactory.of(ContentRequester.class), new ContentDefinitionFactory(23), 1, eq);
                r.register(new SingleBinding<>(d1));
                Definition<InteractionDatabase> d2 = new Definition<>(s, ClassReferenceFactory.of(InteractionDatabase.class), new ContentDefinitionFactory(24), 1, eq);
                r.register(new SingleBinding<>(d2));
                Definition<InteractionRepository> d3 = new Definition<>(s, ClassReferenceFactory.of(InteractionRepository.class), new ContentDefinitionFactory(25), 1, eq);
                r.register(new SingleBinding<>(d3));
                Definition<BookmarkDatabase> d4 = new Definition<>(s, ClassReferenceFactory.of(BookmarkDatabase.class), new ContentDefinitionFactory(26), 1, eq);
                r.register(new SingleBinding<>(d4));
                Definition<BookmarkViewModel> d5 = new Definition<>(s, ClassReferenceFactory.of(BookmarkViewModel.class), new ContentDefinitionFactory(27), 2, eq);
                ScopeRegistry.registerWrapper(d5, r);
                return Unit.INSTANCE;
            }
        }
    }
}
