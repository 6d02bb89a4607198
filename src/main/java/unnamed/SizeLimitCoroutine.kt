package unnamed

// Stores the starting fraction on the progress state, then runs its update with the two step callbacks.
suspend fun ProgressScope.sizeLimitCoroutine(
    appPreferences: ProgressState,
    engineOn: LimitController,
    argumentBundle: LimitBounds,
    currentGear: Long,
    rpmVerified: ProgressListener,
) {
    val fraction = LimitController.computeFraction(engineOn, argumentBundle, currentGear)
    // Set before perform runs, so update and step, which both hold appPreferences, see this
    // fraction from their first call.
    appPreferences.fraction = fraction
    val update = ProgressUpdate(engineOn, appPreferences, rpmVerified, this)
    val step = ProgressStep(engineOn, appPreferences, argumentBundle, 7)
    appPreferences.perform(update, step)
}
