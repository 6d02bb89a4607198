package unnamed

/**
 * The ads configuration's store of KoinModuleLoader's kind 21 (its AdsConfig), one for the app,
 * which DependencyFactory hands to the activity's [TerpopulerStore]; its callers only create it.
 */
class RecentStore
