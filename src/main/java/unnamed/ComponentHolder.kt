/*
 * Implements many unrelated callback, factory and provider roles in one class, picked by the
 * `type` code and the `target` object fixed at construction. Each instance method casts `target`
 * to the type it needs, so an instance works only for the roles whose cast matches what its
 * constructor stored. The companion object builds a task-scheduling SQLite schema and then checks
 * a live database against the same schema, table by table. Other methods forward WebView boundary
 * objects, merge pending session data, report Retrofit results to analytics, finish a billing
 * activity, measure views and serialize fields through an output object.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.os.ResultReceiver
import android.view.View
import android.view.WindowManager
import android.webkit.WebView

import androidx.activity.result.ActivityResult

import com.android.billingclient.api.ProxyBillingActivityV2
import com.google.ads.interactivemedia.v3.internal.zzaaz
import com.google.ads.interactivemedia.v3.internal.zzabq
import com.google.ads.interactivemedia.v3.internal.zzacd
import com.google.ads.interactivemedia.v3.internal.zzack
import com.google.ads.interactivemedia.v3.internal.zzadm
import com.google.ads.interactivemedia.v3.internal.zzaei
import com.google.ads.interactivemedia.v3.internal.zznf
import com.google.ads.interactivemedia.v3.internal.zzny
import com.google.ads.interactivemedia.v3.internal.zzoq
import com.google.ads.interactivemedia.v3.internal.zzpy
import com.google.ads.interactivemedia.v3.internal.zzxo
import com.google.android.gms.internal.play_billing.zzc
import com.google.android.gms.internal.play_billing.zzjn
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.analytics.FirebaseAnalytics

import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.nio.charset.Charset
import java.security.GeneralSecurityException
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.ConcurrentHashMap

import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Which of these interfaces an instance can serve depends entirely on `target`: calling a method
 * whose cast does not match the stored object throws ClassCastException. There is no runtime check
 * beyond the casts themselves.
 */
class ComponentHolder : Listener2, Callback<Any>, Observer, WebViewProviderFactory, Refreshable, Provider2, Factory, Lifecycle, zzoq, zzpy, OnFailureListener, zzxo {
    companion object {
        /**
         * Every statement uses IF NOT EXISTS, so running this on a database that already has the
         * tables leaves them and their rows unchanged. Calling it twice only rewrites the master
         * row.
         */
        fun createTables(ms: DatabaseWrapper) {
            val db: SQLiteDatabase = ms.database
            // Dependency is created before WorkSpec, which it references. SQLite accepts a foreign
            // key to a table that does not exist yet because it checks the reference only when
            // rows are written. With foreign key enforcement on, deleting or re-keying a WorkSpec
            // id cascades into this table.
            db.execSQL("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)")
            // WorkSpec is the only table with no foreign keys. Dependency, WorkTag, SystemIdInfo,
            // WorkName and WorkProgress all point at its `id`, so they depend on it being present.
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)")
            // SystemIdInfo and WorkProgress get no index: their foreign key column is the whole
            // primary key, which SQLite already indexes.
            db.execSQL("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)")
            db.execSQL("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))")
            // The master table has a fixed id of 42. INSERT OR REPLACE keeps exactly one row for
            // that id however often this method runs.
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')")
        }

