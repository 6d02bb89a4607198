/*
 * Converts bytes to text over a 64-character alphabet, 3 bytes to 4 characters, and converts such
 * text back. Encoding handles whole 3-byte groups itself and passes any 1- or 2-byte tail to the
 * inherited encodeChunkTo. Decoding drops trailing padding, checks the remaining length against
 * the config's validLengths, and then writes bytes straight into the caller's array. withConfig
 * builds another codec of this class, so derived codecs keep the same logic.
 */
package unnamed;

import com.google.ads.interactivemedia.v3.internal.zzps;
import com.google.ads.interactivemedia.v3.internal.zzsr;
import com.google.ads.interactivemedia.v3.internal.zzst;

import java.io.IOException;

public final class Base64Codec extends BaseCodec {
   public Base64Codec(String name, String alphabetChars) {
      this(new CodecConfig(name, alphabetChars.toCharArray()), '=');
   }

   @Override
   public final void encodeTo(StringBuilder target, byte[] bytes, int length) throws IOException {
      int arrayLength = bytes.length;
      int offset = 0;
      zzps.zzi(0, length, arrayLength);

      // Encode full 3-byte groups into 4 characters each.
      for (int remaining = length; remaining >= 3; remaining -= 3) {
         int first = bytes[offset] & 255;
         // Packs the group big-endian into 24 bits, and each 6-bit slice then picks an alphabet
         // index. For example, 0x4D 0x61 0x6E gives 0x4D616E, which yields indices 19, 22, 5 and
         // 46.
         int chunk = (bytes[offset + 1] & 255) << 8 | first << 16 | bytes[offset + 2] & 255;
         char[] chars = this.config.chars;
         ((Appendable) target).append(chars[chunk >>> 18]);
         ((Appendable) target).append(chars[chunk >>> 12 & 63]);
         ((Appendable) target).append(chars[chunk >>> 6 & 63]);
         ((Appendable) target).append(chars[chunk & 63]);
         offset += 3;
      }

      if (offset < length) {
         this.encodeChunkTo(target, bytes, offset, length - offset);
      }

   }

   @Override
   public final int decodeTo(byte[] target, CharSequence input) throws zzsr {
      CharSequence chars = this.trimTrailingPadding(input);
      int length = chars.length();
      CodecConfig alphabet = this.config;
      int blockSize = alphabet.blockSize;
      // Only the remainder after padding is removed decides validity. For example, with a block
      // size of 4, 6 characters checks entry 2.
      if (!alphabet.validLengths[length % blockSize]) {
         int invalidLength = chars.length();
         // 21 is the length of the fixed text "Invalid input length ".
         int capacity = String.valueOf(invalidLength).length() + 21;
         StringBuilder message = new StringBuilder(capacity);
         message.append("Invalid input length ");
         message.append(invalidLength);
         throw new zzsr(message.toString());
      }

      int charIndex = 0;
      int byteIndex = 0;
      // Each group of up to 4 characters yields up to 3 bytes.
      while (charIndex < chars.length()) {
         int chunk = alphabet.decode(chars.charAt(charIndex)) << 18 | alphabet.decode(chars.charAt(charIndex + 1)) << 12;
         target[byteIndex++] = (byte) (chunk >>> 16);
         if (charIndex + 2 < chars.length()) {
            chunk |= alphabet.decode(chars.charAt(charIndex + 2)) << 6;
            target[byteIndex++] = (byte) (chunk >>> 8 & 255);
            if (charIndex + 3 < chars.length()) {
               chunk |= alphabet.decode(chars.charAt(charIndex + 3));
               target[byteIndex++] = (byte) (chunk & 255);
            }
         }
         charIndex += 4;
      }

      // This is the count of bytes written, and target must be large enough to hold them.
      return byteIndex;
   }

   @Override
   public final zzst withConfig(CodecConfig config, Character paddingChar) {
      return new Base64Codec(config, paddingChar);
   }

   public Base64Codec(CodecConfig config, Character paddingChar) {
      super(config, paddingChar);
      zzps.zza(config.chars.length == 64);
   }
}
