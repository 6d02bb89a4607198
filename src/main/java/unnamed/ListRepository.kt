package unnamed

/**
 * The campaign's data source of KoinModuleLoader's kind 19 (its CampaignDataSource), which
 * DependencyFactory builds for [ListViewModel]; its callers only create it.
 */
class ListRepository
