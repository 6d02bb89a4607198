/*
 * Turns JSON serialization settings into the ordered, read-only list of TypeAdapterFactory objects
 * that Gson consults. A shared default instance and its factory list are built once, in the order
 * the static fields are declared: the empty Constraints, then the annotation factory that uses it,
 * then the instance, then createFactories with both. Order in the list matters because Gson takes
 * the first factory that handles a type. The list therefore runs from built-in and user factories
 * down to the reflective factory at the end. Every settings field is final except
 * fieldNamingPolicy and numberPolicy.
 */
package unnamed;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.CollectionTypeAdapterFactory;
import com.google.gson.internal.bind.JsonAdapterAnnotationTypeAdapterFactory;
import com.google.gson.internal.bind.MapTypeAdapterFactory;
import com.google.gson.internal.bind.ReflectiveTypeAdapterFactory;

import java.util.AbstractCollection;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class GsonConfig {

    public static final FieldNamingPolicy DEFAULT_FIELD_NAMING_POLICY = FieldNamingPolicy.DEFAULT;
    public static final int DEFAULT_LEVEL = 1;
    public static final int DEFAULT_VERSION = 1;
    public static final int DEFAULT_MODE = 2;
    /**
     * Built from an empty map, true and an empty list. It is shared by the annotation factory and
     * by DEFAULT_FACTORIES.
     */
    public static final Constraints EMPTY_CONSTRAINTS = new Constraints(Collections.emptyMap(), true, Collections
            .emptyList());
    public static final JsonAdapterAnnotationTypeAdapterFactory ANNOTATION_ADAPTER_FACTORY = new
            JsonAdapterAnnotationTypeAdapterFactory(EMPTY_CONSTRAINTS);

    /**
     * Must stay after EMPTY_CONSTRAINTS and ANNOTATION_ADAPTER_FACTORY and before
     * DEFAULT_FACTORIES. Static fields initialize top to bottom, so any of them read before its
     * own line would still be null.
     */
    public static final GsonConfig DEFAULT_INSTANCE = new GsonConfig();
    public static final List DEFAULT_FACTORIES = DEFAULT_INSTANCE.createFactories(EMPTY_CONSTRAINTS,
            ANNOTATION_ADAPTER_FACTORY);

    public final int strategy;
    public final int version;
    public final HashMap instanceCreators;
    public final ArrayList factories;
    public final ArrayList hierarchyFactories;
    public final int dateStyle;
    public final int timeStyle;
    public final boolean lenient;
    public FieldNamingPolicy fieldNamingPolicy;
    public int numberPolicy;
    public final boolean htmlSafe;
    public final Excluder excluder = Excluder.DEFAULT;
    public final int nullSafe;
    public final int numberStrategy;
    public final ArrayDeque pendingFactories;

    /**
     * With these defaults, createFactories adds no date factories, because both styles are 2. It
     * also picks the prebuilt h.b number factory, because numberStrategy is 2.
     */
    public GsonConfig() {
        this.strategy = 1;
        this.version = DEFAULT_LEVEL;
        this.instanceCreators = new HashMap<>();
        this.factories = new ArrayList();
        this.hierarchyFactories = new ArrayList();
        this.dateStyle = 2;
        this.timeStyle = 2;
        this.lenient = true;
        this.fieldNamingPolicy = DEFAULT_FIELD_NAMING_POLICY;
        this.numberPolicy = 0;
        this.htmlSafe = true;
        this.nullSafe = DEFAULT_VERSION;
        this.numberStrategy = DEFAULT_MODE;
        this.pendingFactories = new ArrayDeque();
    }

    /**
     * Returns an unmodifiable list built from the source: an empty list for size 0, a singleton
     * for size 1, and otherwise a fixed list over the toArray result. Later additions to the
     * source therefore do not show through. For a non-List source such as an ArrayDeque, the
     * single element is read through the iterator.
     */
    public static List toImmutableList(AbstractCollection abstractCollection) {
        if (abstractCollection.isEmpty()) {
            return Collections.emptyList();
        }
        if (abstractCollection.size() == 1) {
            return Collections.singletonList(abstractCollection instanceof List ? ((List) abstractCollection).get(0)
                    : abstractCollection.iterator().next());
        }
        return Collections.unmodifiableList(Arrays.asList(abstractCollection.toArray()));
    }

    /** Builds the ordered, unmodifiable list of type adapter factories. */
    public final List createFactories(Constraints excluder, JsonAdapterAnnotationTypeAdapterFactory jsonAdapter) {
        ArrayList factories = new ArrayList();
        factories.add(com.google.gson.internal.bind.j.B);
        factories.add(com.google.gson.internal.bind.i.d(this.nullSafe));
        factories.add(this.excluder);
        // User factories are added in reverse registration order.
        if (!this.factories.isEmpty()) {
            final ArrayList reversed = new ArrayList(this.factories);
            Collections.reverse(reversed);
            factories.addAll(reversed);
        }
        // Hierarchy factories go after all plain user factories and are reversed the same way, so
        // a plain factory is consulted before any hierarchy one.
        if (!this.hierarchyFactories.isEmpty()) {
            final ArrayList reversedf = new ArrayList(this.hierarchyFactories);
            Collections.reverse(reversedf);
            factories.addAll(reversedf);
        }
        final boolean hasPlatformSupport = ExtraAdapters.SUPPORTED;
        // Date factories are added only when either style differs from 2. For example, dateStyle 2
        // and timeStyle 1 makes this true, which adds one date factory, plus the SQL date and time
        // factories when ExtraAdapters.SUPPORTED is set.
        boolean isNotDefault = this.dateStyle != 2;
        isNotDefault |= this.timeStyle != 2;
        if (isNotDefault) {
            TypeAdapterFactory dateFactory = com.google.gson.internal.bind.b.b.a(this.dateStyle, this.timeStyle);
            TypeAdapterFactory sqlDate = null;
            TypeAdapterFactory sqlTime = null;
            // Without platform support sqlDate and sqlTime stay null, which is why the adds below
            // repeat this check instead of adding nulls.
            if (hasPlatformSupport) {
                sqlDate = ExtraAdapters.SQL_DATE_TYPE.createAdapterFactory(this.dateStyle, this.timeStyle);
                sqlTime = ExtraAdapters.SQL_TIME_TYPE.createAdapterFactory(this.dateStyle, this.timeStyle);
            }
            factories.add(dateFactory);
            if (hasPlatformSupport) {
                factories.add(sqlDate);
                factories.add(sqlTime);
            }
        }
        factories.add(com.google.gson.internal.bind.j.r);
        factories.add(com.google.gson.internal.bind.j.g);
        factories.add(com.google.gson.internal.bind.j.d_2);
        factories.add(com.google.gson.internal.bind.j.e);
        factories.add(com.google.gson.internal.bind.j.f);
        if (this.strategy == 0) {
            throw null;
        }
        // The long adapter and both atomic adapters below share this one ToNumberStrategy
        // instance.
        ToNumberStrategy toNumberStrategy = com.google.gson.internal.bind.j.k;
        factories.add(com.google.gson.internal.bind.j.e(long.class, Long.class, toNumberStrategy));
        FloatingPointAdapter doubleAdapter = com.google.gson.internal.bind.j.m;
        factories.add(com.google.gson.internal.bind.j.e(double.class, Double.class, doubleAdapter));
        FloatingPointAdapter floatAdapter = com.google.gson.internal.bind.j.l;
        factories.add(com.google.gson.internal.bind.j.e(float.class, Float.class, floatAdapter));
        // A numberStrategy of 2 uses the prebuilt h.b factory; any other value builds a new one
        // with h.d(numberStrategy).
        boolean isInNonStringMode = this.numberStrategy == 2;
        factories.add(isInNonStringMode ? com.google.gson.internal.bind.h.b
                : com.google.gson.internal.bind.h.d(this.numberStrategy));
        factories.add(com.google.gson.internal.bind.j.h);
        factories.add(com.google.gson.internal.bind.j.i);
        // toNumberStrategy comes from a static field, so a null there fails here before the atomic
        // factories are built.
        Objects.requireNonNull(toNumberStrategy);
        // The second constructor argument is 1 for AtomicLong and 0 for AtomicLongArray; each
        // create() result is paired with its matching class.
        factories.add(com.google.gson.internal.bind.j.d(AtomicLong.class, new AtomicAdapterFactory(toNumberStrategy, 1).create()));
        factories.add(com.google.gson.internal.bind.j.d(AtomicLongArray.class, new AtomicAdapterFactory(toNumberStrategy, 0).create()));
        factories.add(com.google.gson.internal.bind.j.j);
        factories.add(com.google.gson.internal.bind.j.n);
        factories.add(com.google.gson.internal.bind.j.s);
        factories.add(com.google.gson.internal.bind.j.t);
        factories.add(com.google.gson.internal.bind.j.o);
        factories.add(com.google.gson.internal.bind.j.p);
        factories.add(com.google.gson.internal.bind.j.q);
        factories.add(com.google.gson.internal.bind.j.u);
        factories.add(com.google.gson.internal.bind.j.v);
        factories.add(com.google.gson.internal.bind.j.x);
        factories.add(com.google.gson.internal.bind.j.y);
        factories.add(com.google.gson.internal.bind.j.A);
        factories.add(com.google.gson.internal.bind.j.w);
        factories.add(com.google.gson.internal.bind.j.b);
        factories.add(com.google.gson.internal.bind.c.c);
        factories.add(com.google.gson.internal.bind.j.z);
        // j.c() may return null, and then nothing is added, so the length of the list depends on
        // that call.
        TypeAdapterFactory dateTypeAdapterFactory = com.google.gson.internal.bind.j.c();
        if (dateTypeAdapterFactory != null) {
            factories.add(dateTypeAdapterFactory);
        }
        factories.addAll(ExtraAdapters.FACTORIES);
        factories.add(com.google.gson.internal.bind.a.c);
        factories.add(com.google.gson.internal.bind.j.a);
        // The collection and map factories get the Constraints parameter named excluder, not the
        // instance's Excluder field. For DEFAULT_FACTORIES that parameter is EMPTY_CONSTRAINTS.
        factories.add(new CollectionTypeAdapterFactory(excluder));
        factories.add(new MapTypeAdapterFactory(excluder));
        factories.add(jsonAdapter);
        factories.add(com.google.gson.internal.bind.j.C);
        // Takes a read-only list of pendingFactories at this moment, so entries pushed after this
        // call do not reach the reflective factory.
        List pendingFactories = toImmutableList(this.pendingFactories);
        // Added last so it handles only the types that no earlier factory claimed. It receives
        // both the Constraints parameter and the instance's Excluder.
        factories.add(new ReflectiveTypeAdapterFactory(excluder, this.version, this.excluder, jsonAdapter, pendingFactories));
        // Drops spare capacity before the list is wrapped read-only, since no more entries will be
        // added.
        factories.trimToSize();
        return Collections.unmodifiableList(factories);
    }
}
