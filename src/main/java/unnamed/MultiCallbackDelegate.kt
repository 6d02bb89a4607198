/*
 * Bundles several unrelated callbacks into one class that keeps a single untyped delegate and a
 * boolean flag. Each method casts delegate to the type it needs: a product map, a CacheStore
 * buffer, a ToolbarActionBar, a BottomSheetBehavior, a UserActFragment, a Handler or an
 * EventTransport. The constructor used therefore decides which methods can run, and any other
 * method fails its cast with ClassCastException. The flag has a different job in each role: an
 * error marker, the default direction, a re-entry guard, the first-page switch for list responses,
 * the gesture-inset switch, or the skip-logging switch.
 */
package unnamed

import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belneza.kompas.official.R
import com.belneza.kompas.official.util.remoteconfig.userAct.UserActFragment
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzkr
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Shared delegate whose role depends on the object it wraps.
class MultiCallbackDelegate : MenuPresenterCallback, InsetsListener, Callback<Any> {
    /**
     * Holds whatever the chosen constructor stored. It is null only after the no-argument
     * constructor or a null argument, and in that case isRtl falls back to the flag.
     */
    var delegate: Any? = null
    /**
     * Read and written by almost every method, with a role-specific meaning. It is cleared only by
     * reset, onCloseMenu and executeOrPost.
     */
    var flag: Boolean = false

    /**
     * Stores the product fields in a ConcurrentHashMap, which rejects null keys and values. The
     * attrs array is cloned so later changes by the caller do not reach the map. The isError
     * argument is kept in flag.
     */
    constructor(id: String, type: String, attrs: Array<String>, price: Double, currency: String, isError: Boolean) {
        try {
            flag = isError
            delegate = ConcurrentHashMap<Any, Any>().apply {
                put("pid",   id)
                put("na",    type)
                put("ta",    attrs.clone())
                put("piu",   "")
                put("cu",    currency)
                put("up",    price)
                put("qu",    1)
            }
        } catch (e: Exception) {
            // If building the map fails, the error is logged and delegate stays null, so getPid
            // and getGroupCode would then fail their cast.
            ErrorLogger.instance.log(e)
        }
    }

    constructor(param: Any?)                     { delegate = param }
    constructor(param: Any?, errorOccurred: Boolean) { delegate = param; flag = errorOccurred }
    /**
     * A CacheStore delegate always starts with the flag set; the append helpers ignore the flag.
     */
    constructor(writer: CacheStore)              { delegate = writer; flag = true }
    /**
     * Chains to the single-argument constructor, so the algorithm becomes delegate. isRtl only
     * checks it for null and never calls it.
     */
    constructor(algorithm: DirectionAlgorithm?, defaultIsRtl: Boolean) : this(algorithm) { flag = defaultIsRtl }
    constructor()

    val isFlag: Boolean get() = flag

    /**
     * A missing entry yields null, whose toString is the text "null". That case and an empty value
     * both map to a null result, while any other value is returned as its string.
     */
    fun getGroupCode(): String? {
        val d = delegate as ConcurrentHashMap<*, *>
        val gc = d["groupcode"].toString()
        return if (gc == "" || gc == "null") null else d["groupcode"].toString()
    }
    /**
     * There is no null check: a map without "pid" returns the text "null" instead of null.
     */
    fun getPid(): String = (delegate as ConcurrentHashMap<*, *>)["pid"].toString()

