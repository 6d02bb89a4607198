/*
 * Runnable that carries a target, a payload and an integer arg and, chosen by type, performs one
 * deferred call: delivering user data, forwarding an event, notifying listener sets, sending a
 * session result, forwarding an indexed event, notifying the shorts adapter, or sending a session
 * start request. The secondary constructor takes arg before payload and reorders them. Each branch
 * casts target and payload to the types it expects, so a type that doesn't match its arguments
 * fails with a ClassCastException.
 */
package unnamed

import android.os.RemoteException
import android.os.SystemClock
import android.util.Pair
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.belneza.kompas.official.shorts.shortdetail.ShortFragment
import java.util.concurrent.CancellationException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import org.json.JSONObject

class DeferredTask(
    val target: Any?,
    val payload: Any?,
    val arg: Int,
    val type: Int
) : Runnable {

    constructor(target: Any?, arg: Int, payload: Any?, type: Int) : this(target, payload, arg, type)

    override fun run() {
        when (type) {
            0 -> {
                val user = target as InsiderUser
                (user.storage as UserCallback).deliver(arg, payload)
            }
            1 -> {
                val jsonObject = target as EventSource
                (payload as EventReceiver).handle(jsonObject.id, jsonObject.data, arg)
            }
            2 -> {
                val uiAction = target as CopyOnWriteArraySet<ListenerHolder>
                val listener = payload as ListenerAction

                // Released holders are skipped; for the rest arg is recorded as a flag unless it
                // is -1, the holder is marked pending, and the action runs on its listener.
                // Iterating a copy-on-write set tolerates holders being added or removed
                // meanwhile.
                uiAction.forEach {
                    if (!it.released) {
                        if (arg != -1) {
                            it.flags.add(arg)
                        }
                        it.pending = true
                        listener.invoke(it.listener)
                    }
                }
            }
            3 -> {
                val uiAction = target as CopyOnWriteArraySet<EventListenerHolder>
                val listener = payload as EventListenerAction

                uiAction.forEach {
                    if (!it.released) {
                        if (arg != -1) {
                            it.flags.add(arg)
                        }
                        it.pending = true
                        listener.invoke(it.listener)
                    }
                }
            }
            4 -> {
                val obj = target as ControllerImplBase
                val future = payload as Future<*>
                // get blocks until the future completes; a cancelled operation becomes
                // SessionResult(1), an execution failure or interruption becomes
                // SessionResult(-1), and each is logged before sending.
                val result: SessionResult = try {
                    val sessionResult = future.get() as SessionResult?
                    AmplificationUtils.checkNotNull(sessionResult, "SessionResult must not be null")
                    sessionResult!!
                } catch (e: CancellationException) {
                    BundleBuilder.logFailure("MCImplBase", "Session operation cancelled", e)
                    SessionResult(1)
                } catch (e: ExecutionException) {
                    BundleBuilder.logFailure("MCImplBase", "Session operation failed", e)
                    SessionResult(-1)
                } catch (e: InterruptedException) {
                    BundleBuilder.logFailure("MCImplBase", "Session operation failed", e)
                    SessionResult(-1)
                }
                runSessionSend(obj, result)
            }
            5 -> {
                val obj = target as EventForwarder
                val data = payload as Pair<*, *>
                val cb = obj.owner.listener as IndexedListener
                cb.onEvent(data.first as Int, data.second as EventPayload, arg)
            }
            6 -> {
                val object1 = target as ShortFragment
                val contentPosData = payload as ShortItem
                val viewHolder = (object1.binding.pager as ViewPager2).getChildAt(0).let {
                    when (it) {
                        is RecyclerView -> { it.I(arg) }
                        else -> null
                    }
                }
                if (viewHolder != null) {
                    object1.getAdapter().notifyShortsPosted(
                        viewHolder,
                        contentPosData.key
                    )
                }
            }
            else -> {
                var requestJson: JSONObject? = null
                val sessionManager = target as SessionManager
                val callback = payload as InAppFetchCallback
                val response: String? = try {
                    // arg 4 leaves lastRequestTime unchanged; arg 3 prepares the session with 1
                    // instead of preparing the context.
                    if (arg != 4) {
                        sessionManager.sessionInfo.lastRequestTime = SystemClock.elapsedRealtime()
                    }

                    val key = HashUtils.createKey(1)
                    if (arg == 3) {
                        sessionManager.prepareSession(1)
                    } else {
                        StaticUtils.prepareContext(sessionManager.context)
                    }
                    val initialRequest =
                        StaticUtils.buildSessionRequest(sessionManager.context, arg, sessionManager.sessionData)

                    CommonUtils.logEvent(CLEVERTAP_LOG_EVENT_KEYS.sessionStartRequest, initialRequest)
                    StaticUtils.sendRequest(key, initialRequest, sessionManager.context, false, RequestType.START)
                        .body as String?
                } catch (e: Exception) {
                    // Any failure while building or sending is passed to onError and leaves
                    // response null.
                    sessionManager.onError(e)
                    null
                }
                if (response != null) {
                    try {
                        requestJson = JSONObject(response)
                    } catch (e: Exception) {
                        // an unparsable response is posted as null
                    }
                }
                // A TaskRunner2 of type 5 is posted in every outcome, carrying null JSON when the
                // request failed or its body didn't parse.
                sessionManager.handler.post(
                    TaskRunner2(
                        sessionManager,
                        requestJson,
                        arg,
                        callback,
                        5
                    )
                )
            }
        }
    }

    /**
     * Does nothing when sessionBinder is null; a RemoteException while sending is logged, not
     * rethrown.
     */
    private fun runSessionSend(obj: ControllerImplBase, result: SessionResult) {
        obj.sessionBinder?.apply {
            try {
                sendResult(obj.controllerStub, arg, result.toPayload())
            } catch (e: RemoteException) {
                BundleBuilder.logMessage("MCImplBase", "Error in sending")
            }
        }
    }
}