        /**
         * Builds the expected TableSchema for each of seven tables and compares it with what
         * `TableSchema.read` finds in the database. The first mismatch returns at once with both
         * descriptions in the message, so later tables go unchecked. The master table is never
         * checked here.
         */
        fun validateTables(ms: DatabaseWrapper): SchemaCheckResult {
            var _columnsDependency = HashMap<String, ColumnSchema>(2)
            // The first argument is the column's position in the primary key, and 0 marks a column
            // outside the key. Here the composite key (work_spec_id, prerequisite_id) gives 1 and
            // 2. The boolean matches NOT NULL in the DDL. Any difference from `createTables` would
            // make a freshly created database fail this check.
            _columnsDependency["work_spec_id"] = ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsDependency["prerequisite_id"] = ColumnSchema(2, "prerequisite_id", "TEXT", null, true, 1)
            val _foreignKeysDependency = HashSet<ForeignKeySchema>(2)
            _foreignKeysDependency.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")))
            _foreignKeysDependency.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("prerequisite_id"), java.util.Arrays.asList("id")))
            val _indicesDependency = HashSet<IndexSchema>(2)
            _indicesDependency.add(IndexSchema("index_Dependency_work_spec_id", java.util.Arrays.asList("work_spec_id")))
            _indicesDependency.add(IndexSchema("index_Dependency_prerequisite_id", java.util.Arrays.asList("prerequisite_id")))
            val _infoDependency = TableSchema("Dependency", _columnsDependency, _foreignKeysDependency, _indicesDependency)
            val _existingDependency = TableSchema.read(ms, "Dependency")
            // The comparison relies on TableSchema equality over columns, foreign keys and
            // indices. A table that was never created reads back as a different schema and fails
            // here.
            if (_infoDependency != _existingDependency) {
                return SchemaCheckResult(false, "Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + _infoDependency + "\n Found:\n" + _existingDependency)
            }
            // The capacity of 25 equals the number of WorkSpec columns created above. Only
            // input_merger_class_name, required_network_type and content_uri_triggers are nullable
            // (`false`), matching the three columns without NOT NULL.
            var _columnsWorkSpec = HashMap<String, ColumnSchema>(25)
            _columnsWorkSpec["id"] = ColumnSchema(1, "id", "TEXT", null, true, 1)
            _columnsWorkSpec["state"] = ColumnSchema(0, "state", "INTEGER", null, true, 1)
            _columnsWorkSpec["worker_class_name"] = ColumnSchema(0, "worker_class_name", "TEXT", null, true, 1)
            _columnsWorkSpec["input_merger_class_name"] = ColumnSchema(0, "input_merger_class_name", "TEXT", null, false, 1)
            _columnsWorkSpec["input"] = ColumnSchema(0, "input", "BLOB", null, true, 1)
            _columnsWorkSpec["output"] = ColumnSchema(0, "output", "BLOB", null, true, 1)
            _columnsWorkSpec["initial_delay"] = ColumnSchema(0, "initial_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["interval_duration"] = ColumnSchema(0, "interval_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["flex_duration"] = ColumnSchema(0, "flex_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["run_attempt_count"] = ColumnSchema(0, "run_attempt_count", "INTEGER", null, true, 1)
            _columnsWorkSpec["backoff_policy"] = ColumnSchema(0, "backoff_policy", "INTEGER", null, true, 1)
            _columnsWorkSpec["backoff_delay_duration"] = ColumnSchema(0, "backoff_delay_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["period_start_time"] = ColumnSchema(0, "period_start_time", "INTEGER", null, true, 1)
            _columnsWorkSpec["minimum_retention_duration"] = ColumnSchema(0, "minimum_retention_duration", "INTEGER", null, true, 1)
            _columnsWorkSpec["schedule_requested_at"] = ColumnSchema(0, "schedule_requested_at", "INTEGER", null, true, 1)
            _columnsWorkSpec["run_in_foreground"] = ColumnSchema(0, "run_in_foreground", "INTEGER", null, true, 1)
            _columnsWorkSpec["out_of_quota_policy"] = ColumnSchema(0, "out_of_quota_policy", "INTEGER", null, true, 1)
            _columnsWorkSpec["required_network_type"] = ColumnSchema(0, "required_network_type", "INTEGER", null, false, 1)
            _columnsWorkSpec["requires_charging"] = ColumnSchema(0, "requires_charging", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_device_idle"] = ColumnSchema(0, "requires_device_idle", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_battery_not_low"] = ColumnSchema(0, "requires_battery_not_low", "INTEGER", null, true, 1)
            _columnsWorkSpec["requires_storage_not_low"] = ColumnSchema(0, "requires_storage_not_low", "INTEGER", null, true, 1)
            _columnsWorkSpec["trigger_content_update_delay"] = ColumnSchema(0, "trigger_content_update_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["trigger_max_content_delay"] = ColumnSchema(0, "trigger_max_content_delay", "INTEGER", null, true, 1)
            _columnsWorkSpec["content_uri_triggers"] = ColumnSchema(0, "content_uri_triggers", "BLOB", null, false, 1)
            // An empty foreign-key set must match WorkSpec's DDL, which declares none.
            val _foreignKeysWorkSpec = HashSet<ForeignKeySchema>(0)
            val _indicesWorkSpec = HashSet<IndexSchema>(2)
            _indicesWorkSpec.add(IndexSchema("index_WorkSpec_schedule_requested_at", java.util.Arrays.asList("schedule_requested_at")))
            _indicesWorkSpec.add(IndexSchema("index_WorkSpec_period_start_time", java.util.Arrays.asList("period_start_time")))
            val _infoWorkSpec = TableSchema("WorkSpec", _columnsWorkSpec, _foreignKeysWorkSpec, _indicesWorkSpec)
            val _existingWorkSpec = TableSchema.read(ms, "WorkSpec")
            if (_infoWorkSpec != _existingWorkSpec) {
                return SchemaCheckResult(false, "WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + _infoWorkSpec + "\n Found:\n" + _existingWorkSpec)
            }
            var _columnsWorkTag = HashMap<String, ColumnSchema>(2)
            _columnsWorkTag["tag"] = ColumnSchema(1, "tag", "TEXT", null, true, 1)
            _columnsWorkTag["work_spec_id"] = ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1)
            val _foreignKeysWorkTag = HashSet<ForeignKeySchema>(1)
            _foreignKeysWorkTag.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")))
            val _indicesWorkTag = HashSet<IndexSchema>(1)
            _indicesWorkTag.add(IndexSchema("index_WorkTag_work_spec_id", java.util.Arrays.asList("work_spec_id")))
            val _infoWorkTag = TableSchema("WorkTag", _columnsWorkTag, _foreignKeysWorkTag, _indicesWorkTag)
            val _existingWorkTag = TableSchema.read(ms, "WorkTag")
            if (_infoWorkTag != _existingWorkTag) {
                return SchemaCheckResult(false, "WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + _infoWorkTag + "\n Found:\n" + _existingWorkTag)
            }
            var _columnsSystemIdInfo = HashMap<String, ColumnSchema>(2)
            _columnsSystemIdInfo["work_spec_id"] = ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsSystemIdInfo["system_id"] = ColumnSchema(0, "system_id", "INTEGER", null, true, 1)
            val _foreignKeysSystemIdInfo = HashSet<ForeignKeySchema>(1)
            _foreignKeysSystemIdInfo.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")))
            val _indicesSystemIdInfo = HashSet<IndexSchema>(0)
            val _infoSystemIdInfo = TableSchema("SystemIdInfo", _columnsSystemIdInfo, _foreignKeysSystemIdInfo, _indicesSystemIdInfo)
            val _existingSystemIdInfo = TableSchema.read(ms, "SystemIdInfo")
            if (_infoSystemIdInfo != _existingSystemIdInfo) {
                return SchemaCheckResult(false, "SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + _infoSystemIdInfo + "\n Found:\n" + _existingSystemIdInfo)
            }
            var _columnsWorkName = HashMap<String, ColumnSchema>(2)
            _columnsWorkName["name"] = ColumnSchema(1, "name", "TEXT", null, true, 1)
            _columnsWorkName["work_spec_id"] = ColumnSchema(2, "work_spec_id", "TEXT", null, true, 1)
            val _foreignKeysWorkName = HashSet<ForeignKeySchema>(1)
            _foreignKeysWorkName.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")))
            val _indicesWorkName = HashSet<IndexSchema>(1)
            _indicesWorkName.add(IndexSchema("index_WorkName_work_spec_id", java.util.Arrays.asList("work_spec_id")))
            val _infoWorkName = TableSchema("WorkName", _columnsWorkName, _foreignKeysWorkName, _indicesWorkName)
            val _existingWorkName = TableSchema.read(ms, "WorkName")
            if (_infoWorkName != _existingWorkName) {
                return SchemaCheckResult(false, "WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + _infoWorkName + "\n Found:\n" + _existingWorkName)
            }
            var _columnsWorkProgress = HashMap<String, ColumnSchema>(2)
            _columnsWorkProgress["work_spec_id"] = ColumnSchema(1, "work_spec_id", "TEXT", null, true, 1)
            _columnsWorkProgress["progress"] = ColumnSchema(0, "progress", "BLOB", null, true, 1)
            val _foreignKeysWorkProgress = HashSet<ForeignKeySchema>(1)
            _foreignKeysWorkProgress.add(ForeignKeySchema("WorkSpec", "CASCADE", "CASCADE", java.util.Arrays.asList("work_spec_id"), java.util.Arrays.asList("id")))
            val _indicesWorkProgress = HashSet<IndexSchema>(0)
            val _infoWorkProgress = TableSchema("WorkProgress", _columnsWorkProgress, _foreignKeysWorkProgress, _indicesWorkProgress)
            val _existingWorkProgress = TableSchema.read(ms, "WorkProgress")
            if (_infoWorkProgress != _existingWorkProgress) {
                return SchemaCheckResult(false, "WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + _infoWorkProgress + "\n Found:\n" + _existingWorkProgress)
            }
            // Preference stands alone: no foreign keys and no indices. Its `long_value` column is
            // nullable, matching `INTEGER` without NOT NULL.
            var _columnsPreference = HashMap<String, ColumnSchema>(2)
            _columnsPreference["key"] = ColumnSchema(1, "key", "TEXT", null, true, 1)
            _columnsPreference["long_value"] = ColumnSchema(0, "long_value", "INTEGER", null, false, 1)
            val _foreignKeysPreference = HashSet<ForeignKeySchema>(0)
            val _indicesPreference = HashSet<IndexSchema>(0)
            val _infoPreference = TableSchema("Preference", _columnsPreference, _foreignKeysPreference, _indicesPreference)
            val _existingPreference = TableSchema.read(ms, "Preference")
            if (_infoPreference != _existingPreference) {
                return SchemaCheckResult(false, "Preference(androidx.work.impl.model.Preference).\n Expected:\n" + _infoPreference + "\n Found:\n" + _existingPreference)
            }
            // Reached only when all seven tables compared equal, so the message is null.
            return SchemaCheckResult(true, null)
        }
    }

    /**
     * `type` chooses the branch in `refresh` and `zza()`. In those two methods, any value not
     * handled falls to the default path.
     */
    val type: Int
    /**
     * Holds the single object every method casts to its own expected type. It is never reassigned
     * after construction.
     */
    val target: Any?

    constructor(f: Float, f1: Float) {
        this.type = 0
        // `get` later returns this same spec for any key.
        this.target = FloatSpringSpec(f, f1, 0.01f)
    }

    constructor(type: Int, instance: Any?, callType: Any?) {
        this.type = type
        this.target = callType
    }

    constructor(target: Any?, type: Int) {
        this.type = type
        this.target = target
    }

    /**
     * Also sets `output.a` to this holder, so the output object and the holder refer to each
     * other. `writeMessage` and `writeField` require this constructor's target type.
     */
    constructor(output: zzack) {
        this.type = 9
        val charset: Charset = zzadm.a
        this.target = output
        output.a = this
    }

    constructor() {
        this.type = 6
        // A two-slot buffer that `getViewBounds` refills with screen coordinates on every call.
        // Each call overwrites the previous values before reading them.
        this.target = IntArray(2)
    }

    /**
     * Expects `target` to be the billing proxy activity. Any result other than RESULT_OK (-1) gets
     * error keys added to the extras, so a canceled result (resultCode 0) is tagged. A Bundle is
     * created first when the intent carried none.
     */
    override fun onActivityResult(`object`: Any?) {
        val target = this.target as ProxyBillingActivityV2
        val result = `object` as ActivityResult
        val data: Intent? = result.data
        var extras: Bundle? = if (data == null) null else data.extras
        if (result.resultCode != Activity.RESULT_OK) {
            extras = extras ?: Bundle()
            zzc.zzo("ProxyBillingActivityV2", "Launch external link flow finished with resultCode: ${result.resultCode}")
            extras.putInt("INTERNAL_LOG_ERROR_REASON", zzjn.ERROR_IN_ACTIVITY_RESULT.zza())
            extras.putString("INTERNAL_LOG_ERROR_ADDITIONAL_DETAILS", "Launch external link flow finished with error resultCode: ${result.resultCode}")
        }
        // The response code is taken from the result intent, independent of the activity
        // resultCode checked above. Both may be reported.
        val responseCode = zzc.zzi(data, "ProxyBillingActivityV2").a
        val ri: ResultReceiver? = target.t
        if (ri != null) {
            // Extras are null when the result was OK and the intent had no extras.
            ri.send(responseCode, extras)
        } else {
            zzc.zzo("ProxyBillingActivityV2", "Launch external link flow result receiver is null")
        }
        if (responseCode != 0) {
            zzc.zzo("ProxyBillingActivityV2", "Launch external link flow finished with billing responseCode: ${responseCode}")
        }
        // The activity is finished on every path, including when no receiver was set.
        target.finish()
    }

    override fun refresh() {
        // Only type 7 does anything. Pending data is cleared before the identity success is
        // recorded, and the in-app message request is issued last.
        when (type) {
            7 -> {
                val request = target as SessionRequest
                val sessionManager = request.manager as SessionManager
                val sessionEvents = SessionManager.pendingSessionEvents
                sessionManager.clearPendingData()
                sessionManager.identityRequestSuccess(request.requestId as String, request.identifierSet as IdentifierSet)
                sessionManager.requestInAppMessages(2, MediaCodecHelper(this, 24))
            }
        }
    }

    /**
     * Moves `pendingData` into the store's live map. When both sides hold a ConcurrentHashMap, the
     * pending map's keys win. When both hold an ArrayList, the pending items are appended.
     * Otherwise the pending value replaces the old one. For example, data {a:[1]} with pending
     * {a:[2]} gives {a:[1,2]}, while data {b:1} with pending {b:[2]} gives {b:[2]}.
     */
    fun flushPendingData() {
        val store = (target as SessionManager).dataStore
        val data = store.data as ConcurrentHashMap<String, Any?>
        try {
            // Merge pending entries into the current data, combining maps and lists
            for (entry in (store.pendingData as Map<*, *>).entries) {
                val key = entry.key as String
                val value = entry.value
                if (data.containsKey(key)) {
                    val existing = data[key]
                    if (existing is ConcurrentHashMap<*, *> && value is ConcurrentHashMap<*, *>) {
                        (existing as ConcurrentHashMap<Any, Any>).putAll(value as Map<Any, Any>)
                        continue
                    }
                    if (existing is ArrayList<*> && value is ArrayList<*>) {
                        (existing as ArrayList<Any?>).addAll(value)
                        continue
                    }
                    data[key] = value
                    continue
                }
                data[key] = value
            }
            // Pending data is cleared only after the whole merge succeeds. A failure partway
            // leaves it in place, with the entries handled so far already copied into `data`.
            try {
                store.pendingData.clear()
                // Success returns here, so the failure signal below is skipped.
                return
            } catch (e: Exception) {
                store.logError(e)
            }
        } catch (e: Exception) {
            store.logError(e)
        }
        // This runs only when an error was logged during the merge or the clear.
        EventReporter.signal(ErrorCode.flushingFailed, 4)
    }

    /**
     * Nothing is registered, so there is nothing to remove.
     */
    override fun unregister() {}

    /**
     * Reports the current default display once, synchronously. No later display changes reach the
     * listener through this class.
     */
    override fun register(listener: DisplayListener) {
        listener.onDefaultDisplayChanged((target as WindowManager).defaultDisplay)
    }

    /**
     * Each of these factory methods forwards to the wrapped boundary factory. It then converts the
     * returned object with `castToSuppLibClass` to the interface the caller asked for.
     */
    override fun createWebView(view: WebView): WebViewProviderBoundaryInterface {
        return BoundaryInterfaceUtil.castToSuppLibClass(WebViewProviderBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).createWebView(view)) as WebViewProviderBoundaryInterface
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface {
        return BoundaryInterfaceUtil.castToSuppLibClass(ProfileStoreBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).profileStore) as ProfileStoreBoundaryInterface
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return BoundaryInterfaceUtil.castToSuppLibClass(StaticsBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).statics) as StaticsBoundaryInterface
    }

    override fun getSupportedFeatures2(): Array<String> {
        // Returned as is: a string array needs no conversion to a boundary interface.
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return BoundaryInterfaceUtil.castToSuppLibClass(WebkitToCompatConverterBoundaryInterface::class.java, (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * A GeneralSecurityException from the wrapped call becomes `false`. Any other exception
     * propagates to the caller.
     */
    override fun zza(file: File): Boolean {
        try {
            return (target as zznf).zza(file)
        } catch (e: GeneralSecurityException) {
            return false
        }
    }

    override fun onFailure(e: Exception) {
        val l = target as zzny
        if (e is InterruptedException) {
            // Re-sets the thread's interrupt flag, so code further up still sees that the thread
            // was interrupted after the exception is reported.
            Thread.currentThread().interrupt()
        }
        l.c.zzc(2025, -1L, e)
    }

    /**
     * The key is ignored. Every call returns the one FloatSpringSpec made by the float
     * constructor.
     */
    override fun get(key: Int): FloatAnimationSpec {
        return target as FloatSpringSpec
    }

    /**
     * Type 10 builds a new registry, listening for install-status broadcasts, on every call. Type
     * 13 delegates to another factory and rejects a null result. Type 14 reads a stored JSON
     * string. Every other type, including 0, 6, 7 and 9, treats `target` as a no-argument
     * Constructor.
     */
    override fun zza(): Any? {
        var o: Any? = null
        when (type) {
            10 -> {
                val context: Context = ((target as ContextModule).contextHolder as ContextHolder).context
                val logger = PlayCoreLogger("AppUpdateListenerRegistry")
                val filter = IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS")
                return AppUpdateListenerRegistry(logger, filter, context)
            }
            13 -> {
                val service = (target as Factory).zza() as ProvidedService?
                if (service != null) {
                    o = service
                } else {
                    ErrorUtil.failOnNull("Cannot return null from a non-@Nullable @Provides method")
                }
                return o
            }
            // A missing key yields the text "{}", so callers always get a JSON object string.
            14 -> return (target as SharedPreferences).getString("flag_configuration", "{}")
            else -> {
                val constructor = target as Constructor<*>
                try {
                    o = constructor.newInstance()
                } catch (e: InstantiationException) {
                    val s = zzaaz.zzd(constructor)
                    // The 44 is the length of the fixed text: 30 characters in "Failed to invoke
                    // constructor '" and 14 in "' with no args". The builder then never has to
                    // grow.
                    val capacity = s.length + 44
                    val message = StringBuilder(capacity).append("Failed to invoke constructor '").append(s)
                        .append("' with no args").toString()
                    throw RuntimeException(message, e)
                } catch (e: InvocationTargetException) {
                    val s = zzaaz.zzd(constructor)
                    val capacity = s.length + 44
                    // The exception thrown inside the constructor is passed on, not the reflective
                    // wrapper around it.
                    ErrorUtil.failWithCause(StringBuilder(capacity).append("Failed to invoke constructor '").append(s)
                        .append("' with no args").toString(), e.cause)
                } catch (e: IllegalAccessException) {
                    throw zzaaz.zzk(e)
                }
                return o
            }
        }
    }

    private fun reset() {}

    /**
     * A null view yields all-zero bounds. Otherwise the bounds are the view's size plus its
     * position on the whole screen rather than within its parent.
     */
    fun getViewBounds(view: View?): JSONObject {
        val coords = target as IntArray
        if (view == null) {
            return ViewBoundsUtil.createBounds(0, 0, 0, 0)
        }

        // Get the size and position dimensions
        val width = view.width
        val height = view.height
        // Fills the shared two-element buffer with x at index 0 and y at index 1.
        view.getLocationOnScreen(coords)
        val x = coords[0]
        val y = coords[1]

        // Assemble the bounds object
        return ViewBoundsUtil.createBounds(x, y, width, height)
    }

    /**
     * Writes a header for field `i`, then a value computed from the message and schema, then lets
     * the schema write the message body. `this` is passed as the writer, so nested fields come
     * back through the same output. The three writes must stay in this order.
     */
    @Throws(IOException::class)
    fun writeMessage(i: Int, o: Any?, iq: ProtoSchema) {
        val instance = target as zzack
        val instance2 = o as zzabq
        instance.zza(i, 2)
        val q = instance2.a(iq)
        instance.zzn(q)
        iq.writeTo(instance2, this)
    }

    @Throws(IOException::class)
    fun writeField(i: Int, o: Any?) {
        // Any value that is not a zzacd is cast to zzaei. A third type would throw
        // ClassCastException.
        val z = o is zzacd
        val instance = target as zzack
        if (z) {
            instance.zzk(i, o as zzacd)
        } else {
            instance.zzj(i, o as zzaei)
        }
    }

    /**
     * Logs an `apiCallFailure` analytics event with code 503 and the request URL. A throwable
     * without a message is recorded as the text "null", because `toString` on a null String gives
     * that.
     */
    override fun onFailure(call: Call<Any>, t: Throwable) {
        t.message
        LogTree.log(arrayOfNulls<Any>(0))
        val url = call.request().url.toString()
        val message = t.message.toString()
        val bundle = Bundle()
        BundleUtils.putErrorInfo(503, "errorCode", "errorUrl", url, bundle)
        bundle.putString("errorMessage", message)
        val analytics: FirebaseAnalytics = AnalyticsLogger.mFirebaseAnalytics
        analytics.logEvent("apiCallFailure", bundle)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // When the validator rejects the response, neither the handler nor analytics is called
        // here.
        if (ApiResponseValidator.isValid(call, response)) {
            try {
                // A null body passes a null list to the handler instead of failing.
                val body = response.body() as ListResponse?
                val list = body?.getItems()
                (target as ResultHandler).invoke(list)
                return
            } catch (e: Exception) {
                e.toString()
                LogTree.log(arrayOfNulls<Any>(0))
                val code = response.code()
                val url = BundleUtils.requestUrl(call)
                val message = e.toString()
                val bundle = Bundle()
                BundleUtils.putErrorInfo(code, "errorCode", "errorUrl", url, bundle)
                bundle.putString("errorMessage", message)
                val analytics: FirebaseAnalytics = AnalyticsLogger.mFirebaseAnalytics
                analytics.logEvent("apiCallFailure", bundle)
                return
            }
        }
    }
}