    // The first strong directional character decides; without an algorithm the default applies.
    fun isRtl(text: CharSequence?, length: Int): Boolean {
        // Rejects a null text, a negative length, or a length beyond the text. It reports through
        // Checks.illegalArgument and still returns false if that call comes back.
        if (text == null || length < 0 || text.length - length < 0) { Checks.illegalArgument(); return false }
        // With no delegate the scan is skipped and the stored default direction is returned.
        if (delegate == null) return isFlag

        // 2 means undecided, 1 means left-to-right and 0 means right-to-left. The loop stops at
        // the first character that sets 0 or 1.
        var result = 2
        var i      = 0
        while (i < length && result == 2) {
            // These are the java.lang.Character directionality constants: 0 is LEFT_TO_RIGHT, 1
            // and 2 are the RIGHT_TO_LEFT kinds, 14 and 15 are LRE and LRO, and 16 and 17 are RLE
            // and RLO. For "123 abc", digits and spaces stay at 2 until 'a' gives 1, so the result
            // is false.
            when (Character.getDirectionality(text[i]).toInt()) {
                0                                -> result = 1
                1, 2                             -> result = 0
                14, 15                           -> result = 1
                16, 17                           -> result = 0
                else                             -> result = 2
            }
            i++
        }
        // If only neutral characters appear within length, or length is 0, the flag supplies the
        // answer.
        return when (result) {
            0 -> true
            1 -> false
            else -> isFlag
        }
    }

    fun reset() { flag = false }

    // ── JSON writer helpers ──────────────────────────────────────────────────
    private fun append(s: String) = (delegate as CacheStore).write(s)

    /**
     * The numeric helpers convert through Long and append decimal text, so a Byte of -5 writes
     * "-5".
     */
    fun appendByte(b: Byte) { append(b.toLong().toString()) }

    fun appendInt(i: Int)   { append(i.toLong().toString()) }

    fun appendString(s: String)  = append(s)

    /**
     * Reserves one slot at the current position, writes the character there, then advances
     * position past it.
     */
    fun appendChar(c: Char) {
        val sb = delegate as CacheStore
        sb.ensureCapacity(sb.position, 1)
        (sb.buffer as CharArray)[sb.position++] = c
    }

    fun appendShort(s: Short)  { append(s.toLong().toString()) }

    fun appendLong(j: Long)    { append(j.toString()) }

    /**
     * Copies the whole string between quotes, then scans the copy. Only when a character needs
     * escaping is the rest rewritten from the source string. For "abc" at position 10, the quotes
     * land at 10 and 14, the text fills 11 to 13, and position ends at 15.
     */
    fun appendJsonString(string: String) {
        val sb       = delegate as CacheStore
        // Reserves room for the text plus two quotes, which is enough when nothing needs escaping.
        sb.ensureCapacity(sb.position, string.length + 2)
        val dest     = sb.buffer as CharArray
        val quotePos = sb.position
        val start    = quotePos + 1
        dest[quotePos] = '"'                      // opening quote

        val totalLen = string.length
        string.toCharArray(dest, start, 0, totalLen)
        // end is the slot right after the copied text, where the closing quote goes on the fast
        // path.
        val end      = totalLen + start

        for (pos in start until end) {
            val c = dest[pos]
            // Characters whose code falls outside the marker table, or whose marker is 0, are left
            // as copied.
            if (c.code >= JsonEscapes.escapeMarkers.size || JsonEscapes.escapeMarkers[c.code].toInt() == 0) continue

            // Found a char needing escape; escape the rest of the string
            var out = pos
            // pos - start converts the buffer slot back to an index in the string. Output restarts
            // at the first escaped character, and earlier characters stay as copied. Each later
            // character reserves two more slots, because an escape can be longer than the
            // character it replaces.
            for (j in pos - start until string.length) {
                sb.ensureCapacity(out, 2)
                val ch = string[j]
                // sb.buffer is read again on each write instead of reusing dest, so writes go to
                // whatever array sb holds after ensureCapacity.
                if (ch.code < JsonEscapes.escapeMarkers.size) {
                    val e = JsonEscapes.escapeMarkers[ch.code]
                    if (e.toInt() != 0) {
                        // Marker 1 copies the full replacement text from escapeStrings and
                        // advances by its length.
                        if (e.toInt() == 1) {
                            val hex     = JsonEscapes.escapeStrings[ch.code]
                            sb.ensureCapacity(out, hex.length)
                            hex.toCharArray((sb.buffer as CharArray), out, 0, hex.length)
                            out = hex.length + out
                            sb.position = out
                        } else {
                            val buf = sb.buffer as CharArray
                            // Any other marker writes a backslash followed by the character whose
                            // code is the marker value.
                            buf[out]     = '\\';  buf[out + 1] = e.toInt().toChar()
                            out += 2
                            sb.position = out
                        }
                    } else {
                        (sb.buffer as CharArray)[out++] = ch
                    }
                } else {
                    (sb.buffer as CharArray)[out++] = ch
                }
            }

            // The slow path places its own closing quote after the last escaped output, because
            // the fast-path end index no longer applies.
            sb.ensureCapacity(out, 1)
            (sb.buffer as CharArray)[out] = '"'
            sb.position = out + 1
            return
        }

        dest[end]     = '"'
        sb.position   = end + 1
    }

