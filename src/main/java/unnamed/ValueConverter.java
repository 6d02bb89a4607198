/*
 * Bundles many unrelated single-argument conversions into one Kotlin Function1, with the kind
 * chosen at construction deciding which one invoke runs. Some kinds have side effects and return
 * Unit: they store a user profile or log an API failure. Others convert between animation vector
 * types, either one-dimensional or pairs packed into a long, where the first value sits in the
 * high 32 bits and the second in the low 32 bits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueConverter implements Function1 {
    public final int kind;

    public ValueConverter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                ReaderInput r = (ReaderInput) value;
                r.getClass();
                // Kind 0 reports whether the reader has another value.
                return r.hasNext();
            }
            case 1: {
                ReaderInput r = (ReaderInput) value;
                r.getClass();
                MutableHashSet mh = new MutableHashSet();

                // Kind 1 collects values while the reader reports more. Each long is narrowed to
                // int, and duplicates collapse in the set before it is turned into an int array.
                while(r.hasNext()) {
                    long v = r.getLong(0);
                    mh.add((int)v);
                }

                return IntSetConverter.toIntArray(mh);
            }
            case 2: {
                String token = (String) value;
                token.getClass();
                // Kinds 2 and 6 store a profile built from the non-null token; a null token throws
                // first.
                AppPreferences.setUser(new UserProfile(token, 65534));
                return Unit.INSTANCE;
            }
            case 3: {
                ApiCallFailureLogger l = (ApiCallFailureLogger) value;
                l.getClass();
                l.logFailure();
                return Unit.INSTANCE;
            }
            case 4: {
                ((Boolean)value).booleanValue();
                return Unit.INSTANCE;
            }
            case 5: {
                ApiCallFailureLogger l = (ApiCallFailureLogger) value;
                l.getClass();
                l.logFailure();
                return Unit.INSTANCE;
            }
            case 6: {
                String token = (String) value;
                token.getClass();
                AppPreferences.setUser(new UserProfile(token, 65534));
                return Unit.INSTANCE;
            }
            case 7: {
                ApiCallFailureLogger l = (ApiCallFailureLogger) value;
                l.getClass();
                l.logFailure();
                return Unit.INSTANCE;
            }
            case 8: {
                float v = ((Float)value).floatValue();
                return new FloatAnimationVector1D(v);
            }
            case 9: {
                int v = ((Integer)value).intValue();
                return new FloatAnimationVector1D((float) v);
            }
            case 10: {
                FloatAnimationVector1D v = (FloatAnimationVector1D)value;
                // The cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
                return (int)v.value;
            }
            case 11: {
                FloatSize v = (FloatSize)value;
                return new FloatAnimationVector1D(v.value);
            }
            case 12: {
                float v = ((FloatAnimationVector1D)value).value;
                return new FloatSize(v);
            }
            case 13: {
                PackedFloatPair v = (PackedFloatPair)value;
                long bits = v.bits;
                // The arithmetic shift puts the high half back in the low bits, and the cast and
                // mask keep the low half. Each 32-bit half is read back as the raw bits of a
                // float.
                float a = Float.intBitsToFloat((int)(bits >> 32));
                float b = Float.intBitsToFloat((int)(bits & 4294967295L));
                return new FloatPair(a, b);
            }
            case 14: {
                FloatPair pair = (FloatPair)value;
                float a = pair.first;
                float b = pair.second;
                long bits = (long)Float.floatToRawIntBits(a);
                bits <<= 32;
                // The mask stops the sign extension of a negative second value from overwriting
                // the first value in the high half. For example, if the low word were 0xBF800000
                // (-1.0F) without the mask, the high 32 bits would all become ones.
                bits |= (long)Float.floatToRawIntBits(b) & 4294967295L;
                return new PackedFloatPair(bits);
            }
            case 15: {
                PackedFloatPairB v = (PackedFloatPairB)value;
                long bits = v.bits;
                float a = Float.intBitsToFloat((int)(bits >> 32));
                float b = Float.intBitsToFloat((int)(bits & 4294967295L));
                return new FloatPair(a, b);
            }
            case 16: {
                FloatPair pair = (FloatPair)value;
                float a = pair.first;
                float b = pair.second;
                long bits = (long)Float.floatToRawIntBits(a);
                bits <<= 32;
                bits |= (long)Float.floatToRawIntBits(b) & 4294967295L;
                return new PackedFloatPairB(bits);
            }
            case 17: {
                PackedFloats v = (PackedFloats)value;
                long bits = v.bits;
                float a = Float.intBitsToFloat((int)(bits >> 32));
                float b = Float.intBitsToFloat((int)(bits & 4294967295L));
                return new FloatPair(a, b);
            }
            case 18: {
                FloatPair pair = (FloatPair)value;
                float a = pair.first;
                float b = pair.second;
                long bits = (long)Float.floatToRawIntBits(a);
                bits <<= 32;
                bits |= (long)Float.floatToRawIntBits(b) & 4294967295L;
                return new PackedFloats(bits);
            }
            case 19: {
                PackedLong v = (PackedLong)value;
                long bits = v.bits;
                // Kinds 19 and 21 read the halves as signed ints, so a low word of 0xFFFFFFFF
                // gives -1.0.
                int a = (int)(bits >> 32);
                int b = (int)(bits & 4294967295L);
                return new FloatPair((float)a, (float)b);
            }
            case 20: {
                FloatPair pair = (FloatPair)value;
                // Kind 20 rounds each float to the nearest int before packing, so the pair (2.6,
                // -1.4) is stored as 3 and -1.
                int a = Math.round(pair.first);
                int b = Math.round(pair.second);
                long bits = (long)a;
                bits <<= 32;
                bits |= (long)b & 4294967295L;
                return new PackedLong(bits);
            }
            case 21: {
                PackedInt v = (PackedInt)value;
                long bits = v.bits;
                int a = (int)(bits >> 32);
                int b = (int)(bits & 4294967295L);
                return new FloatPair((float)a, (float)b);
            }
            case 22: {
                FloatPair pair = (FloatPair)value;
                int a = Math.round(pair.first);
                int b = 0;
                // Kind 22 clamps negatives to 0 after rounding, so (-0.6, 4.5) rounds to -1 and 5
                // and is stored as (0, 5).
                if (a < 0) {
                    a = 0;
                }

                int c = Math.round(pair.second);
                if (c < 0) {
                    c = b;
                }

                long bits = (long)a;
                bits <<= 32;
                bits |= (long)c & 4294967295L;
                return new PackedInt(bits);
            }
            case 23: {
                Bounds bounds = (Bounds)value;
                return new FloatRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
            }
            case 24: {
                FloatRect rect = (FloatRect)value;
                return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
            }
            case 25: {
                FloatAnimationVector1D v = (FloatAnimationVector1D)value;
                return v.value;
            }
            case 26: {
                ApiCallFailureLogger l = (ApiCallFailureLogger) value;
                l.getClass();
                // Kinds 26 and 27 only null-check the logger and do not log.
                return Unit.INSTANCE;
            }
            case 27: {
                ApiCallFailureLogger l = (ApiCallFailureLogger) value;
                l.getClass();
                return Unit.INSTANCE;
            }
            case 28: {
                ApiCallFailureLogger l = (ApiCallFailureLogger) value;
                l.getClass();
                l.logFailure();
                return Unit.INSTANCE;
            }
            default: {
                // Every kind above 28 logs the failure, like kinds 3, 5, 7 and 28.
                ApiCallFailureLogger l = (ApiCallFailureLogger) value;
                l.getClass();
                l.logFailure();
                return Unit.INSTANCE;
            }
        }

    }
}
