/*
 * One class fills many unrelated roles, chosen by an integer type tag and an untyped target
 * object. Most methods cast target to the class their role expects, so a method works only on an
 * instance whose constructor stored a matching target. The int constructor builds the target from
 * the tag: a protobuf message-info registry, a flag-set builder, an accessibility provider, a
 * depth-ordered node set, a token buffer or, by default, a map of SharedPreferences. Other
 * constructors wrap an emoji helper, a string array or a marked stream. Static helpers copy, test
 * and create encrypted SharedPreferences.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjn;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

public class PreferencesProvider implements InsetsListener, RelativeInsetsListener, ResourceLoaderFactory, AssetFetcherFactory, CacheFactory, BillingStateListener, CueSource, MenuCallback, ByteReader, ListTransform, ValueLookup, SizeProvider2, Subscriber, StreamRewinder {
   /**
    * Created lazily by getInstance. It is volatile so that other threads see a fully built
    * instance once it is published.
    */
   public static volatile PreferencesProvider instance;
   /**
    * Fallback message-info source for the type-1 constructor when the reflective lookup fails.
    */
   public static final InfoFactory defaultFactory = new InfoFactory(1);
   /**
    * A permutation of 1 through 35. It is ascending except that 31 follows 19, 33 follows 25, 34
    * and 35 follow 26, and 32 comes last.
    */
   public static final int[] indexOrder = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 31, 20, 21, 22,
         23, 24, 25, 33, 26, 34, 35, 27, 28, 29, 30, 32};
   /**
    * Chooses target's class in the int constructor and the branch taken in toString and build.
    */
   public final int type;
   /**
    * The role object that methods cast. Calling a method meant for another role fails with
    * ClassCastException.
    */
   public final Object target;

   public PreferencesProvider(int type) {
      this.type = type;
      // Tags not listed here, including 0 from getInstance, get a ConcurrentHashMap with initial
      // capacity 3, which getOrCreatePreferences uses.
      switch (type) {
         case 1:
            MessageInfoSource newFactory;
            // The descriptor-based factory is used only if reflection finds it and the cast works.
            // Any exception, such as a missing class or method, falls back to defaultFactory.
            try {
               Class<?> descriptorMessageInfoFactory = Class.forName("com.google.crypto.tink.shaded.protobuf.DescriptorMessageInfoFactory");
               Method getInstanceMethod = descriptorMessageInfoFactory.getDeclaredMethod("getInstance");
               newFactory = (MessageInfoSource)getInstanceMethod.invoke(null);
            } catch (Exception e) {
               newFactory = defaultFactory;
            }
            // The generated source goes first and the found or fallback factory second.
            MessageInfoSource[] factories = new MessageInfoSource[]{InfoFactory.generated, newFactory};
            CompositeInfoSource newRegistry = new CompositeInfoSource();
            newRegistry.sources = factories;
            Charset charset1 = ProtoInternal.charset;
            this.target = newRegistry;
            break;
         case 2:
            FlagSetBuilder flagSetBuilder = new FlagSetBuilder(1);
            this.target = flagSetBuilder;
            break;
         case 3:
            // API 26 and later get the API-26 provider. Both providers receive this instance.
            if (Build.VERSION.SDK_INT >= 26) {
               this.target = new AccessibilityProviderApi26(this);
            } else {
               this.target = new AccessibilityProviderBase(this);
            }
            break;
         case 9:
            AtomicReference<Object> nullAtomicReference = new AtomicReference<>(null);
            this.target = nullAtomicReference;
            break;
         case 15:
            // build's default branch wraps this Capacity in a PooledLoader.
            Capacity nativeEventCapacity = new Capacity(12);
            this.target = nativeEventCapacity;
            break;
         case 18:
            this.target = PushIntentHandler.createHandler(Looper.getMainLooper());
            break;
         case 19:
            // Nodes are kept in the order of the shared depth comparator.
            DepthComparator compare = RoomDatabaseFactory.depthComparator;
            DepthNodeSet depthNodeSet = new DepthNodeSet(compare);
            this.target = depthNodeSet;
            break;
         case 27:
            // Created with 10. peekId3Data reads ten-byte windows from it and reserves 20 once it
            // starts scanning byte by byte.
            TokenBuffer buffer = new TokenBuffer(10);
            this.target = buffer;
            break;
         default:
            ConcurrentHashMap<String, SharedPreferences> concurrentHashMap = new ConcurrentHashMap<>(3);
            this.target = concurrentHashMap;
      }
   }

   /**
    * Double-checked locking. The outer test skips the lock once the instance exists, and the inner
    * test stops two threads from each building one. Tag 0 takes the default branch, so the
    * singleton holds the preferences map.
    */
   public static PreferencesProvider getInstance() {
      if (instance == null) {
         synchronized (PreferencesProvider.class) {
            if (instance == null) {
               instance = new PreferencesProvider(0);
            }
         }
      }

      return instance;
   }

   /**
    * Stores any delegate with any tag without checking them. The caller must pass an object of the
    * class that the chosen role's methods cast to.
    */
   public PreferencesProvider(Object delegate, int type) {
      this.type = type;
      this.target = delegate;
   }

   public boolean removeDepthNode(DepthNode testElement) {
      // An unattached node is reported through StateErrors.raise before the set is touched.
      if (!testElement.isAttached()) {
         StateErrors.raise("DepthSortedSet.remove called on an unattached node");
      }

      return ((DepthNodeSet)this.target).remove(testElement);
   }

   public void deleteAtIndex(int index, boolean useSparse) {
      FlagSetBuilder indexArray = (FlagSetBuilder)this.target;
      // Does nothing when useSparse is false. Otherwise checkState requires that the builder is
      // not yet built, and then index is dropped from its flags.
      if (useSparse) {
         AmplificationUtils.checkState(!indexArray.built);
         indexArray.flags.delete(index);
      }
   }

   public void applyScaleAt(long scale, float start) {
      // scale packs a pivot point: the high 32 bits hold the float bits of x and the low 32 bits
      // those of y. The code translates to the pivot, rotates by start and translates back, so the
      // rotation is about the pivot and not the origin. For example, pivot (10, 20) gives
      // translate(10, 20), rotate, translate(-10, -20).
      DrawCanvas graphicsLayerScope = ((SystemContext)this.target).getCanvas();
      graphicsLayerScope.translate(Float.intBitsToFloat((int)(scale >> 32)), Float.intBitsToFloat((int)(scale & 4294967295L)));
      graphicsLayerScope.rotate(start);
      graphicsLayerScope.translate(-Float.intBitsToFloat((int)(scale >> 32)), -Float.intBitsToFloat((int)(scale & 4294967295L)));
   }

   public void applyTranslateAt(float f, float f2, long j) {
      // j packs a pivot the same way as in applyScaleAt. Scaling by f and f2 between the two
      // translations keeps that point fixed on the canvas.
      DrawCanvas canvas = ((SystemContext)this.target).getCanvas();
      canvas.translate(Float.intBitsToFloat((int)(j >> 32)), Float.intBitsToFloat((int)(j & 4294967295L)));
      canvas.scale(f, f2);
      canvas.translate(-Float.intBitsToFloat((int)(j >> 32)), -Float.intBitsToFloat((int)(j & 4294967295L)));
   }

   public void translate(float x, float y) {
      ((SystemContext)this.target).getCanvas().translate(x, y);
   }

   @Override
   public int readUInt16() throws IOException {
      int first = this.readUInt8() << 8;
      int second = this.readUInt8();
      return first | second;
   }

   @Override
   public Object apply(Object object) {
      // Sorts the list in place with target as the comparator and returns the same list object.
      Collections.sort((List)object, (ItemComparator)this.target);
      return object;
   }

   @Override
   public int read(int length, byte[] target) throws IOException {
      int bytesRead = 0;

      int read = 0;
      // Loops because one InputStream.read may return fewer bytes than asked. It stops after
      // length bytes or at end of stream.
      while(bytesRead < length && (read = ((InputStream)this.target).read(target, bytesRead, length - bytesRead)) != -1) {
         bytesRead += read;
      }

      // Throws only when end of stream comes before any byte is read. With length 8 and 5 bytes
      // left, it returns 5 and the next call throws. Length 0 returns 0 without reading.
      if (bytesRead == 0 && read == -1) {
         throw new EndOfStreamException();
      } else {
         return bytesRead;
      }
   }

   @Override
   public int getNextEventTimeIndex(long timeUs) {
      // Acts as a cue source with one event at time 0: the count is 1, the time is 0 and there is
      // never a next index. getCues returns the target list for any time.
      return -1;
   }

   @Override
   public int getVisibility() {
      return ((ExtendedFloatingActionButton)this.target).Q;
   }

   @Override
   public List getCues(long timeUs) {
      return (List)this.target;
   }

   @Override
   public void cleanup() {
      ((BufferedStream)this.target).release();
   }

   @Override
   public long getEventTime(int index) {
      return 0L;
   }

   @Override
   public int getHeight() {
      return ((ExtendedFloatingActionButton)this.target).getMeasuredHeight();
   }

   @Override
   public ViewGroup.LayoutParams getLayoutParams() {
      // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
      return new ViewGroup.LayoutParams(-2, -2);
   }

   @Override
   public int getWidth() {
      ExtendedFloatingActionButton fab = (ExtendedFloatingActionButton)this.target;
      // Measured width without the start and end padding, plus the button's P and Q values.
      return fab.getMeasuredWidth() - fab.getPaddingStart() - fab.getPaddingEnd() + fab.P + fab.Q;
   }

   @Override
   public Object rewindAndGet() {
      // reset returns to the mark that the InputStream constructor set with a 5242880-byte limit.
      // The same stream object is returned.
      BufferedStream stream = (BufferedStream)this.target;
      stream.reset();
      return stream;
   }

   /**
    * Only change is passed on. reverse is not used.
    */
   @Override
   public void onCloseMenu(ChangeEvent change, boolean reverse) {
      ((MenuHost)this.target).closeActionMenu(change);
   }

   @Override
   public short readUInt8() throws IOException {
      // InputStream.read gives 0 to 255, or -1 at end of stream. The -1 becomes
      // EndOfStreamException so callers never take it as data.
      int read = ((InputStream)this.target).read();
      if (read == -1) {
         throw new EndOfStreamException();
      } else {
         return (short)read;
      }
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }

   @Override
   public Object collect(SuspendContinuation continuation) {
      StateFlowImpl state = ((Source3)this.target).state;
      // Wraps target's state flow in a builder with 0 as its second argument and returns what
      // ChannelListener.collect returns.
      StateFlowBuilder builder = new StateFlowBuilder(state, 0);
      return ChannelListener.collect(builder, continuation);
   }

   @Override
   public InsetsCompat onApplyWindowInsets(View child, InsetsCompat insets, PaddingSnapshot initialPadding) {
      BottomAppBar bar = (BottomAppBar)this.target;
      // Each side is copied only when the bar's flag for that side is set. Left and right also
      // record whether their value changed.
      if (bar.z0) {
         bar.F0 = insets.getInsetBottom();
      }

      boolean leftChanged = false;
      if (bar.A0) {
         leftChanged = bar.H0 != insets.getInsetLeft();
         bar.H0 = insets.getInsetLeft();
      }

      boolean rightChanged = false;
      if (bar.B0) {
         rightChanged = bar.G0 != insets.getInsetRight();
         bar.G0 = insets.getInsetRight();
      }

      // Only a left or right change cancels both animators, if present, and then calls E and D. A
      // bottom change alone does neither. The insets are returned unchanged.
      if (leftChanged || rightChanged) {
         Animator modeAnimator = bar.a0;
         if (modeAnimator != null) {
            modeAnimator.cancel();
         }

         Animator animator = bar.W;
         if (animator != null) {
            animator.cancel();
         }

         bar.E();
         bar.D();
      }

      return insets;
   }

   @Override
   public boolean onOpenSubMenu(ChangeEvent menu) {
      MenuHost host = (MenuHost)this.target;
      // The callback, if there is one, is told with feature id 108 that this menu opened. The
      // method returns true whether or not a callback exists.
      Window.Callback callback = host.window.getCallback();
      if (callback != null) {
         callback.onMenuOpened(108, menu);
      }

      return true;
   }

   @Override
   public AssetDataFetcher buildFetcher(AssetManager assetManager, String path) {
      return new AssetPathFetcher(assetManager, path, 0);
   }

   /**
    * Allows at most three reconnects, each delayed 2000 ms times the new attempt number:
    * retryCount 0 waits 2000 ms, 1 waits 4000 ms and 2 waits 6000 ms. At 3 only a warning is
    * logged. The field is incremented after posting, and a successful setup resets it to 0.
    */
   @Override
   public void onBillingServiceDisconnected() {
      Companion.debug();
      BillingManager manager = (BillingManager)this.target;
      int retryCount = manager.retryCount;
      if (retryCount < 3) {
         ++retryCount;
         Companion.info();
         (new Handler(Looper.getMainLooper())).postDelayed(new DeferredTask(manager, 17), retryCount * 2000L);
         manager.retryCount++;
      } else {
         Companion.warn();
      }
   }

   @Override
   public void onBillingSetupFinished(BillingOutcome billingResult) {
      // Response code 0 counts as success here. The retry counter is reset and an in-app purchase
      // query starts asynchronously with a 30000 ms timeout.
      if (billingResult.responseCode == 0) {
         Companion.info();
         BillingManager manager = (BillingManager)this.target;
         manager.retryCount = 0;
         BillingConnection client = manager.billingClient;
         PurchasesListener listener = new PurchasesCallback(manager, 7);
         // A null from runAsync means the query did not start. The failure is recorded with code
         // 9, and the listener is still called at once with the timeout result.
         if (BillingConnection.runAsync(new QueryPurchasesTask(client, listener, "inapp"), 30000L, new GdprRunnable(25, client, listener), client.getUiHandler(), client.getExecutor()) == null) {
            BillingOutcome result = client.getTimeoutResult();
            client.recordFailure(9, result, zzjn.MISSING_RESULT_FROM_EXECUTE_ASYNC);
            listener.onPurchasesResult(result, zzca.zzk());
         }
      } else {
         Companion.warn();
      }
   }

   @Override
   public Object lookup(String key) {
      // A missing key yields the null default.
      return ((KeyValueStore)this.target).get(key, null);
   }

   @Override
   public int getMeasuredState() {
      return ((ExtendedFloatingActionButton)this.target).P;
   }

   @Override
   public InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
      AppBarLayout appBar = (AppBarLayout)this.target;
      // The insets are kept only when the bar fits system windows, and null is kept otherwise.
      InsetsCompat newInsets = appBar.getFitsSystemWindows() ? insets : null;
      // Work is done only when the kept value changes. Drawing is enabled only when appBar.x is
      // non-null and the top inset is above 0.
      if (!Objects.equals(appBar.g, newInsets)) {
         appBar.g = newInsets;
         boolean willNotDraw = !(appBar.x != null && appBar.getTopInset() > 0);
         appBar.setWillNotDraw(willNotDraw);
         appBar.requestLayout();
      }

      return insets;
   }

   @Override
   public long skip(long n) throws IOException {
      // A negative n skips nothing and returns 0.
      if (n < 0L) {
         return 0L;
      } else {
         InputStream inputstream = (InputStream)this.target;
         long remaining = n;

         while(remaining > 0L) {
            long skipped = inputstream.skip(remaining);
            // InputStream.skip may return 0 without being at the end. One read() tells the cases
            // apart: -1 stops the loop, and any other byte counts as one skipped.
            if (skipped <= 0L) {
               if (inputstream.read() == -1) {
                  break;
               }

               skipped = 1L;
            }

            remaining -= skipped;
         }

         // The count actually skipped. n = 100 on a stream with 40 bytes left returns 40.
         return n - remaining;
      }
   }

   @Override
   public String toString() {
      int type = this.type;
      Object target = this.target;
      String result;
      switch (type) {
         case 19:
            result = ((DepthNodeSet)target).toString();
            break;
         case 26:
            // A type-26 target is a flat array of alternating names and values, printed as one
            // "name: value" line per pair. count rounds down, so an odd last element is left out:
            // {"a", "1", "b"} gives "a: 1\n".
            StringBuilder builder = new StringBuilder();
            String[] namesAndValues = (String[])target;
            int count = namesAndValues.length / 2;

            for(int i = 0; i < count; ++i) {
               int index = i * 2;
               builder.append(index >= 0 && index < namesAndValues.length ? namesAndValues[index] : null).append(": ");
               ++index;
               builder.append(index >= 0 && index < namesAndValues.length ? namesAndValues[index] : null).append("\n");
            }

            result = builder.toString();
            break;
         default:
            result = super.toString();
      }

      return result;
   }

   public void addDepthNode(DepthNode node) {
      // Same attached-node precondition as removeDepthNode.
      if (!node.isAttached()) {
         StateErrors.raise("DepthSortedSet.add called on an unattached node");
      }

      ((DepthNodeSet)this.target).add(node);
   }

   @Override
   public ResourceLoader build(ReportCommentBinding2 binding) {
      int type = this.type;
      Object target = this.target;
      Object loader;
      // Type 7 loads from target as an AssetManager, with this as the fetcher factory. Every other
      // tag treats target as a Capacity, which holds for tag 15 or a delegate that is a Capacity.
      // binding is not used.
      switch (type) {
         case 7:
            AssetLoader assetLoader = new AssetLoader(0, (AssetManager)target, this);
            loader = assetLoader;
            break;
         default:
            PooledLoader pooledLoader = new PooledLoader((Capacity)target, 1);
            loader = pooledLoader;
      }

      return (ResourceLoader)loader;
   }

   public void onFragmentEvent(int requestCode, NodeInfo fragment, String key, Bundle savedInstanceState) {
   }

   public void addKeyIfFlagged(int key, boolean flag) {
      FlagSetBuilder indexArray = (FlagSetBuilder)this.target;
      // Adds key only when flag is true. Otherwise the builder is left as it is.
      if (flag) {
         indexArray.add(key);
      }

   }

   public boolean handleExtras(int requestCode, int resultCode, Bundle extras) {
      return false;
   }

   public static void copyPreferences(SharedPreferences oldPreferences, SharedPreferences newPreferences) {
      // A null source, or one with no entries, changes nothing.
      if (oldPreferences != null) {
         try {
            Map<String, ?> allPreferences = oldPreferences.getAll();
            if (!allPreferences.isEmpty()) {
               SharedPreferences.Editor editor = newPreferences.edit();

               // Only String, Integer, Boolean, Float, Long and Set values are copied. Entries of
               // any other type are skipped.
               for(Map.Entry<String, ?> preference : allPreferences.entrySet()) {
                  String key = preference.getKey();
                  Object value = preference.getValue();
                  if (value instanceof String) {
                     editor.putString(key, (String)value);
                  } else if (value instanceof Integer) {
                     editor.putInt(key, (int)((Integer)value));
                  } else if (value instanceof Boolean) {
                     editor.putBoolean(key, (boolean)((Boolean)value));
                  } else if (value instanceof Float) {
                     editor.putFloat(key, (float)((Float)value));
                  } else if (value instanceof Long) {
                     editor.putLong(key, (long)((Long)value));
                  } else if (value instanceof Set) {
                     editor.putStringSet(key, (Set)value);
                  }
               }

               // The old file is cleared before the new editor applies. Both writes use apply,
               // which is asynchronous.
               oldPreferences.edit().clear().apply();
               editor.apply();
            }
         } catch (Exception e) {
            ErrorLogger.instance.log(e);
         }
      }

   }

   public static boolean isEmptyPreferences(SharedPreferences preferences) {
      // For encrypted preferences, a delegate holding 0 or 1 entries counts as empty. A failure to
      // read it counts as not empty.
      if (preferences instanceof EncryptedSharedPreferences) {
         int size;
         try {
            size = ((EncryptedSharedPreferences)preferences).delegate.getAll().size();
         } catch (Exception e) {
            ErrorLogger.instance.log(e);
            return false;
         }

         if (size > 1) {
            return false;
         }
      } else if (preferences == null || !preferences.getAll().isEmpty()) {
         return false;
      }

      return true;
   }

   public static EncryptedStore createEncryptedPreferences(Context context, String existingName) {
      try {
         // The two checks throw into the catch below. Scheme 1 is set only after both checks pass.
         ActionTarget mainKeyBuilder = new ActionTarget(context);
         if (AnalyticsLogger.ordinal(1) != 0) {
            throw new IllegalArgumentException("Unsupported scheme: ".concat("AES256_GCM"));
         }

         if (mainKeyBuilder.keyGenSpec != null) {
            throw new IllegalArgumentException("KeyScheme set after setting a KeyGenParamSpec");
         }

         mainKeyBuilder.keyScheme = 1;
         KeyPrefixType mainKeySpec = mainKeyBuilder.build();
         // The store name is prefixed, so "settings" becomes "encrypted_settings".
         String prefsFileName = "encrypted_" + existingName;
         return EncryptedStore.create(context, prefsFileName, mainKeySpec);
      } catch (Exception e) {
         // Any failure, in building the key or in opening the store, is logged and gives null, so
         // callers must handle null.
         ErrorLogger.instance.log(e);
         return null;
      }
   }

   public NodeInfo createNodeInfo(int virtualViewId) {
      return null;
   }

   public NodeInfo findFocus(int focus) {
      return null;
   }

   public SharedPreferences getOrCreatePreferences(Context context, String name) {
      // computeIfAbsent keeps one SharedPreferences per name across threads, built by the provider
      // only on the first request for that name. This needs the default-tag map target.
      return (SharedPreferences)((ConcurrentHashMap)this.target).computeIfAbsent(name, new SharedPreferencesProvider(this, context));
   }

   public void inset(float left, float top, float right, float bottom) {
      SystemContext drawContext = (SystemContext)this.target;
      DrawCanvas canvas = drawContext.getCanvas();
      // The size is packed like the pivots above, with the width's float bits high and the
      // height's low. The width shrinks by left + right and the height by top + bottom.
      float width = Float.intBitsToFloat((int)(drawContext.getSize() >> 32)) - (right + left);
      float height = Float.intBitsToFloat((int)(drawContext.getSize() & 4294967295L)) - (bottom + top);
      long widthBits = Float.floatToRawIntBits(width);
      long size = Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32;
      // A negative value or NaN fails the >= 0 test and is reported. For example, 100x50 with
      // insets 10, 5, 10, 5 becomes 80x40 with its origin moved to (10, 5).
      if (!(Float.intBitsToFloat((int)(size >> 32)) >= 0.0F)
            || !(Float.intBitsToFloat((int)(size & 4294967295L)) >= 0.0F)) {
         ArgumentErrors.raise("Width and height must be greater than or equal to zero");
      }

      drawContext.setSize(size);
      canvas.translate(left, top);
   }

   /**
    * Peeks past ID3 tags at the start of input and decodes only the first tag. Later tags are
    * passed over with peeking. The peek position ends just after all tags found, and the decoded
    * metadata is returned, or null if there was none. Outside a tag, the scan moves one byte at a
    * time, up to maxSkippedBytes, until it finds an ID3 header or an audio frame header.
    */
   public MetadataEntries peekId3Data(ExtractorSource input, FramePredicate predicate, int maxSkippedBytes) {
      TokenBuffer buffer = (TokenBuffer)this.target;
      int peekedLength = 0;
      MetadataEntries metadata = null;
      while (true) {
         int skipped = 0;
         while (true) {
            // A sliding ten-byte window whose start offset cycles from 0 to 9. After the first
            // full read, each step peeks one new byte into position offset + 9.
            int offset = skipped % 10;
            int end = offset + 10;
            // When offset wraps to 0 (skipped = 10, 20, ...), bytes 10 to 18 are moved to 0 to 8
            // so that the window stays contiguous. This needs the 20-byte reserve.
            if (offset == 0 && skipped != 0) {
               byte[] data = buffer.data;
               System.arraycopy(data, 10, data, 0, 9);
            }

            int length;
            if (skipped == 0) {
               length = 10;
            } else {
               length = 1;
            }

            try {
               // Declares the EOFException caught below
               if (false) {
                  throw (EOFException) null;
               }

               input.peekFully(end - length, buffer.data, length);
            } catch (EOFException e) {
               input.resetPeekPosition();
               input.advancePeekPosition(peekedLength);
               return metadata;
            }

            buffer.setPosition(offset);
            buffer.setLimit(end);
            // A window with fewer than 3 readable bytes is reported and null is returned, even if
            // a tag was already decoded.
            if (buffer.bytesLeft() < 3) {
               PeekFailures.report(buffer.position, buffer.limit);
               return null;
            }

            int id = buffer.readUnsignedInt24();
            // Steps back three bytes so that the next reads also start at the window's first byte.
            int headerStart = buffer.position -= 3;
            // "ID3" tag header
            if (id == 4801587) {
               // Skips the 3-byte id, 2 version bytes and 1 flags byte to reach the syncsafe size,
               // which holds 7 bits per byte. That size leaves out the 10-byte header, hence the +
               // 10. Size bytes 00 00 02 01 give 2 * 128 + 1 = 257, so tagLength is 267.
               buffer.skipBytes(6);
               int framesLength = buffer.readSynchSafeInt();
               int tagLength = framesLength + 10;
               if (metadata == null) {
                  byte[] tag = new byte[tagLength];
                  // The header comes from the window. The frame bytes are peeked in after it at
                  // offset 10.
                  System.arraycopy(buffer.data, headerStart, tag, 0, 10);
                  input.peekFully(10, tag, framesLength);
                  metadata = new Id3Parser(predicate).decode(tagLength, tag);
               } else {
                  input.advancePeekPosition(framesLength);
               }

               peekedLength += tagLength;
               // Leaving the inner loop resets skipped to 0, so the next ten bytes are read fresh.
               break;
            }

            // Neither an ID3 header nor a valid frame header is at this offset, so the scan moves
            // on one byte. The buffer is grown to 20 once, at the first skip.
            if (AudioHeaders.frameSize(buffer.readInt()) == -1) {
               if (skipped == 0) {
                  buffer.reserve(20);
               }

               if (++skipped <= maxSkippedBytes) {
                  continue;
               }
            }

            // Reached on a valid frame header or once maxSkippedBytes is exceeded.
            input.resetPeekPosition();
            input.advancePeekPosition(peekedLength);
            return metadata;
         }
      }
   }

   /**
    * Tag 21 attaches an emoji text watcher to editText and sets its editable factory to one shared
    * EmojiEditableFactory. That factory is created once, under a lock with a double-checked test.
    */
   public PreferencesProvider(EditText editText) {
      this.type = 21;
      EmojiHelper helper = new EmojiHelper();
      helper.editText = editText;
      EmojiTextWatcher watcher = new EmojiTextWatcher(editText);
      helper.watcher = watcher;
      editText.addTextChangedListener(watcher);
      if (EmojiEditableFactory.instance == null) {
         synchronized(EmojiEditableFactory.LOCK) {
            if (EmojiEditableFactory.instance == null) {
               EmojiEditableFactory factory = new EmojiEditableFactory();

               try {
                  // If the lookup fails, the error is ignored and the factory is still installed.
                  EmojiEditableFactory.watcherClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, EmojiEditableFactory.class.getClassLoader());
               } catch (Throwable e) {
                  // ignored
               }

               EmojiEditableFactory.instance = factory;
            }
         }
      }

      editText.setEditableFactory(EmojiEditableFactory.instance);
      this.target = helper;
   }

   /**
    * Tag 26 copies binding.items into the string array that toString prints as name/value pairs.
    */
   public PreferencesProvider(FragmentWelcomeBinding binding) {
      this.type = 26;
      ArrayList list = (ArrayList)binding.items;
      this.target = (String[])list.toArray(new String[list.size()]);
   }

   public PreferencesProvider(Logger3 logger3) {
      // A tag-2 builder that starts with every flag of logger3.
      this.type = 2;
      FlagSetBuilder flagSetBuilder = new FlagSetBuilder(1);
      this.target = flagSetBuilder;
      flagSetBuilder.addAll(logger3.flags);
   }

   public PreferencesProvider(InputStream in, PagingFunction charset) {
      this.type = 29;
      BufferedStream stream = new BufferedStream(in, charset);
      this.target = stream;
      // Marks the start of the stream with a 5242880-byte (5 * 1024 * 1024) read limit.
      // rewindAndGet resets to this mark.
      stream.mark(5242880);
   }
}
