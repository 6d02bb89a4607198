/*
 * Authenticated encryption built as encrypt-then-MAC. encrypt writes a fresh random IV, then the
 * counter-mode ciphertext, then a MAC tag. The tag covers the associated data, the IV-prefixed
 * ciphertext and the bit length of the associated data as an 8-byte big-endian long. decrypt
 * splits off the last tagSize bytes, verifies them over the same MAC input, and only then decrypts
 * using the IV at the front of the body.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

public final class EncryptThenMacAead
implements AeadCipher {
    public final AesCtrCipher cipher;
    public final MacComputer mac;
    public final int tagSize;

    public EncryptThenMacAead(AesCtrCipher cipher, MacComputer mac, int tagSize) {
        this.cipher = cipher;
        this.mac = mac;
        this.tagSize = tagSize;
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) {
        int length = ciphertext.length;
        int tagSize = this.tagSize;
        // Input shorter than the tag is rejected before any splitting.
        if (length < tagSize) {
            SecurityErrors.throwGeneralSecurity("ciphertext too short");
            return null;
        }
        // With a 16-byte IV, a 5-byte message and a 16-byte tag, the input is 37 bytes long: the
        // body is the first 21 and the tag the last 16.
        byte[] body = Arrays.copyOfRange(ciphertext, 0, ciphertext.length - tagSize);
        byte[] tag = Arrays.copyOfRange(ciphertext, ciphertext.length - tagSize, ciphertext.length);
        // Null associated data counts as empty, as it does in encrypt, so both sides build the
        // same MAC input.
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[][] macParts = new byte[3][];
        ByteBuffer buffer = ByteBuffer.allocate(8);
        int aadLength = associatedData.length;
        macParts[0] = associatedData;
        macParts[1] = body;
        // The length is given in bits, so 3 bytes of associated data encode as 24 in an 8-byte
        // field.
        macParts[2] = Arrays.copyOf(buffer.putLong(aadLength * 8L).array(), 8);
        byte[] macInput = ValueKeyBase.concat(macParts);
        // The tag is checked before any decryption is attempted.
        this.mac.verifyMac(tag, macInput);
        AesCtrCipher cipher = this.cipher;
        cipher.getClass();
        int bodyLength = body.length;
        int ivSize = cipher.ivSize;
        // The body must hold at least a full IV; otherwise the same "too short" error is raised.
        if (bodyLength >= ivSize) {
            byte[] iv = new byte[ivSize];
            System.arraycopy(body, 0, iv, 0, ivSize);
            int fullLength = body.length;
            int offset = cipher.ivSize;
            byte[] plaintext = new byte[fullLength - offset];
            // Decryption starts right after the IV; false selects decryption, where encrypt passes
            // true.
            cipher.crypt(body, offset, body.length - offset, plaintext, 0, iv, false);
            return plaintext;
        }
        SecurityErrors.throwGeneralSecurity("ciphertext too short");
        return null;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        AesCtrCipher cipher = this.cipher;
        cipher.getClass();
        int length = plaintext.length;
        int ivSize = cipher.ivSize;
        // The cap keeps the plaintext plus the IV within int array limits; with a 16-byte IV the
        // maximum is Integer.MAX_VALUE minus 16.
        int maxLength = Integer.MAX_VALUE - ivSize;
        if (length > maxLength) {
            throw new GeneralSecurityException(HashUtils.appendNumber(maxLength, "plaintext length can not exceed "));
        }
        byte[] ciphertext = new byte[plaintext.length + ivSize];
        byte[] iv = SecureRandomBytes.randBytes(ivSize);
        System.arraycopy(iv, 0, ciphertext, 0, ivSize);
        cipher.crypt(plaintext, 0, plaintext.length, ciphertext, cipher.ivSize, iv, true);
        if (associatedData == null) {
            associatedData = new byte[0];
        }
        byte[][] output = new byte[2][];
        byte[][] macParts = new byte[3][];
        ByteBuffer buffer = ByteBuffer.allocate(8);
        int aadLength = associatedData.length;
        macParts[0] = associatedData;
        // This array already starts with the IV, so the MAC also covers it.
        macParts[1] = ciphertext;
        macParts[2] = Arrays.copyOf(buffer.putLong(aadLength * 8L).array(), 8);
        output[0] = ciphertext;
        byte[] macInput = ValueKeyBase.concat(macParts);
        output[1] = this.mac.computeMac(macInput);
        // The result is the ciphertext followed directly by the tag.
        return ValueKeyBase.concat(output);
    }
}
