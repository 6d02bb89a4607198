/*
 * Gson type adapter with two modes, chosen by the constructor used. The map mode reads a map from
 * a JSON object or from an array of [key, value] pairs, reading keys and values through the
 * delegates of the two adapters it holds, and writes maps back as objects. The wrapper mode reads
 * through its delegate and, when writing, may switch to the adapter for the value's runtime class.
 */
package unnamed;

import com.google.gson.internal.bind.MapTypeAdapterFactory;

import java.io.IOException;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapTypeAdapter extends TypeAdapter {
    // 0 = map adapter, 1 = runtime type wrapper
    public final int kind;
    /**
     * Key adapter in map mode and the Gson instance in wrapper mode; constructorOrType is likewise
     * the map constructor or the declared type.
     */
    public final Object keyAdapterOrGson;
    public final TypeAdapter delegate;
    public final Object constructorOrType;

    public MapTypeAdapter(Gson gson, TypeAdapter delegate, Type type) {
        this.kind = 1;
        this.keyAdapterOrGson = gson;
        this.delegate = delegate;
        this.constructorOrType = type;
    }

    public MapTypeAdapter(MapTypeAdapterFactory factory, MapTypeAdapter keyAdapter, MapTypeAdapter valueAdapter, ObjectConstructor constructor) {
        this.kind = 0;
        this.keyAdapterOrGson = keyAdapter;
        this.delegate = valueAdapter;
        this.constructorOrType = constructor;
    }

    @Override
    public final Object read(JsonReader in) {
        switch (this.kind) {
            case 0:
                int peek = in.peek();
                Map map;
                // A null token yields a null map; otherwise a fresh map comes from the
                // constructor.
                if (peek == 9) {
                    in.nextNull();
                    map = null;
                } else {
                    map = (Map) ((ObjectConstructor) this.constructorOrType).construct();
                    // Array form: each entry is its own two-element inner array, as in
                    // [[1,"a"],[2,"b"]].
                    if (peek == 1) {
                        in.beginArray();
                        while (in.hasNext()) {
                            in.beginArray();
                            Object key = ((MapTypeAdapter) this.keyAdapterOrGson).delegate.read(in);
                            Object value = ((MapTypeAdapter) this.delegate).delegate.read(in);
                            // A repeated key fails the whole read instead of overwriting; e.g.
                            // {"a":1,"a":2} stops at the second "a" with "duplicate key: a".
                            if (map.containsKey(key)) {
                                throw new JsonParseFailure("duplicate key: " + key, 9);
                            }
                            map.put(key, value);
                            in.endArray();
                        }
                        in.endArray();
                    } else {
                        in.beginObject();
                        while (in.hasNext()) {
                            // promote the next name to a value so the key adapter can read it
                            if (in instanceof JsonTreeReader) {
                                JsonTreeReader treeReader = (JsonTreeReader) in;
                                treeReader.expect(5);
                                Map.Entry entry = (Map.Entry) ((Iterator) treeReader.peekStack()).next();
                                treeReader.push(entry.getValue());
                                treeReader.push(new JsonPrimitive((String) entry.getKey()));
                            } else {
                                // A streaming reader relabels its peeked name token as the
                                // matching string-valued token for each of the three name forms;
                                // any other token is not a name and fails.
                                int peeked = in.peeked;
                                if (peeked == 0) {
                                    peeked = in.doPeek();
                                }
                                if (peeked == 13) {
                                    in.peeked = 9;
                                } else if (peeked == 12) {
                                    in.peeked = 8;
                                } else {
                                    if (peeked != 14) {
                                        throw in.unexpectedTokenError("a name");
                                    }
                                    in.peeked = 10;
                                }
                            }
                            Object key = ((MapTypeAdapter) this.keyAdapterOrGson).delegate.read(in);
                            Object value = ((MapTypeAdapter) this.delegate).delegate.read(in);
                            if (map.containsKey(key)) {
                                throw new JsonParseFailure("duplicate key: " + key, 9);
                            }
                            map.put(key, value);
                        }
                        in.endObject();
                    }
                }
                return map;
            default:
                return this.delegate.read(in);
        }
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        int kind = this.kind;
        TypeAdapter chosen = this.delegate;
        switch (kind) {
            case 0:
                Map map = (Map) value;
                MapTypeAdapter valueAdapter = (MapTypeAdapter) chosen;
                if (map == null) {
                    out.nullValue();
                } else {
                    out.beginObject();
                    // Keys are written with String.valueOf, so a non-string key appears as its
                    // string form, and the array form is never produced.
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        out.name(String.valueOf(entry.getKey()));
                        valueAdapter.write(out, entry.getValue());
                    }
                    out.endObject();
                }
                return;
            default:
                Type type = (Type) this.constructorOrType;
                Type runtimeType;
                // The runtime class replaces the declared type only for non-null values whose
                // declared type is a class or type variable; a parameterized declared type is kept
                // as it is.
                if (value != null && (type instanceof Class || type instanceof TypeVariable)) {
                    runtimeType = value.getClass();
                } else {
                    runtimeType = type;
                }
                if (runtimeType != type) {
                    TypeAdapter runtimeAdapter = ((Gson) this.keyAdapterOrGson).getAdapter(new TypeToken<>(runtimeType));
                    // A reflective runtime adapter is used only when the declared adapter, after
                    // unwrapping, is reflective too; e.g. a custom adapter declared for a base
                    // type is kept when a subclass value would only get reflection.
                    if (runtimeAdapter instanceof ReflectiveTypeAdapter) {
                        // prefer the declared adapter unless it is reflective too
                        TypeAdapter current;
                        TypeAdapter next;
                        // Unwrapping follows serialization delegates and stops when a delegate
                        // returns itself, which ends the loop.
                        for (current = chosen; current instanceof SerializationDelegatingTypeAdapter; current = next) {
                            next = ((SerializationDelegatingTypeAdapter) current).getSerializationDelegate();
                            if (next == current) {
                                break;
                            }
                        }
                        if (current instanceof ReflectiveTypeAdapter) {
                            chosen = runtimeAdapter;
                        }
                    } else {
                        // Any non-reflective runtime adapter wins outright.
                        chosen = runtimeAdapter;
                    }
                }
                chosen.write(out, value);
                return;
        }
    }
}
