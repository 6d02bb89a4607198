/*
 * Packs many unrelated zero-argument actions into one Function0. A SwitchFunction0 holds a target
 * object and a case index fixed at construction, and each invoke casts the target to the type its
 * case needs and runs that case. Most cases are short: they read a fragment argument, run a stored
 * callback or build one object from the target. Two cases are long. One sets up a navigation
 * controller for a NavHostFragment, restoring saved navigation state and registering savers before
 * it inflates a graph. The other lists class path roots, parsing each jar's zip central directory.
 * A target of the wrong type for its index fails with a ClassCastException at the cast.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import androidx.navigation.fragment.NavHostFragment

import com.belneza.kompas.official.MainActivity
import com.belneza.kompas.official.R
import com.belneza.kompas.official.database.NotificationDatabase_Impl
import com.belneza.kompas.official.dialogmessage.MessageDialogFragment
import com.belneza.kompas.official.events.paymentdetail.PaymentDetailDialogFragment
import com.belneza.kompas.official.index.data.IndexItemUiModel
import com.belneza.kompas.official.livingassistanceindex.LivingAssistanceIndexFragment
import com.belneza.kompas.official.login.LoginDialogFragment
import com.belneza.kompas.official.menu.pages.kolom.KolomListFragment
import com.belneza.kompas.official.register.step1.RegisterStep1Fragment
import com.belneza.kompas.official.register.step2.RegisterStep2Fragment
import com.belneza.kompas.official.register.step3.RegisterStep3Fragment
import com.belneza.kompas.official.register.step4.RegisterStep4Fragment
import com.belneza.kompas.official.register.step5.RegisterStep5Fragment
import com.google.firebase.sessions.ProcessDataManagerImpl
import com.google.firebase.sessions.UuidGenerator

import java.io.File
import java.io.IOException
import java.net.URI
import java.net.URL
import java.util.Collections
import java.util.Objects

import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

import retrofit2.Retrofit

/**
 * target is untyped, and caseIndex decides how invoke reads it; both are fixed at construction, so
 * one instance always runs the same case.
 */