    // ── menu callbacks ───────────────────────────────────────────────────────
    override fun onCloseMenu(menuBuilder: MenuBuilder, bool: Boolean) {
        val actionBar = delegate as ToolbarActionBar
        // flag guards against re-entry: a close that arrives while one is already being handled
        // returns at once.
        if (flag) return
        flag = true
        val am = actionBar.decorToolbar.toolbar.menuView
        if (am != null) {
            val presenter = am.t
            if (presenter != null) {
                presenter.l()
                val popupHelper = presenter.u
                if (popupHelper != null && popupHelper.isShowing()) {
                    popupHelper.popup.dismiss()
                }
            }
        }
        // The window callback is told about the closed panel only after any showing popup has been
        // dismissed.
        actionBar.windowCallback.onPanelClosed(108, menuBuilder)
        flag = false
    }

    /**
     * Forwards sub-menu openings to the window callback with the same feature id used on close,
     * and always reports them handled.
     */
    override fun onOpenSubMenu(menuBuilder: MenuBuilder): Boolean {
        (delegate as ToolbarActionBar).windowCallback.onMenuOpened(108, menuBuilder)
        return true
    }

    // ── onApplyWindowInsets ──────────────────────────────────────────────────
    override fun applyWindowInsets(view: View, insets: InsetsCompat, relativePadding: RelativePadding): InsetsCompat {
        // Reads two inset sets: the first drives padding and margins, and the second is used only
        // when flag is set.
        val decorInsets   = insets.impl.getInsets(519)
        val gestureInsets = insets.impl.getInsets(32)
        val sheet         = delegate as BottomSheetBehavior<*>

        // Each padding side and margin below is rewritten only when its matching sheet switch is
        // on; otherwise the view's current value is kept.
        val wasPaddingRequested = sheet.o
        val top    = decorInsets.top
        val right  = decorInsets.right
        val left   = decorInsets.left
        sheet.w   = top

        val isRtl = view.layoutDirection == 1
        var bottomPad = view.paddingBottom
        var leftPad   = view.paddingLeft
        var rightPad  = view.paddingRight

        // The system window bottom inset is also stored in sheet.v before the relative bottom
        // padding is added to it.
        if (wasPaddingRequested) bottomPad  = insets.getSystemWindowInsetBottom().also { sheet.v = it } + relativePadding.bottom
        // Relative start and end are swapped in RTL layouts (layoutDirection 1). In LTR, a start
        // of 16 with a left inset of 24 gives a left padding of 40.
        if (sheet.p)            leftPad   = relativePadding.let { if (isRtl) it.end else it.start } + left
        if (sheet.q)            rightPad  = relativePadding.let { if (isRtl) it.start else it.end } + right

        var needsLayout = false
        val lp = view.layoutParams as ViewGroup.MarginLayoutParams
        // Each margin is written only when it differs from the inset, and layoutParams is
        // reassigned only if one changed, so no layout is requested otherwise.
        if (sheet.s && lp.leftMargin != left)   { lp.leftMargin = left;   needsLayout = true }
        if (sheet.t && lp.rightMargin != right) { lp.rightMargin = right; needsLayout = true }
        if (sheet.u && lp.topMargin != top)     { lp.topMargin = top;     needsLayout = true }
        if (needsLayout) view.layoutParams = lp

        view.setPadding(leftPad, view.paddingTop, rightPad, bottomPad)

        // The flag decides whether the second inset's bottom is copied into the sheet and whether
        // sheet.Q runs even without the padding switch.
        if (flag) sheet.m = gestureInsets.bottom
        if (wasPaddingRequested || flag) sheet.Q(false)
        return insets
    }

