/*
 * Encrypts and decrypts byte ranges with AES in counter mode, using a key fixed at construction
 * and a Cipher taken from the shared static cipherHolder on each call. The constructor checks the
 * platform, the key length and the IV size. crypt then builds a full counter block from the
 * caller's IV and processes the whole range in one doFinal.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrCipher {
    public final SecretKeySpec keySpec;
    public static final CipherPool cipherHolder = new CipherPool(0);
    public final int ivSize;
    public final int blockSize;

    public AesCtrCipher(byte[] key, int i) {
        // When this check returns false, construction ends with the FIPS-mode failure below, and
        // the throw null means no object is ever produced.
        if (ObjectHashUtil.isCompatible(2)) {
            AesKeyChecks.checkKeyLength(key.length);
            this.keySpec = new SecretKeySpec(key, "AES");
            this.blockSize = ((Cipher) cipherHolder.get()).getBlockSize();
            // IV sizes from 12 up to the cipher's block size are accepted, ends included. For
            // AES's 16-byte block, that is 12 through 16.
            if (i >= 12 && i <= this.blockSize) {
                this.ivSize = i;
                return;
            }
            SecurityFailures.fail("invalid IV size");
            throw null;
        }
        SecurityFailures.fail("Can not use AES-CTR in FIPS-mode, as BoringCrypto module is not available.");
        throw null;
    }

    public final void crypt(byte[] input, int inputOffset, int inputLength, byte[] output, int outputOffset, byte[] iv, boolean encrypt) {
        try {
            Cipher cipher = (Cipher) cipherHolder.get();
            byte[] counterBlock = new byte[this.blockSize];
            // Only the first ivSize bytes of iv are used, and iv must hold at least that many. The
            // remaining bytes of the block stay zero and form the starting counter.
            System.arraycopy(iv, 0, counterBlock, 0, this.ivSize);
            IvParameterSpec ivParameterSpec = new IvParameterSpec(counterBlock);
            SecretKeySpec secretKeySpec = this.keySpec;
            if (encrypt) {
                cipher.init(1, secretKeySpec, ivParameterSpec);
            } else {
                cipher.init(2, secretKeySpec, ivParameterSpec);
            }
            // doFinal returns the number of bytes written, and in counter mode that count must
            // equal inputLength.
            if (cipher.doFinal(input, inputOffset, inputLength, output, outputOffset) != inputLength) {
                SecurityFailures.fail("stored output's length does not match input's length");
            }
        } catch (Throwable throwable) {
            // Exceptions from fetching, initialising or running the cipher leave crypt as they
            // are, checked ones included, without being declared.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
