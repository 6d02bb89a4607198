/*
 * Builds the app's objects for Koin: one Function2 whose id picks what to create from a Koin Scope
 * and a ParametersHolder. Each case casts both arguments and calls getClass on them, which throws
 * NullPointerException if either is null. It then constructs something new, builds a Room
 * database, or resolves dependencies from the scope with scope.get keyed by Kotlin class. Cases
 * that take runtime parameters read them by position with elementAt, so callers must pass them in
 * the order and types each case expects.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.belneza.kompas.official.database.InteractionDatabase;
import com.belneza.kompas.official.detail.DetailFragment;
import com.belneza.kompas.official.detail.DetailViewModel;
import com.belneza.kompas.official.detail.data.ArticleInteractionRepository;
import com.belneza.kompas.official.detail.data.DetailCommentListDataSource;
import com.belneza.kompas.official.detail.data.DetailCommentListRepository;
import com.belneza.kompas.official.detail.data.DetailLatestRepository;
import com.belneza.kompas.official.detail.data.DetailRecommendationRepository;
import com.belneza.kompas.official.detail.data.DetailRepository;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListFragment;
import com.belneza.kompas.official.detail.subpages.commentlist.DetailCommentListViewModel;
import com.belneza.kompas.official.devicemanagement.DeviceManagementViewModel;
import com.belneza.kompas.official.devicemanagement.data.DeviceManagementDataSource;
import com.belneza.kompas.official.devicemanagement.data.DeviceManagementRepository;
import com.belneza.kompas.official.events.detailorder.DetailOrderViewModel;
import com.belneza.kompas.official.events.detailorder.data.DetailOrderDataSource;
import com.belneza.kompas.official.events.detailorder.data.DetailOrderRepository;
import com.belneza.kompas.official.events.eventdetail.EventDetailViewModel;
import com.belneza.kompas.official.events.eventdetail.data.EventDetailDataSource;
import com.belneza.kompas.official.events.eventdetail.data.EventDetailRepository;
import com.belneza.kompas.official.events.eventticket.EventTicketViewModel;
import com.belneza.kompas.official.events.eventticket.data.EventTicketDataSource;
import com.belneza.kompas.official.events.eventticket.data.EventTicketRepository;
import com.belneza.kompas.official.events.index.EventViewModel;
import com.belneza.kompas.official.events.index.data.EventDataSource;
import com.belneza.kompas.official.events.index.data.EventRepository;
import com.belneza.kompas.official.events.myticket.MyTicketViewModel;
import com.belneza.kompas.official.events.myticket.data.MyTicketDataSource;
import com.belneza.kompas.official.events.myticket.data.MyTicketRepository;
import com.belneza.kompas.official.menu.pages.play.data.PlayRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class DependencyFactory implements Function2 {
    /**
     * Selects the branch in invoke. Ids 0 to 28 have their own case, and any other value, negative
     * ones included, builds a ListViewModel.
     */
    public final int id;

    public DependencyFactory(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object untypedScope, Object untypedArguments) {
        switch (id) {
            case 0:
                Scope scope = (Scope) untypedScope;
                ParametersHolder arguments = (ParametersHolder) untypedArguments;
                // These two calls only force a NullPointerException on null arguments. Cases that
                // build plain objects use neither value afterwards.
                scope.getClass();
                arguments.getClass();
                // A new repository on every call, with no dependencies from the scope.
                return new DetailCommentListRepository();
            case 1:
                Scope scope2 = (Scope) untypedScope;
                ParametersHolder arguments2 = (ParametersHolder) untypedArguments;
                scope2.getClass();
                arguments2.getClass();
                // Needs Koin to have been given an Android context. androidContext fails
                // otherwise.
                Context contextOf = ModuleExtKt.androidContext(scope2);
                // Room stores the database under this name, so it is the same on-disk database
                // each time it is opened.
                RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(contextOf, InteractionDatabase.class, "interaction_database");
                // The single DatabaseMigration is registered before build, so an older on-disk
                // schema it covers is upgraded when opened.
                databaseBuilder.addMigrations(new DatabaseMigration());
                // Each call to this case builds another database instance. Sharing one depends on
                // how this factory is bound.
                return (InteractionDatabase) databaseBuilder.build();
            case 2:
                Scope scope3 = (Scope) untypedScope;
                ParametersHolder arguments3 = (ParametersHolder) untypedArguments;
                scope3.getClass();
                arguments3.getClass();
                // Resolves InteractionDatabase from the same scope and returns its reactionDao. An
                // InteractionDatabase binding must be resolvable there, such as one built by case
                // 1 or 24.
                return ((InteractionDatabase) scope3.get(Reflection.getOrCreateKotlinClass(InteractionDatabase.class), null, null)).reactionDao();
            case 3:
                Scope scope4 = (Scope) untypedScope;
                ParametersHolder arguments4 = (ParametersHolder) untypedArguments;
                scope4.getClass();
                arguments4.getClass();
                // Takes no dependencies, so each call returns a fresh PlayerState.
                return new PlayerState();
            case 4:
                Scope scope5 = (Scope) untypedScope;
                ParametersHolder arguments5 = (ParametersHolder) untypedArguments;
                scope5.getClass();
                arguments5.getClass();
                // Position 0 must be a String and position 1 a DetailFragment. elementAt reads by
                // index with the expected class.
                String guid = (String) arguments5.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
                DetailFragment detailFragment = (DetailFragment) arguments5.elementAt(1, Reflection.getOrCreateKotlinClass(DetailFragment.class));
                // The same string goes to the view model and to both repositories that take one.
                // Every repository is new on each call; only the reaction DAO comes from the
                // scope.
                return new DetailViewModel(detailFragment, guid, new PlayRepository(), new DetailRepository(guid), new DetailRecommendationRepository(), new DetailLatestRepository(), new DetailCommentListRepository(), new ArticleInteractionRepository(guid), (ReactionDao) scope5.get(Reflection.getOrCreateKotlinClass(ReactionDao.class), null, null));
            case 5:
                Scope scope6 = (Scope) untypedScope;
                ParametersHolder arguments6 = (ParametersHolder) untypedArguments;
                scope6.getClass();
                arguments6.getClass();
                // Only the PendingState comes from the scope. The view model itself is new on each
                // call.
                return new ArticleViewModel((PendingState) scope6.get(Reflection.getOrCreateKotlinClass(PendingState.class), null, null));
            case 6:
                Scope scope7 = (Scope) untypedScope;
                ParametersHolder arguments7 = (ParametersHolder) untypedArguments;
                scope7.getClass();
                arguments7.getClass();
                // Here the fragment is at position 0 and the String at 1, the reverse of case 4,
                // so callers of the two cases must order their parameters differently.
                return new DetailCommentListViewModel((DetailCommentListFragment) arguments7.elementAt(0, Reflection.getOrCreateKotlinClass(DetailCommentListFragment.class)), new DetailRepository((String) arguments7.elementAt(1, Reflection.getOrCreateKotlinClass(String.class))), (DetailCommentListDataSource) scope7.get(Reflection.getOrCreateKotlinClass(DetailCommentListDataSource.class), null, null));
            case 7:
                Scope scope8 = (Scope) untypedScope;
                ParametersHolder arguments8 = (ParametersHolder) untypedArguments;
                scope8.getClass();
                arguments8.getClass();
                // The RestClient is assigned to the request field before the PendingRequest
                // reaches the view model, so the view model never gets it without one.
                PendingRequest pendingRequest = new PendingRequest();
                pendingRequest.request = new RestClient();
                // BookmarkDatabase is resolved from the scope, so a binding such as case 26 must
                // be available.
                return new PageViewModel(pendingRequest, (BookmarkDatabase) scope8.get(Reflection.getOrCreateKotlinClass(BookmarkDatabase.class), null, null));
            case 8:
                Scope scope9 = (Scope) untypedScope;
                ParametersHolder arguments9 = (ParametersHolder) untypedArguments;
                scope9.getClass();
                arguments9.getClass();
                // Cases 8 to 12 build the five event repositories with no arguments. Each call
                // returns a new instance.
                return new EventRepository();
            case 9:
                Scope scope10 = (Scope) untypedScope;
                ParametersHolder arguments10 = (ParametersHolder) untypedArguments;
                scope10.getClass();
                arguments10.getClass();
                return new EventDetailRepository();
            case 10:
                Scope scope11 = (Scope) untypedScope;
                ParametersHolder arguments11 = (ParametersHolder) untypedArguments;
                scope11.getClass();
                arguments11.getClass();
                return new EventTicketRepository();
            case 11:
                Scope scope12 = (Scope) untypedScope;
                ParametersHolder arguments12 = (ParametersHolder) untypedArguments;
                scope12.getClass();
                arguments12.getClass();
                return new DetailOrderRepository();
            case 12:
                Scope scope13 = (Scope) untypedScope;
                ParametersHolder arguments13 = (ParametersHolder) untypedArguments;
                scope13.getClass();
                arguments13.getClass();
                return new MyTicketRepository();
            case 13:
                Scope scope14 = (Scope) untypedScope;
                ParametersHolder arguments14 = (ParametersHolder) untypedArguments;
                scope14.getClass();
                arguments14.getClass();
                // Cases 13 to 17 each resolve one data-source type from the scope by its Kotlin
                // class and pass it to the matching view model. Each of those types needs its own
                // binding.
                return new EventViewModel((EventDataSource) scope14.get(Reflection.getOrCreateKotlinClass(EventDataSource.class), null, null));
            case 14:
                Scope scope15 = (Scope) untypedScope;
                ParametersHolder arguments15 = (ParametersHolder) untypedArguments;
                scope15.getClass();
                arguments15.getClass();
                return new EventDetailViewModel((EventDetailDataSource) scope15.get(Reflection.getOrCreateKotlinClass(EventDetailDataSource.class), null, null));
            case 15:
                Scope scope16 = (Scope) untypedScope;
                ParametersHolder arguments16 = (ParametersHolder) untypedArguments;
                scope16.getClass();
                arguments16.getClass();
                return new EventTicketViewModel((EventTicketDataSource) scope16.get(Reflection.getOrCreateKotlinClass(EventTicketDataSource.class), null, null));
            case 16:
                Scope scope17 = (Scope) untypedScope;
                ParametersHolder arguments17 = (ParametersHolder) untypedArguments;
                scope17.getClass();
                arguments17.getClass();
                return new DetailOrderViewModel((DetailOrderDataSource) scope17.get(Reflection.getOrCreateKotlinClass(DetailOrderDataSource.class), null, null));
            case 17:
                Scope scope18 = (Scope) untypedScope;
                ParametersHolder arguments18 = (ParametersHolder) untypedArguments;
                scope18.getClass();
                arguments18.getClass();
                return new MyTicketViewModel((MyTicketDataSource) scope18.get(Reflection.getOrCreateKotlinClass(MyTicketDataSource.class), null, null));
            case 18:
                Scope scope19 = (Scope) untypedScope;
                ParametersHolder arguments19 = (ParametersHolder) untypedArguments;
                scope19.getClass();
                arguments19.getClass();
                // A fresh instance with no dependencies, like the other repository cases.
                return new DeviceManagementRepository();
            case 19:
                Scope scope20 = (Scope) untypedScope;
                ParametersHolder arguments20 = (ParametersHolder) untypedArguments;
                scope20.getClass();
                arguments20.getClass();
                // The DeviceManagementDataSource comes from the scope and must be bound for this
                // case to succeed.
                return new DeviceManagementViewModel((DeviceManagementDataSource) scope20.get(Reflection.getOrCreateKotlinClass(DeviceManagementDataSource.class), null, null));
            case 20:
                Scope scope21 = (Scope) untypedScope;
                ParametersHolder arguments21 = (ParametersHolder) untypedArguments;
                scope21.getClass();
                arguments21.getClass();
                // Cases 20 and 21 build AdsFetcher and RecentStore with no arguments. Case 22
                // consumes both types.
                return new AdsFetcher();
            case 21:
                Scope scope22 = (Scope) untypedScope;
                ParametersHolder arguments22 = (ParametersHolder) untypedArguments;
                scope22.getClass();
                arguments22.getClass();
                return new RecentStore();
            case 22:
                Scope scope23 = (Scope) untypedScope;
                ParametersHolder arguments23 = (ParametersHolder) untypedArguments;
                scope23.getClass();
                arguments23.getClass();
                // Resolves AdsFetcher and RecentStore from the scope, the same types cases 20 and
                // 21 construct. Whether they are shared depends on how those are bound.
                return new TerpopulerStore((AdsFetcher) scope23.get(Reflection.getOrCreateKotlinClass(AdsFetcher.class), null, null), (RecentStore) scope23.get(Reflection.getOrCreateKotlinClass(RecentStore.class), null, null));
            case 23:
                Scope scope24 = (Scope) untypedScope;
                ParametersHolder arguments24 = (ParametersHolder) untypedArguments;
                scope24.getClass();
                arguments24.getClass();
                // The service field is set right after construction, so the returned
                // ContentRequester already holds its own new RestClient.
                ContentRequester contentRequester = new ContentRequester();
                RestClient restClient = new RestClient();
                contentRequester.service = restClient;
                return contentRequester;
            case 24:
                Scope scope25 = (Scope) untypedScope;
                ParametersHolder arguments25 = (ParametersHolder) untypedArguments;
                scope25.getClass();
                arguments25.getClass();
                // Same construction as case 1: a builder for the same database name with the same
                // migration, giving another instance on each call.
                Context contextOf2 = ModuleExtKt.androidContext(scope25);
                RoomDatabase.Builder databaseBuilder2 = Room.databaseBuilder(contextOf2, InteractionDatabase.class, "interaction_database");
                databaseBuilder2.addMigrations(new DatabaseMigration());
                return (InteractionDatabase) databaseBuilder2.build();
            case 25:
                Scope scope26 = (Scope) untypedScope;
                ParametersHolder arguments26 = (ParametersHolder) untypedArguments;
                scope26.getClass();
                arguments26.getClass();
                // Same as case 2: the reaction DAO taken from whatever InteractionDatabase the
                // scope resolves.
                return ((InteractionDatabase) scope26.get(Reflection.getOrCreateKotlinClass(InteractionDatabase.class), null, null)).reactionDao();
            case 26:
                Scope scope27 = (Scope) untypedScope;
                ParametersHolder arguments27 = (ParametersHolder) untypedArguments;
                scope27.getClass();
                arguments27.getClass();
                // BookmarkDatabase.getInstance receives the context Koin was started with rather
                // than building through Room here.
                return BookmarkDatabase.getInstance(ModuleExtKt.androidContext(scope27));
            case 27:
                Scope scope28 = (Scope) untypedScope;
                ParametersHolder arguments28 = (ParametersHolder) untypedArguments;
                scope28.getClass();
                arguments28.getClass();
                // Three dependencies come from the scope, ContentRequester, BookmarkDatabase and
                // EventTracker, and each must be bound for this case to succeed.
                return new BookmarkViewModel((ContentRequester) scope28.get(Reflection.getOrCreateKotlinClass(ContentRequester.class), null, null), (BookmarkDatabase) scope28.get(Reflection.getOrCreateKotlinClass(BookmarkDatabase.class), null, null), (EventTracker) scope28.get(Reflection.getOrCreateKotlinClass(EventTracker.class), null, null));
            case 28:
                Scope scope29 = (Scope) untypedScope;
                ParametersHolder arguments29 = (ParametersHolder) untypedArguments;
                scope29.getClass();
                arguments29.getClass();
                // Case 28 builds the ListRepository that the default branch resolves from the
                // scope.
                return new ListRepository();
            default:
                Scope scope30 = (Scope) untypedScope;
                ParametersHolder arguments30 = (ParametersHolder) untypedArguments;
                scope30.getClass();
                arguments30.getClass();
                return new ListViewModel((ListRepository) scope30.get(Reflection.getOrCreateKotlinClass(ListRepository.class), null, null));
        }
    }
}