    // ── user activity list callbacks ─────────────────────────────────────────
    override fun onFailure(call: Call<Any>, t: Throwable) {
        // The fragment's message text is set first and then its error layout is shown (0 is
        // View.VISIBLE); failures while doing this are only printed.
        val fragment = delegate as UserActFragment
        try {
            (fragment.userActViewBind.errorText as TextView).text = fragment.getString(R.string.errormessage_noconnection)
            (fragment.userActViewBind.errorLayout as RelativeLayout).visibility = 0
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val fragment = delegate as UserActFragment
        try {
            val body     = response.body()

            // A body that is not a JsonObject hides the list (8 is View.GONE) and leaves the error
            // layout as it was.
            if (body !is JsonObject) {
                (fragment.userActViewBind.recyclerView as RecyclerView).visibility = 8
                return
            }

            val root    = body.asJsonObject
            val results = root.get("results")?.asJsonArray

            val settings = JsonParserSettings()
            settings.excluder = FieldExcluder.DEFAULT
            val mapper = JsonMapper(settings)

            // A missing "pst" or "last" throws at the !! operator; the catch below prints it and
            // nothing else is updated.
            fragment.pst  = root.get("pst")?.asString!!
            fragment.last = root.get("last")?.asBoolean!!

            // Deserializes the "results" array into a list that may hold a null entry added below.
            val items = mapper.fromJson(results.toString(), UserActListType().type) as ArrayList<Any?>

            // With flag set, the page replaces the adapter entirely. Without it, the page is
            // appended to the existing adapter.
            if (flag) {
                if (!items.isEmpty()) {
                    // A null entry is appended when more pages exist and marks the end of the
                    // loaded rows.
                    if (!fragment.last) items.add(null)
                    val adapter = UserActAdapter(fragment, items).also { fragment.mAdapter = it }
                    (fragment.userActViewBind.recyclerView as RecyclerView).adapter = adapter
                    fragment.mAdapter.listener = FragmentCallback(fragment, 23)
                }
            } else if (!items.isEmpty()) {
                // The previous page's trailing null is removed before the new items, with their
                // own trailing null if any, are added. An append is therefore only valid after a
                // page that ended with that null.
                if (!fragment.last) items.add(null)
                val adapter = fragment.mAdapter
                adapter.items.removeAt(adapter.items.size - 1)
                adapter.items.addAll(items)
                adapter.notifyDataSetChanged()
            }

            (fragment.userActViewBind.errorLayout as RelativeLayout).visibility = 8
            (fragment.userActViewBind.recyclerView as RecyclerView).visibility = 0

        } catch (e: Exception) { e.printStackTrace() }
    }

    // ── recycle now, or post to the handler while already recycling ─────────
    @Synchronized
    fun executeOrPost(resourceHolder: ResourceHolder2, z: Boolean) {
        // flag marks a recycle already in progress. A nested call, allowed because @Synchronized
        // is reentrant, or any call with z set, posts message 1 with the holder to the Handler
        // instead of recycling inline.
        val isStopping = flag
        if (isStopping || z) {
            (delegate as Handler).obtainMessage(1, resourceHolder).sendToTarget()
        } else {
            // The flag is raised around recycle so that calls made from inside it are posted
            // rather than nested.
            flag = true
            resourceHolder.recycle()
            flag = false
        }
    }

    fun onStart() {}
    fun onStop()  {}

    fun log(zzkr: zzkr) {
        // A set flag suppresses every event and logs why instead of scheduling.
        if (this.flag) { zzc.zzo("BillingLogger", "Skipping logging since initialization failed."); return }
        try {
            (delegate as EventTransport).schedule(TransportEvent(zzkr, TransportPriority.DEFAULT, null), TransportCallback(12))
        } catch (e: Throwable) {
            // Any Throwable from scheduling is caught and reported only as a log line, so the
            // caller never sees it.
            zzc.zzo("BillingLogger", "logging failed.")
        }
    }
}
