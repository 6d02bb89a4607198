package unnamed

import java.io.File

/** What an e-paper download reports as it goes: its progress, the file once written, or its failure. */
sealed interface ResultState

/** Percent downloaded, or -1 while the length is unknown. */
data class DownloadProgress(val progress: Int) : ResultState

data class FileReady(val file: File) : ResultState

data class ErrorResult2(val throwable: Throwable) : ResultState
