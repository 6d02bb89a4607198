/*
 * Starts the player SDK when this content provider is created, which Android does while the app
 * process starts. onCreate stores the application context in the companion and launches
 * playerSdk.a with it on the main dispatcher. The data operations serve nothing; each one throws.
 */
package com.dailymotion.android.player.sdk

import android.annotation.SuppressLint
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import y6.c_2

public class PlayerSdkInitProvider: ContentProvider() {

    companion object {
        /**
         * Kept for the life of the process; because it is lateinit, reading it before onCreate
         * assigns it throws.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
            private set

        val playerSdk = c_2()
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        throw Exception("unimplemented")
    }

    override fun getType(uri: Uri): String {
        throw Exception("unimplemented")
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        throw Exception("unimplemented")
    }

    override fun onCreate(): Boolean {
        context?.let { context ->
            appContext = context
            // launch returns at once, so onCreate reports success without waiting for the call. A
            // null context means nothing is stored or launched.
            CoroutineScope(Dispatchers.Main).launch {
                playerSdk.a(appContext)
            }
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        throw Exception("unimplemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        throw Exception("unimplemented")
    }
}
