/*
 * Serialises a crash report to JSON and writes it to a file. It blocks the calling thread until
 * the write finishes, fails or passes a three-second limit, and returns success as a Boolean.
 */
package tv.teads.sdk.utils.reporter.core.file

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import tv.teads.sdk.utils.logger.TeadsLog
import tv.teads.sdk.utils.reporter.core.data.crash.TeadsCrashReport

object AsyncCrashWriter {
    fun writeSync(crashFile: File, crashReport: TeadsCrashReport): Boolean {
        return try {
            runBlocking {
                withContext(Dispatchers.IO) {
                    // A timeout throws a cancellation exception, which the catch below turns into
                    // a logged false.
                    withTimeout(3000L) {
                        val jsonString = TeadsCrashReport.toJson(crashReport)
                        val data = jsonString.toByteArray(Charsets.UTF_8)
                        crashFile.parentFile?.mkdirs()
                        // FileOutputStream replaces any existing contents of the file, and use
                        // closes the stream even if the write throws.
                        BufferedOutputStream(FileOutputStream(crashFile), 8192).use {
                            it.write(data)
                            it.flush()
                        }
                    }
                }
            }
            true
        } catch (e: Exception) {
            TeadsLog.e("AsyncCrashWriter", "Failed to write crash report: ${crashFile.name}", e)
            false
        }
    }
}
