package unnamed

/** An edition's download state as the e-paper screen keeps it by address: progress, the saved file's path, or the error's message. */
sealed interface FileResult

data class ProgressResult(val progress: Int) : FileResult

data class ErrorMessageResult(val message: String) : FileResult
