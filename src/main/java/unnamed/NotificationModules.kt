package unnamed

import androidx.room.Room
import com.belneza.kompas.official.database.NotificationDatabase
import com.belneza.kompas.official.notificationcenter.NotificationViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The notification centre's definitions (KoinModuleLoader's kind 12): the pushes' database, the one
 * the push service stores into, and the centre's view model.
 */
val notificationModule = module {
    single {
        NotificationDatabase.instance ?: Room.databaseBuilder(androidContext(), NotificationDatabase::class.java, "notification_database")
            .addMigrations(DatabaseMigration(1, 2, 1)).build().also { NotificationDatabase.instance = it }
    }
    viewModel { NotificationViewModel(get<NotificationDatabase>().notificationDao()) }
}