class SwitchFunction0(
    val target: Any,
    val caseIndex: Int) : Function0<Any?> {

    override fun invoke(): Any? {
        // Each branch's value is the result, and branches that only run an action yield Unit; any
        // index outside 0 to 28, negatives included, falls through to the final else.
        return when (this.caseIndex) {
            0 -> KolomListFragment.createKolomListAdapter(target as KolomListFragment)
            1 -> {
                // The view model's value is cast to the args type, and its item array is converted
                // to a list.
                val items: Array<IndexItemUiModel.LivingAssistanceList.LivingAssistanceItem> =
                    ((target as LivingAssistanceIndexFragment).viewModel.value as LivingAssistanceIndexFragmentArgs).getItemList()
                ArrayConversions.toList(items)
            }
            // A new Dialog is built on the holder's context on every call; nothing is cached.
            2 -> Dialog((target as DialogContextHolder).context)
            // Gives null when the fragment has no arguments bundle, and also when the bundle lacks
            // fromPage.
            3 -> (target as LoginDialogFragment).arguments?.getString("fromPage")
            4 -> {
                // The shared component is created lazily, with the null check and the assignment
                // made under a lock on the CommonStatics class, so concurrent callers build it
                // once and later calls reuse it.
                val activity: Context = target as MainActivity
                val component = synchronized(CommonStatics::class.java) {
                    if (CommonStatics.componentInstance == null) {
                        val applicationContext = activity.applicationContext
                        // The activity itself is the context when applicationContext is null.
                        val module = ContextModule(applicationContext ?: activity, false)
                        CommonStatics.componentInstance = AppComponent(module)
                    }
                    CommonStatics.componentInstance
                }
                (component.managerProvider as ManagerProvider).provide() as ManagerClient
            }
            // Bundle.getInt gives 0 for a missing errorType key, so only a missing bundle gives
            // null here.
            5 -> (target as MessageDialogFragment).arguments?.let { Integer.valueOf(it.getInt("errorType")) }
            // Runs the stored callback and returns Unit rather than the callback's own result;
            // case 7 does the same with perform.
            6 -> { (target as CallbackHolder).onAction.invoke(); Unit }
            7 -> { (target as ActionTarget).perform(); Unit }
            8 -> {
                val impl = (target as BackStackEntry).impl
                // The SavedStateHandle is reached only while the entry is added and its lifecycle
                // is not DESTROYED; each other path reports through Failures.checkFailed and, if
                // that returns, yields null.
                if (impl.isAdded) {
                    if ((impl.lifecycle as LifecycleStateHolder).currentState != LifecycleState.DESTROYED) {
                        // Builds a provider for the entry with the lazily created factory, then
                        // looks up the SavedStateHandleViewModel under the key prefix plus the
                        // class's qualified name, so a qualified name a.B gives the key
                        // androidx.lifecycle.ViewModelProvider.DefaultKey:a.B.
                        val wrapper = ViewModelProviders.create(
                            impl.entry as BackStackEntry,
                            (impl.factoryLazy as LazyValue).value as ViewModelFactory
                        )
                        val classRef = ClassRefs.of(SavedStateHandleViewModel::class.java)
                        val provider = wrapper.impl as ViewModelProviderImpl
                        val qualifiedName = classRef.qualifiedName()
                        val viewModel: BaseViewModel?
                        if (qualifiedName != null) {
                            viewModel = provider.getViewModel(
                                classRef,
                                "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName
                            )
                        } else {
                            // A class without a qualified name cannot form a key, so the lookup is
                            // skipped after reporting through Failures.requireFailed.
                            Failures.requireFailed("Local and anonymous classes can not be ViewModels")
                            viewModel = null
                        }
                        return (viewModel as SavedStateHandleViewModel).handle
                    }
                    Failures.checkFailed("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                } else {
                    Failures.checkFailed("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                null
            }
            9 -> {
                // The target string becomes the first DeepLinkSpec argument, and the other two are
                // left null.
                DeepLinkSpec(target as String, null, null)
            }
            10 -> {
                // Builds and wires a HostController for the host fragment; without an attached
                // context it reports through Failures.checkFailed and returns null.
                val hostFragment = target as NavHostFragment
                val targetContext = hostFragment.context
                if(targetContext != null) {
                    val controller = HostController(targetContext)
                    val inflaterLazy = controller.inflaterLazy
                    val impl = controller.impl
                    val lifecycleObserver = impl.lifecycleObserver
                    val navigatorProvider = impl.navigatorProvider

                    // Moves the shared lifecycle observer from any previous owner to the host
                    // fragment, so only the current owner is observed; this is skipped when the
                    // fragment already owns it.
                    if (hostFragment != impl.lifecycleOwner) {
                        val previousOwner = impl.lifecycleOwner
                        if (previousOwner != null) {
                            previousOwner.getLifecycle()?.removeObserver(lifecycleObserver)
                        }
                        impl.lifecycleOwner = hostFragment
                        hostFragment.getLifecycle().addObserver(lifecycleObserver)
                    }
                    val viewModelStore = hostFragment.viewModelStore

                    // The view model for the fragment's store can change only while the back queue
                    // is empty; once entries exist, a different store is reported and invoke
                    // returns null without adding navigators or restoring state.
                    if (impl.viewModel != NavViewModels.forStore(viewModelStore)) {
                        if (!impl.backQueue.isEmpty()) {
                            Failures.checkFailed("ViewModelStore should be set before setGraph call")
                            return null
                        } else {
                            impl.viewModel = NavViewModels.forStore(viewModelStore)
                        }
                    }
                    var requireContext = Objects.requireNonNull(hostFragment.requireContext())
                    var childFragmentManager = Objects.requireNonNull(hostFragment.childFragmentManager)
                    // The dialog navigator is registered first and the fragment navigator second,
                    // both on the fragment's child fragment manager.
                    navigatorProvider.addNavigator(DialogFragmentNav(requireContext, childFragmentManager))

                    requireContext = Objects.requireNonNull(hostFragment.requireContext())
                    childFragmentManager = Objects.requireNonNull(hostFragment.childFragmentManager)
                    var id = hostFragment.id
                    // When the fragment has no usable id (0 or -1), the fragment navigator targets
                    // R.id.nav_host_fragment_container instead.
                    if (id == 0 || id == -1) {
                        id = R.id.nav_host_fragment_container
                    }

                    navigatorProvider.addNavigator(FragmentNav(requireContext, childFragmentManager, id))

                    // SavedStateRegistry hands back a restored bundle once and then drops it, so
                    // this restore runs at most once per restored state; the provider registered
                    // below writes the same key on the next save.
                    val savedInstanceState = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")
                    if (savedInstanceState != null) {
                        // The context's class loader is set before nested values are read, so they
                        // are unpacked with it.
                        savedInstanceState.classLoader = targetContext.classLoader
                        val backStackStates = impl.backStackStates

                        // A present key holding a null bundle is reported as a missing key and
                        // then throws NullPointerException; an absent key simply leaves
                        // navigatorStateToRestore null.
                        val bundle =
                            if(savedInstanceState.containsKey("android-support-nav:controller:navigatorState")) {
                                savedInstanceState.getBundle("android-support-nav:controller:navigatorState")
                                    ?: run {
                                        BundleErrors.missingKey("android-support-nav:controller:navigatorState")
                                        throw NullPointerException()
                                    }
                            } else {
                                null
                            }
                        impl.navigatorStateToRestore = bundle
                        // The saved back stack bundles are kept as an array for a later restore;
                        // without the key the field is null.
                        impl.backStackToRestore = if(savedInstanceState.containsKey("android-support-nav:controller:backStack")) {
                            BundleReader.getBundleList(savedInstanceState, "android-support-nav:controller:backStack").toTypedArray()
                        } else {
                            null
                        }
                        // Earlier states are cleared so that only entries from this bundle remain.
                        backStackStates.clear()

                        // Both keys must be present to rebuild the map. Destination ids and string
                        // ids pair by position, and an empty string becomes null: ids [5, 7] with
                        // strings ["a", ""] map 5 to "a" and 7 to null. The string list must be at
                        // least as long as the id array, or the indexing throws.
                        if (savedInstanceState.containsKey("android-support-nav:controller:backStackDestIds") && savedInstanceState.containsKey("android-support-nav:controller:backStackIds")) {
                            var intArray =
                                savedInstanceState.getIntArray("android-support-nav:controller:backStackDestIds")
                                    ?: run {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackDestIds")
                                        throw NullPointerException()
                                    }
                            var stringArrayList =
                                savedInstanceState.getStringArrayList("android-support-nav:controller:backStackIds")
                                    ?: run {
                                        BundleErrors.missingKey("android-support-nav:controller:backStackIds")
                                        throw NullPointerException()
                                    }
                            var i = 0
                            for (i1 in intArray) {
                                val index = i++
                                impl.backStackMap.put(i1.toInt(), if (stringArrayList[index] != "") stringArrayList[index] else null)
                            }
                        }
                        if (savedInstanceState.containsKey("android-support-nav:controller:backStackStates")) {
                            val destIdList = savedInstanceState.getStringArrayList("android-support-nav:controller:backStackStates")
                                ?: run {
                                    BundleErrors.missingKey("android-support-nav:controller:backStackStates")
                                    throw NullPointerException()
                                }
                            // Each listed name whose prefixed key is present yields a list of
                            // bundles that becomes a deque of NavBackStackEntryState stored under
                            // that name; names without the key are skipped.
                            for(i in destIdList) {
                                if (savedInstanceState.containsKey(
                                        "android-support-nav:controller:backStackStates:$i"
                                    )
                                ) {
                                    val parcelableArray = BundleReader.getBundleList(
                                        savedInstanceState,
                                        "android-support-nav:controller:backStackStates:$i"
                                    )
                                    // The deque is sized to the list, and addLast keeps the
                                    // bundles in their saved order.
                                    val backStack = EntryDeque(parcelableArray.size)
                                    for (parcelable in parcelableArray) {
                                        backStack.addLast(NavBackStackEntryState(parcelable as Bundle))
                                    }
                                    backStackStates.put(i, backStack)
                                }
                            }
                        }
                        // A missing flag reads as true with the second default and is treated as not handled
                        val deepLinkHandled =
                            savedInstanceState.getBoolean("android-support-nav:controller:deepLinkHandled", false)
                        // A stored true takes the else branch and stays true; a stored false reads
                        // false under both defaults and also stays false.
                        val storedDeepLinkHandled: Boolean? =
                            if (!deepLinkHandled && savedInstanceState.getBoolean(
                                    "android-support-nav:controller:deepLinkHandled", true
                                )
                            ) {
                                null
                            } else {
                                deepLinkHandled
                            }
                        controller.deepLinkHandled = storedDeepLinkHandled ?: false
                    }
                    // SavedStateRegistry rejects a second provider for the same key, so running
                    // this setup twice on one registry without unregistering throws.
                    hostFragment.savedStateRegistry.registerSavedStateProvider(
                        "android-support-nav:fragment:navControllerState",
                        StateSaver(controller, 3)
                    )

                    // A graph id restored from saved state replaces whatever graphId the fragment
                    // held.
                    val existingId = hostFragment.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
                    if (existingId != null) {
                        hostFragment.graphId = existingId.getInt("android-support-nav:fragment:graphId")
                    }

                    hostFragment.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", StateSaver(hostFragment, 4))
                    // A non-zero id on the fragment is inflated with no start arguments. Otherwise
                    // the id and the start destination arguments come from the fragment's
                    // arguments, where a missing id reads as 0 and leaves the controller without a
                    // graph.
                    var graphId = hostFragment.graphId
                    if (graphId != 0) {
                        impl.setGraph((inflaterLazy.value as GraphInflater).inflate(graphId), null)
                    } else {
                        val args = hostFragment.arguments
                        graphId = if (args != null) args.getInt("android-support-nav:fragment:graphId") else 0
                        val startDestinationArgs = if (args != null) args.getBundle("android-support-nav:fragment:startDestinationArgs") else null

                        if (graphId != 0) {
                            impl.setGraph((inflaterLazy.value as GraphInflater).inflate(graphId), startDestinationArgs)
                        }
                    }
                    // The configured controller is the result whether or not a graph was set.
                    controller
                } else {
                    Failures.checkFailed("NavController cannot be created before the fragment is attached")
                    null
                }
            }
            // A new DAO bound to the given database is created on every call.
            11 -> NotificationDaoImpl(target as NotificationDatabase_Impl)
            12 -> (target as ImageFragment).arguments?.getString("image")
            // Describes kotlin.Unit as an object kind with an empty array of refs, passing a
            // BuilderAction over the target with index 2.
            13 -> DescriptorFactory.build("kotlin.Unit", DescriptorKinds.objectKind, arrayOf<DescriptorRef>(), BuilderAction(target as ObjectSerializerImpl, 2))
            14 -> { (target as InvokeHolder).callback.invoke(); Unit }
            // The safe call skips the callback when onInvoke is null; Unit is returned either way.
            15 -> { (target as FunctionHolder).onInvoke?.invoke(); Unit }
            16 -> {
                // Calls process on the stored receiver with the stored argument and returns its
                // result.
                val call = target as DeferredCall
                call.receiver.process(call.argument)
            }
            17 -> PaymentDetailDialogFragment.resolveLazyValue(target as PaymentDetailDialogFragment)
            18 -> {
                // The producer's result must be a File. Its absolute form is returned only when
                // the extension is preferences_pb, so a.preferences_pb passes and a.json does not.
                // Otherwise FileErrors.extensionMismatch gets the file and the message parts, and
                // null follows if that call returns.
                val file = (target as FileProducer).invoke() as File
                val absoluteFile: File?
                if (FileExtensions.extensionOf(file) == "preferences_pb") {
                    absoluteFile = file.absoluteFile
                } else {
                    FileErrors.extensionMismatch(
                        file,
                        "File extension for file: ",
                        " does not match required extension for Preferences file: preferences_pb"
                    )
                    absoluteFile = null
                }
                absoluteFile
            }
            19 -> ProcessDataManagerImpl.c(target as UuidGenerator)
            // Turns the source value into an alpha: 1 or more gives 1f and anything lower gives
            // 0.3f, so 0.5 gives 0.3 and 1.2 gives 1.
            20 -> if ((target as AlphaHolder).source.currentValue() >= 1f) 1f else 0.3f
            21 -> RealWebSocket.a(target as RealWebSocket)
            22 -> RealWebSocket.b(target as WebSocketWriter)
            // Each registration step reads fromPage in the same way, giving null when the fragment
            // has no arguments.
            23 -> (target as RegisterStep1Fragment).arguments?.getString("fromPage")
            24 -> (target as RegisterStep2Fragment).arguments?.getString("fromPage")
            25 -> (target as RegisterStep3Fragment).arguments?.getString("fromPage")
            26 -> (target as RegisterStep4Fragment).arguments?.getString("fromPage")
            27 -> (target as RegisterStep5Fragment).arguments?.getString("fromPage")
            28 -> {
                // Lists class loader roots as pairs of file system and root path; the last line
                // puts jar archives first and plain directories after them.
                val roots = target as ClassLoaderFileSystem
                val classLoader = roots.classLoader
                val fileSystem = roots.systemFileSystem

                // Directory roots on the class path
                val rootUrls = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<Any?, Any?>>()
                for (url: URL in rootUrls) {
                    // Only file URLs become directory roots, converted through URI and File; other
                    // protocols are dropped.
                    val pair: Pair<Any?, Any?>? = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(fileSystem, PathFactory.fromFile(File(url.toURI())))
                    }
                    if (pair != null) {
                        directoryRoots.add(pair)
                    }
                }

                // Jar roots, found through their manifests
                val metaUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<Any?, Any?>>()
                for (url: URL in metaUrls) {
                    val spec = url.toString()
                    // Only specs that start with jar:file: and contain ! count. The archive path
                    // is the text between the jar: prefix and the last !, so
                    // jar:file:/lib/a.jar!/META-INF/MANIFEST.MF gives file:/lib/a.jar.
                    val separatorIndex = if (spec.startsWith("jar:file:")) spec.lastIndexOf("!") else -1
                    val pair: Pair<Any?, Any?>? = if (separatorIndex != -1) {
                        val archivePath = PathFactory.fromFile(File(URI.create(spec.substring(4, separatorIndex))))
                        // The handle stays open while the archive is parsed. Any error closes it,
                        // adds a close error as suppressed and rethrows.
                        val handle = fileSystem.openReadOnly(archivePath)
                        var zipFileSystem: ZipFileSystemRef? = null
                        try {
                            val size = handle.size()
                            // Scanning starts 22 bytes before the end, and a file shorter than 22
                            // bytes is rejected as not a zip.
                            var position = size - 22L
                            if (position < 0L) {
                                throw IOException("not a zip: size=" + handle.size())
                            }
                            // The backward scan stops at stopAt, which is never below 0. A
                            // 100-byte file checks positions 78 down to 0, and a 1000000-byte file
                            // checks 999978 down to 934442.
                            val stopAt = Math.max(size - 65558L, 0L)
                            // Scan backwards for the end of central directory record
                            do {
                                var readCount = 0L
                                val eocdReader = LittleEndianReader(handle.source(position))
                                var eocdDirectory: CentralDirectoryInfo? = null
                                var commentLength = 0
                                try {
                                    // A signature match here is parsed as the end record. Both
                                    // disk numbers must be 0 and the two entry counts must agree,
                                    // or the archive is rejected as spanned. The 16-bit fields are
                                    // masked to unsigned, so 0xffff reads as 65535 rather than -1.
                                    if (eocdReader.readIntLe() == 101010256) {
                                        val diskNumber = eocdReader.readShortLe().toInt() and 0xffff
                                        val directoryDisk = eocdReader.readShortLe().toInt() and 0xffff
                                        val entryCount = (eocdReader.readShortLe().toInt() and 0xffff).toLong()
                                        if (entryCount != (eocdReader.readShortLe().toInt() and 0xffff).toLong() || diskNumber != 0 || directoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        eocdReader.skip(4L)
                                        // The directory offset is masked to an unsigned 32-bit
                                        // value, and the comment is read past so the whole record
                                        // is consumed.
                                        val directoryOffset = eocdReader.readIntLe().toLong() and 0xffffffffL
                                        commentLength = eocdReader.readShortLe().toInt() and 0xffff
                                        eocdDirectory = CentralDirectoryInfo(entryCount, directoryOffset, commentLength)
                                        eocdReader.readText(commentLength)
                                    }
                                } finally {
                                    // The reader is closed whether or not a record was found at
                                    // this position.
                                    eocdReader.close()
                                }
                                if (eocdDirectory != null) {
                                    var directory: CentralDirectoryInfo = eocdDirectory

                                    // Zip64 end of central directory locator
                                    val locatorPosition = position - 20L
                                    // The locator is read 20 bytes before the end record, and only
                                    // when that position is above 0.
                                    if (locatorPosition > 0L) {
                                        val locatorReader = LittleEndianReader(handle.source(locatorPosition))
                                        try {
                                            // On a locator match, the zip64 record at the stored
                                            // position replaces the directory info. The disk field
                                            // must be 0, the next field must be 1, and the
                                            // record's two 64-bit entry counts must agree.
                                            if (locatorReader.readIntLe() == 117853008) {
                                                val diskWithDirectory = locatorReader.readIntLe()
                                                val zip64Position = locatorReader.readLongLe()
                                                if (locatorReader.readIntLe() != 1 || diskWithDirectory != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                val zip64Reader = LittleEndianReader(handle.source(zip64Position))
                                                val zip64Directory = try {
                                                    val signature = zip64Reader.readIntLe()
                                                    if (signature != 101075792) {
                                                        throw IOException("bad zip: expected "
                                                                + CommonStatics.hex(101075792) + " but was "
                                                                + CommonStatics.hex(signature))
                                                    }
                                                    // Skips fields that are not used, both before the
                                                    // disk numbers and counts and before the 64-bit
                                                    // directory offset.
                                                    zip64Reader.skip(12L)
                                                    val diskNumber = zip64Reader.readIntLe()
                                                    val directoryDisk = zip64Reader.readIntLe()
                                                    val entryCount = zip64Reader.readLongLe()
                                                    if (entryCount != zip64Reader.readLongLe() || diskNumber != 0 || directoryDisk != 0) {
                                                        throw IOException("unsupported zip: spanned")
                                                    }
                                                    zip64Reader.skip(8L)
                                                    val directoryOffset = zip64Reader.readLongLe()
                                                    // The comment length from the end record carries
                                                    // over into the zip64 info.
                                                    CentralDirectoryInfo(entryCount, directoryOffset, commentLength)
                                                } catch (error: Throwable) {
                                                    try {
                                                        zip64Reader.close()
                                                    } catch (closeError: Throwable) {
                                                        ExceptionUtils.addSuppressed(error, closeError)
                                                    }
                                                    throw error
                                                }
                                                // A close error is held until directory is assigned
                                                // and then rethrown, so the outer catch still closes
                                                // the locator reader.
                                                var zip64CloseError: Throwable? = null
                                                try {
                                                    zip64Reader.close()
                                                } catch (closeError: Throwable) {
                                                    zip64CloseError = closeError
                                                }
                                                directory = zip64Directory
                                                if (zip64CloseError != null) {
                                                    throw zip64CloseError
                                                }
                                            }
                                        } catch (error: Throwable) {
                                            try {
                                                locatorReader.close()
                                            } catch (closeError: Throwable) {
                                                ExceptionUtils.addSuppressed(error, closeError)
                                            }
                                            throw error
                                        }
                                        locatorReader.close()
                                    }

                                    // Central directory entries
                                    val entries = ArrayList<ZipEntryRecord>()
                                    // Reads entries in order from the directory offset until
                                    // entryCount records are read. Each entry must start before
                                    // the directory, and only entries accepted by
                                    // ResourceFilters.keepEntry are kept.
                                    val entriesReader = LittleEndianReader(handle.source(directory.offset))
                                    try {
                                        val entryCount = directory.entryCount
                                        while (readCount < entryCount) {
                                            val entry = CommonStatics.readEntry(entriesReader)
                                            if (entry.offset >= directory.offset) {
                                                throw IOException("bad zip: local file header offset >= central directory offset")
                                            }
                                            if (ResourceFilters.keepEntry(entry.path)) {
                                                entries.add(entry)
                                            }
                                            readCount += 1L
                                        }
                                    } catch (error: Throwable) {
                                        try {
                                            entriesReader.close()
                                        } catch (closeError: Throwable) {
                                            ExceptionUtils.addSuppressed(error, closeError)
                                        }
                                        throw error
                                    }
                                    entriesReader.close()
                                    // The kept entries are turned into a lookup map, and the scan
                                    // stops at the first record found.
                                    val entryMap = CommonStatics.buildEntryMap(entries)
                                    zipFileSystem = ZipFileSystemRef(archivePath, fileSystem, entryMap)
                                    break
                                }
                                // With no record at this position, the scan moves back one byte
                                // and tries again.
                                position += -1L
                            } while (position >= stopAt)
                            // Reaching stopAt without finding a record rejects the file.
                            if (zipFileSystem == null) {
                                throw IOException("not a zip: end of central directory signature not found")
                            }
                        } catch (error: Throwable) {
                            try {
                                handle.close()
                            } catch (closeError: Throwable) {
                                ExceptionUtils.addSuppressed(error, closeError)
                            }
                            throw error
                        }
                        // On success a close error is ignored, since the parsed entries are
                        // already held in the map.
                        try {
                            handle.close()
                        } catch (ignored: Throwable) {
                        }
                        // Each jar root pairs its zip file system with ClassLoaderFileSystem.ROOT.
                        Pair(zipFileSystem, ClassLoaderFileSystem.ROOT)
                    } else {
                        null
                    }
                    if (pair != null) {
                        jarRoots.add(pair)
                    }
                }
                jarRoots + directoryRoots
            }
            else -> {
                // Any other index builds a new Retrofit with a fixed base URL and the provider's
                // HTTP client, and creates a RemoteService on each call.
                val provider = target as HttpClientProvider
                Retrofit.Builder().baseUrl("https://example.com/").client(provider.httpClient()).build()
                    .create(RemoteService::class.java)
            }
        }
    }
}
