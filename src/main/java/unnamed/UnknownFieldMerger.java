/*
 * Reads one protobuf field from a ReadContext and stores it on a target through abstract put
 * methods, so subclasses decide how the stored fields are kept. mergeFieldFrom dispatches on the
 * wire type in the tag's low three bits. A group is read by recursing into a fresh builder until
 * its matching end-group tag, with nesting capped at 100 levels. The other abstract methods
 * create, convert and freeze these field sets.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzacd;
import com.google.ads.interactivemedia.v3.internal.zzacg;
import com.google.ads.interactivemedia.v3.internal.zzafj;

import java.io.IOException;

public abstract class UnknownFieldMerger {
	
	public abstract void mergeFromTo(Object obj, Object otherObj);
	
    public final boolean mergeFieldFrom(int depth, ReadContext reader, Object target) throws IOException {
        zzacg input = (zzacg)reader.input;
        int tag = reader.tag;
        // E.g. tag 26 is field 3 (26 >>> 3) with wire type 2 (26 & 7).
        int fieldNumber = tag >>> 3;
        int wireType = tag & 0x7;
        if (wireType != 0) {
          if (wireType != 1) {
            if (wireType != 2) {
              if (wireType != 3) {
                if (wireType != 4) {
                  if (wireType == 5) {
                    // Wire type 5 is a fixed 32-bit value and is stored as an int.
                    reader.requireWireType(5);
                    putInt32Field(target, fieldNumber, input.zzi());
                    return true;
                  } 
                  // Any other wire type is reported through invalidWireType and yields false.
                  Log2.invalidWireType();
                  return false;
                } 
                // Inside a group, an end-group tag returns false to end the caller's loop; at
                // depth 0 it has no open group and is reported as a parse failure.
                if (depth != 0)
                  return false; 
                Log2.parseFailure("Protocol message end-group tag did not match expected tag.");
                return false;
              } 
              zzafj builder = newBuilder();
              int endGroupTag = fieldNumber << 3;
              int nestedDepth = depth + 1;
              // nestedDepth counts open groups, and reaching 100 is reported instead of recursing
              // further.
              if (nestedDepth < 100) {
                // Fields merge into the builder until nextFieldNumber returns Integer.MAX_VALUE or
                // a nested call returns false, as it does on an end-group tag.
                while (reader.nextFieldNumber() != Integer.MAX_VALUE) {
                  if (!mergeFieldFrom(nestedDepth, reader, builder))
                    break; 
                } 
                // The last tag read must be this field's end-group tag, e.g. (5 << 3) | 4 = 44 for
                // field 5.
                if ((endGroupTag | 0x4) == reader.tag) {
                  putObjectField(target, fieldNumber, toBuilder(builder));
                  return true;
                } 
                Log2.parseFailure("Protocol message end-group tag did not match expected tag.");
                return false;
              } 
              Log2.parseFailure("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
              return false;
            } 
            // Wire type 2 is length-delimited and read whole as bytes, wire type 1 is fixed
            // 64-bit, and wire type 0 is a varint.
            zzacd bytes = reader.readBytes();
            putBytesField(target, fieldNumber, bytes);
            return true;
          } 
          reader.requireWireType(1);
          putFixed64Field(target, fieldNumber, input.zzh());
          return true;
        } 
        reader.requireWireType(0);
        putVarint64Field(target, fieldNumber, input.zzf());
        return true;
      }
    
	public abstract void putBytesField(Object object, int field, zzacd value);

	public abstract void putFixed64Field(Object object, int field, long l);

	public abstract void putInt32Field(Object object, int field, int n);

	public abstract void putObjectField(Object object, int field, Object value);

	public abstract void putVarint64Field(Object object, int field, long l);

	public abstract void makeImmutable(Object object);

	public abstract zzafj builderFor(Object object);

	public abstract zzafj newBuilder();

	public abstract zzafj toBuilder(Object object);
}
