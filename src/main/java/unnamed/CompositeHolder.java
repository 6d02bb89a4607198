/*
 * Acts as one adapter for many unrelated callbacks: each instance keeps a single untyped target,
 * and each interface method casts that target to the type it needs, so a method only works on an
 * instance built with a matching target. The constructors choose the target: an object passed in,
 * a counter, the empty FrozenList or a composite of message info sources chosen by an int code, or
 * a KeysetHandle taken from an ActivityBinding. The other methods forward to that target to write
 * protobuf groups, wrap a flow, build MPEG-TS payload readers with caption formats, fill a profile
 * fragment from a network response, pass on menu and list-update events, and adjust a
 * CoordinatorLayout to window insets.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belneza.kompas.official.profile.edituserprofile.EditProfileFragment;
import com.google.android.material.chip.ChipGroup;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CompositeHolder implements ValueProvider, MenuCallback, ListUpdateListener, DrawableTarget, ChipCheckListener,
        BufferRewinder, ThumbnailLookup, InsetsListener, ResourceConverter, PageChangeListener, Flow, Callback, SessionHandle {

    /**
     * Single-column projection used by query, so each returned row holds only the "_data" column.
     */
    public static final String[] projection = new String[]{"_data"};

    /**
     * Fallback message info source, used when the reflective lookup in the int constructor fails.
     */
    public static final SimpleMessageInfoSource defaultDescriptor = new SimpleMessageInfoSource(1);
    public static final Object lock = new Object();
    /**
     * The one object that each method casts to its own expected type; the constructors set it, and
     * because it is public it can also be assigned after the no-argument constructor.
     */
    public Object target;

    public CompositeHolder(Object holder) {
        this.target = holder;
    }

    /**
     * Picks the target by code: 10 gives a counter starting at zero, 23 gives the shared empty
     * FrozenList, and any other value gives a CompositeMessageInfoSource.
     */
    public CompositeHolder(int i) {
        switch (i) {
            case 10:
                this.target = new AtomicInteger(0);
                break;
            case 23: {
                FrozenListIterator emptyIterator = FrozenListSupport.EMPTY_ITERATOR;
                this.target = FrozenList.EMPTY;
                break;
            }
            default: {
                SchemaRegistry registry = SchemaRegistry.INSTANCE;

                MessageInfoSource info;

                // The factory is looked up by reflection, so the class does not have to be
                // present; any exception, including a missing class or method, falls back to
                // defaultDescriptor.
                try {
                    info = (MessageInfoSource) Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory").getDeclaredMethod("getInstance").invoke(null);
                } catch (Exception ex) {
                    info = defaultDescriptor;
                }
                // SimpleMessageInfoSource.DEFAULT is placed first, and the looked-up or fallback
                // source second.
                MessageInfoSource[] sources = new MessageInfoSource[]{SimpleMessageInfoSource.DEFAULT, info};

                CompositeMessageInfoSource composite = new CompositeMessageInfoSource();
                composite.sources = sources;
                Charset charset = ProtoEncoding.CHARSET;
                this.target = composite;
            }
        }
    }

    /**
     * Reads the context, keyset name and preference file name from the binding's first three slots
     * and the KeysetHandle from its seventh slot.
     */
    public CompositeHolder(ActivityBinding binding) {
        Context context = (Context) binding.first;
        String keysetName = (String) binding.second;
        String prefFileName = (String) binding.third;
        if (keysetName == null) {
            ErrorHelper.illegalArgument("keysetName cannot be null");
            // If illegalArgument returns normally, throw null still ends construction with a
            // NullPointerException, so a null keyset name never gets past this point.
            throw null;
        }
        Context applicationContext = context.getApplicationContext();
        // With no file name the default shared preferences are opened, otherwise the named file in
        // private mode (0); the editor that is returned is not kept.
        if (prefFileName == null) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit();
        } else {
            applicationContext.getSharedPreferences(prefFileName, 0).edit();
        }
        this.target = (KeysetHandle) binding.seventh;
    }

    public CompositeHolder() {
    }

    public int getFlags() {
        return 1;
    }

    /**
     * The view is hidden only if it has a parent, but the ControlButton target is reset to state 0
     * in every case.
     */
    public void hideView(View heading) {
        if (heading.getParent() != null) {
            heading.setVisibility(View.GONE);
        }
        ControlButton controlButton = ((ControlButton) this.target);

        controlButton.setState(0);
    }

    public Flow2 getSettings() {
        return null;
    }

    public SessionError getSession() {
        return (SessionError) this.target;
    }

    public void onAttach(EventDispatcher owner) {
    }

    /**
     * Every DRM scheme is reported as unsupported.
     */
    public boolean isSupported(String drmSchemeMimeType) {
        return false;
    }

    public void onDetach(EventDispatcher owner) {
    }

    // Writes the message as a group, between a start group and an end group tag.
    public void writeField(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        ProtoOutput output = (ProtoOutput) this.target;
        Message2 message = (Message2) value;

        output.writeTag(fieldNumber, 3);
        // The target must be a ProtoOutput, and the schema writes the message body to that
        // output's writer between the two tags.
        schema.writeTo(message, output.writer);
        output.writeTag(fieldNumber, 4);
    }

    @Override
    public Object collect(FlowCollector collector, Continuation3 continuation) {
        // Wraps the collector in a SwitchingFlowCollector. COROUTINE_SUSPENDED is passed back
        // unchanged so the caller suspends; any other result means collection finished, and Unit
        // is returned.
        Object o = ((DispatchWrapper) this.target).collect(new SwitchingFlowCollector(collector, 3), continuation);
        if (o == CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return o;
        }
        return Unit.a;
    }

    @Override
    public Object get() {

        // The target must be an ActivityBinding whose seven slots hold, in order, four
        // ValueStores, two ValueCallbacks and an Allocator; each call builds a new
        // ComponentBundle.
        ActivityBinding managerBuilder = (ActivityBinding) this.target;

        return new ComponentBundle(
            (ValueStore) managerBuilder.first,
            (ValueStore) managerBuilder.second,
            (ValueStore) managerBuilder.third,
            (ValueStore) managerBuilder.fourth,
            (ValueCallback) managerBuilder.fifth,
            (ValueCallback) managerBuilder.sixth,
            (Allocator) managerBuilder.seventh
        );
    }

    /**
     * Calls getClass on the target, which throws if the target is null or not a ResourceOwner, and
     * does nothing else.
     */
    public void release() {
        ((ResourceOwner) this.target).getClass();
    }

    /**
     * Maps a stream type code to a payload reader. Video types get a CaptionDataReader fed by
     * buildCaptionFormats, audio types get the holder's language, the two section types wrap a
     * PassthroughPayloadReader with a fixed MIME type, and unknown codes return null. For example
     * 0x1b gives an H264Reader and 0x0f an AdtsReader.
     */
    public StreamPayloadReader createParser(int drmInitData, ObjectHolder holder) {
        String index = (String) holder.language;
        switch (drmInitData) {
            case 2: // 0x02
            case 128: // 0x80
                return new PacketReader(new H262Reader(new CaptionDataReader(buildCaptionFormats(holder), 1)));
            case 3: // 0x03
            case 4: // 0x04
                return new PacketReader(new MpegAudioReader(index));
            case 15: // 0x0f
                return new PacketReader(new AdtsReader(false, index));
            case 16: // 0x10
                return new PacketReader(new H263Reader(new CaptionDataReader(buildCaptionFormats(holder), 1)));
            case 17: // 0x11
                return new PacketReader(new LatmReader(index));
            case 21: // 0x15
                return new PacketReader(new AuxiliaryDataReader(2));
            case 27: // 0x1b
                return new PacketReader(new H264Reader(new CaptionDataReader(buildCaptionFormats(holder), 0), false, false));
            case 36: // 0x24
                return new PacketReader(new H265Reader(new CaptionDataReader(buildCaptionFormats(holder), 0)));
            case 89: // 0x59
                return new PacketReader(new AuxiliaryDataReader((List) holder.subtitleInfos, 0));
            case 129: // 0x81
            case 135: // 0x87
                return new PacketReader(new DolbyAudioReader(index, 0));
            case 134: // 0x86
                return new SectionDataReader(new PassthroughPayloadReader("application/x-scte35", 18));
            case 138: // 0x8a
                return new PacketReader(new DtsReader(index));
            case 172: // 0xac
                return new PacketReader(new DolbyAudioReader(index, 1));
            case 257: // 0x101
                return new SectionDataReader(new PassthroughPayloadReader("application/vnd.dvb.ait", 18));
            default:
                return null;
        }
    }

    /**
     * Starts from the target list (a FrozenList) and walks the descriptor bytes as tag, length and
     * body entries. Each caption service descriptor replaces the result, so the last one found
     * wins; if there is none, the target list is returned.
     */
    public List buildCaptionFormats(ObjectHolder holder) {

        List captions = (FrozenList) this.target;

        ByteReader reader = new ByteReader((byte[]) holder.descriptorBytes);
        while (reader.bytesLeft() > 0) {

            int descriptorTag = reader.readUnsignedByte();
            int descriptorLength = reader.readUnsignedByte();
            // The end of the descriptor is fixed before its body is parsed, so the reader always
            // jumps past the whole descriptor, however many bytes readCaptionServices used.
            int nextDescriptorPosition = reader.position + descriptorLength;

            // Caption service descriptor.
            if (descriptorTag == 134) {
                captions = readCaptionServices(reader);
            }
            reader.setPosition(nextDescriptorPosition);
        }

        return captions;
    }

    private List readCaptionServices(ByteReader reader) {

        ArrayList arrayList = new ArrayList();

        // Only the low five bits hold the service count, so at most 31 services are read; for
        // example 0xE2 gives 2.
        int serviceCount = reader.readUnsignedByte() & 31;

        for (int serviceIndex = 0; serviceIndex < serviceCount; ++serviceIndex) {

            // Each service entry takes six bytes: a three-byte language code, a type byte, a flags
            // byte and one skipped byte.
            String language = reader.readString(3, TextCharsets.LANGUAGE_CODE);
            int captionTypeByte = reader.readUnsignedByte();

            // The top bit of the type byte selects CEA-708 or CEA-608. For 708 the low six bits
            // give the channel, so 0x85 gives channel 5, while 608 always uses channel 1.
            boolean isDigital = (captionTypeByte & 128) != 0;
            String mimeType;
            int accessibilityChannel;

            if (isDigital) {
                mimeType = "application/cea-708";
                accessibilityChannel = captionTypeByte & 63;
            } else {
                mimeType = "application/cea-608";
                accessibilityChannel = 1;
            }

            byte flagsByte = (byte) reader.readUnsignedByte();
            reader.skipBytes(1);
            List initializationData = null;
            if (isDigital) {
                byte[] wideAspectRatio;
                // Bit 0x40 of the flags byte becomes a one-byte initialization entry, 1 when set
                // and 0 otherwise; 608 services get no initialization data.
                if ((flagsByte & 64) != 0) {
                    wideAspectRatio = new byte[]{1};
                } else {
                    wideAspectRatio = new byte[]{0};
                }

                initializationData = Collections.singletonList(wideAspectRatio);
            }

            FormatBuilder builder = new FormatBuilder();
            builder.sampleMimeType = mimeType;
            builder.language = language;
            builder.accessibilityChannel = accessibilityChannel;
            builder.initializationData = initializationData;

            arrayList.add(new TrackFormat(builder));
        }
        return arrayList;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Only a non-null, successful body with non-null data is used. For each option the name
        // goes into the target fragment's optionNames and a new Option goes into its options.
        ApiResult result = (ApiResult) response.body();
        if (result != null && result.isSuccess()) {
            Iterable iterable = result.getData();
            if (iterable != null) {
                EditProfileFragment fragment = (EditProfileFragment) this.target;
                int capacity = CollectionUtils.sizeOrDefault(iterable, 10);
                ArrayList list = new ArrayList<>(capacity);
                for (OptionDto option : (Iterable<OptionDto>) iterable) {
                    fragment.optionNames.add(String.valueOf(option.getName()));
                    ArrayList options = fragment.options;
                    Integer id = option.getId();
                    // getClass serves as a null check: a null id or name throws a
                    // NullPointerException, but only after optionNames has already received
                    // String.valueOf of that name, which is the text "null" for a null name.
                    id.getClass();
                    int intValue = id;
                    String name = option.getName();
                    name.getClass();
                    list.add(Boolean.valueOf(options.add(new Option(intValue, name))));
                }
            }
        }
    }

    /**
     * Failures are ignored, so the fragment's lists stay as they were.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void cleanup() {
    }

    @Override
    public ResourceHolder2 transcode(ResourceHolder2 resource, TranscodeOptions options) {
        // A null resource gives null; any other resource is wrapped in a LazyDrawableResource that
        // uses the target Resources.
        Resources resources = (Resources) this.target;

        if (resource == null) {
            return null;
        } else {
            return new LazyDrawableResource(resources, resource);
        }
    }

    @Override
    public void onStart(Drawable drawable) {
        // Sets a LoadingState on the target, with the placeholder wrapped by the source, or null
        // when no drawable is given.
        Source3 source = (Source3) this.target;
        source.setState(new LoadingState(drawable != null ? source.wrap(drawable) : null));
    }

    @Override
    public void onPageScrolled(int position, float offset) {
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // When a submenu closes, its whole root menu is closed too; the event is then passed on to
        // the presenter's callback if one is set.
        if (menu instanceof SubMenuModel) {
            ((SubMenuModel) menu).parentMenu.getRootMenu().close(false);
        }

        MenuCallback callback = ((androidx.appcompat.widget.b) this.target).e;

        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuModel menu) {
        // Opening the presenter's own menu c is not forwarded and returns false. Any other menu
        // must be a SubMenuModel; its item id is stored in y before the callback decides the
        // result, and with no callback the result is false.
        androidx.appcompat.widget.b presenter = (androidx.appcompat.widget.b) this.target;

        if (menu != presenter.c) {
            presenter.y = ((SubMenuModel) menu).item.id;

            MenuCallback callback = presenter.e;
            if (callback != null) {
                return callback.onOpenSubMenu(menu);
            }
        }

        return false;
    }

    /**
     * These four ListUpdateListener methods pass each change unchanged to the matching notify
     * method of the target adapter.
     */
    @Override
    public void onRemoved(int position, int count) {
        ((androidx.recyclerview.widget.e) this.target).notifyItemRangeRemoved(position, count);
    }

    @Override
    public void onMoved(int fromPosition, int toPosition) {
        ((androidx.recyclerview.widget.e) this.target).notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onInserted(int position, int count) {
        ((androidx.recyclerview.widget.e) this.target).notifyItemRangeInserted(position, count);
    }

    @Override
    public void onChanged(int position, int count, Object payload) {
        ((androidx.recyclerview.widget.e) this.target).notifyItemRangeChanged(position, count, payload);
    }

    @Override
    public Object rewindAndGet() {
        // Calling position through Buffer avoids linking to the ByteBuffer override that was added
        // in later Java versions. The same buffer is returned with its position reset to 0.
        ByteBuffer byteBuffer = (ByteBuffer) this.target;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    @Override
    public Cursor query(Uri uri) {
        // The last path segment of the uri is taken as the video id and matched against thumbnails
        // of kind 1. The caller owns the returned cursor, which may be null.
        String[] selectionArgs = {uri.getLastPathSegment()};
        return ((ContentResolver) this.target)
                .query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI, projection, "kind = 1 AND video_id = ?", selectionArgs, null);
    }

    @Override
    public void onCheckedChanged(ChipGroup group, ArrayList list) {
        ChipGroup chipGroup = (ChipGroup) this.target;
        if (chipGroup.h.b) {
            chipGroup.getCheckedChipId();
            throw null;
        }
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat window) {
        // Work is done only when the insets differ from the ones stored in n. The new insets are
        // stored, o records whether the top inset is positive, and willNotDraw stays off while
        // either that flag or a view background is present. The insets are always returned
        // unchanged.
        InsetsImpl insetsImpl = window.impl;
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;

        if (!Objects.equals(coordinatorLayout.n, window)) {
            coordinatorLayout.n = window;
            // For example a 24 px top inset sets o to true, so willNotDraw becomes false even when
            // there is no background.
            boolean drawStatusBarBackground = window.getSystemWindowInsetTop() > 0;
            coordinatorLayout.o = drawStatusBarBackground;
            coordinatorLayout.setWillNotDraw(!drawStatusBarBackground && coordinatorLayout.getBackground() == null);

            // Children are scanned only while the insets are not consumed. The scan stops at a
            // child that fits system windows and has a behavior, once the insets report that they
            // are consumed.
            if (!insetsImpl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap cache = ViewCompatState.CACHE;
                    if (child.getFitsSystemWindows()
                            && ((CoordinatorLayoutParams) child.getLayoutParams()).behavior != null
                            && insetsImpl.isConsumed()) {
                        break;
                    }
                }
            }
            // A layout pass is requested only when the insets changed.
            coordinatorLayout.requestLayout();
        }
        return window;
    }

    /**
     * Returns the shared NIL UUID, whatever the target is.
     */
    public UUID getUuid() {
        return UuidConstants.NIL;
    }
}
