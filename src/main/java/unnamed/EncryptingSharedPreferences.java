/*
 * Wraps another SharedPreferences and stores every preference name and value there in transformed
 * form. The constructor loads a 16-byte key from a dedicated entry, or generates and stores one,
 * and builds the shared CallbackHub cipher from it. Reads transform the plain name with
 * encryptKey, fetch the stored string, and decodeValue splits off a one-byte type tag, passes the
 * rest to the cipher and parses the text by type. Writes go through EncryptingEditor, which
 * receives the same keyName and cipher. Failures are logged through InsiderLogger and end as null,
 * defaults or skipped entries rather than exceptions.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Base64;

import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EncryptingSharedPreferences implements SharedPreferences {
    /**
     * Its bytes are the key with which encryptKey transforms preference names and getAll restores
     * them; edit hands it on to the editor.
     */
    public final String keyName;
    public final SharedPreferences delegate;
    /**
     * Built once in the constructor; decodeValue and every editor returned by edit share this
     * instance.
     */
    public final CallbackHub cipher;

    public EncryptingSharedPreferences(SharedPreferences sharedPreferences, String fileName) {
        this.keyName = fileName;
        this.delegate = sharedPreferences;
        byte[] byteKey = new byte[16];
        try {
            // The key entry's name is the Base64 form of a fixed marker string; getAll computes it
            // the same way so it can skip that entry.
            String encodeKeySetName = Base64.encodeToString("__insider_security_pref_key_set__".getBytes(), Base64.NO_WRAP);
            String keyString = sharedPreferences.getString(encodeKeySetName, null);
            if (keyString != null) {
                // Stored as 12 random bytes followed by the 16-byte key
                byte[] keyArr = Base64.decode(keyString, Base64.NO_WRAP);
                byte[] keyBytes = new byte[16];
                // For the 28-byte value written below, this copies bytes 12 through 27, which is
                // 16 bytes, into keyBytes.
                System.arraycopy(keyArr, 12, keyBytes, 0, keyArr.length - 12);
                byteKey = keyBytes;
            } else {
                // No key stored yet, so a fresh 16-byte key and 12 random leading bytes are
                // generated and packed into a 28-byte value.
                SecureRandom secureRandom = new SecureRandom();
                byte[] encryptionKey = new byte[12];
                byte[] encryption = new byte[28];
                secureRandom.nextBytes(byteKey);
                secureRandom.nextBytes(encryptionKey);
                System.arraycopy(encryptionKey, 0, encryption, 0, 12);
                System.arraycopy(byteKey, 0, encryption, 12, 16);

                String encryptionKeyEncoded = Base64.encodeToString(encryption, Base64.NO_WRAP);

                // Every entry already in the delegate is cleared before the key is stored, so the
                // file then holds only the key entry; apply writes asynchronously.
                sharedPreferences.edit().clear().putString(encodeKeySetName, encryptionKeyEncoded).apply();
            }
        } catch (Exception e) {
            InsiderLogger.INSTANCE.warn(e);
        }
        cipher = new CallbackHub(byteKey, 5);
    }

    /**
     * Maps a plain name to the name used in the delegate via CallbackHub.encryptToBase64 with
     * keyName's bytes, returning null if that call throws; getAll undoes it with
     * CallbackHub.decryptString.
     */
    public String encryptKey(String fileName) {
        try {
            byte[] bytes;
            try {
                bytes = fileName.getBytes();
            } catch (Exception e) {
                InsiderLogger.INSTANCE.warn(e);
                bytes = new byte[0];
            }
            String encryptionKey = keyName;
            byte[] keyBytes;
            try {
                keyBytes = encryptionKey.getBytes();
            } catch (Exception e) {
                InsiderLogger.INSTANCE.warn(e);
                keyBytes = new byte[0];
            }
            return CallbackHub.encryptToBase64(bytes, keyBytes);

        } catch (Exception e) {
            InsiderLogger.INSTANCE.warn(e);
            return null;
        }
    }

    /**
     * Each element goes through decodeValue and only String results are kept, so a set whose
     * single element decodes to an Integer comes back empty rather than as defaultValue; a null
     * set or an exception yields defaultValue.
     */
    public Set decryptStringSet(Set set, Set defaultValue) {
        if (set != null) {
            try {
                HashSet mutableSet = new HashSet();
                for (String encrypted : (Set<String>) set) {
                    Object decrypted = decodeValue(encrypted);
                    if (decrypted != null && (decrypted instanceof String)) {
                        mutableSet.add((String) decrypted);
                    }
                }
                return mutableSet;
            } catch (Exception e) {
                InsiderLogger.INSTANCE.warn(e);
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public Object decodeValue(String encrypted) {
        Object output = null;
        if (encrypted != null) {
            try {
                byte[] decodedByteArray = Base64.decode(encrypted, Base64.NO_WRAP);
                byte[] byteArray = new byte[1];
                // An empty decoded array makes this length -1; the resulting exception is caught
                // below and null is returned.
                byte[] decodedBytesLessFirst = new byte[decodedByteArray.length - 1];
                int valueType = 0;
                System.arraycopy(decodedByteArray, 0, byteArray, 0, 1);
                System.arraycopy(decodedByteArray, 1, decodedBytesLessFirst, 0, decodedByteArray.length - 1);
                // The first byte tags the type of the stored value
                for (int type : BundleUtils.rangeOf(5)) {
                    // The tag is compared with ObjectHashUtil.hashToByte of each candidate from
                    // BundleUtils.rangeOf(5); the first match wins, and with no match valueType
                    // stays 0 and null is returned.
                    if (Arrays.equals(new byte[]{ObjectHashUtil.hashToByte(type)}, byteArray)) {
                        valueType = type;
                        break;
                    }
                }
                if (valueType != 0) {
                    // Only the bytes after the tag reach the cipher; the text it returns is then
                    // parsed according to the tag.
                    String decrypted = cipher.decryptWithKey(decodedBytesLessFirst);
                    try {
                        // Type codes: 1 string, 2 int, 3 long, 4 float, 5 boolean
                        if (valueType == 2) {
                            output = Integer.parseInt(decrypted);
                        } else if (valueType == 1) {
                            output = decrypted;
                        } else if (valueType == 4) {
                            output = Float.parseFloat(decrypted);
                        } else if (valueType == 3) {
                            output = Long.parseLong(decrypted);
                        } else if (valueType == 5) {
                            output = Boolean.parseBoolean(decrypted);
                        }
                    } catch (Exception e) {
                        // Text that cannot be parsed, such as non-numeric text under tag 2, is
                        // logged and leaves output null; tag 5 never lands here, because
                        // Boolean.parseBoolean turns any text other than true, case ignored, into
                        // false.
                        InsiderLogger.INSTANCE.warn(e);
                    }
                    return output;
                }
                return null;
            } catch (Exception e) {
                InsiderLogger.INSTANCE.warn(e);
            }
        }
        return null;
    }

    /**
     * Shared by the scalar getters: transforms the name, reads the stored string, which is null
     * when absent, and decodes it.
     */
    public Object readValue(String key) {
        String encryptedKey = encryptKey(key);
        String str = delegate.getString(encryptedKey, null);
        return decodeValue(str);
    }

    /**
     * A name that encryptKey cannot transform is reported as absent.
     */
    @Override // android.content.SharedPreferences
    public boolean contains(String fileName) {
        String encryptedFileName = encryptKey(fileName);
        if (encryptedFileName != null) {
            return delegate.contains(encryptedFileName);
        }
        return false;
    }

    /**
     * The editor gets the same keyName and cipher, so what it writes can be read back by this
     * class.
     */
    @Override // android.content.SharedPreferences
    public Editor edit() {
        return new EncryptingEditor(keyName, delegate.edit(), cipher);
    }

    @Override // android.content.SharedPreferences
    public Map getAll() {
        // Maps restored plain names to decoded values; entries whose name cannot be restored, null
        // values and values that are neither String nor Set are left out, and an exception returns
        // the entries collected so far.
        HashMap all = new HashMap();
        try {
            for (Map.Entry<String, ?> entry : delegate.getAll().entrySet()) {
                String key = entry.getKey();
                // Skip the entry holding the stored key
                if (!(key != null && Base64.encodeToString("__insider_security_pref_key_set__".getBytes(), Base64.NO_WRAP).equals(key))) {
                    String decryptedKey;
                    try {
                        byte[] encodedKey = Base64.decode(entry.getKey(), Base64.NO_WRAP);
                        byte[] keyBytes;
                        try {
                            keyBytes = keyName.getBytes();
                        } catch (Exception e) {
                            InsiderLogger.INSTANCE.warn(e);
                            keyBytes = new byte[0];
                        }
                        decryptedKey = CallbackHub.decryptString(encodedKey, keyBytes);
                    } catch (Exception e) {
                        InsiderLogger.INSTANCE.warn(e);
                        decryptedKey = null;
                    }
                    if (decryptedKey != null && entry.getValue() != null) {
                        if (entry.getValue() instanceof String) {
                            all.put(decryptedKey, decodeValue((String) entry.getValue()));
                        } else if (entry.getValue() instanceof Set) {
                            all.put(decryptedKey, decryptStringSet((Set) entry.getValue(), new HashSet()));
                        }
                    }
                }
            }
            return all;
        } catch (Exception e2) {
            InsiderLogger.INSTANCE.warn(e2);
            return all;
        }
    }

    @Override
    public boolean getBoolean(String fileName, boolean defValue) {
        Object value = readValue(fileName);
        // A value stored under another type tag falls back to defValue, as does a missing or
        // undecodable one.
        return (value == null || !(value instanceof Boolean)) ? defValue : ((Boolean) value);
    }

    @Override
    public float getFloat(String fileName, float defValue) {
        Object value = readValue(fileName);
        return (value == null || !(value instanceof Float)) ? defValue : ((Float) value);
    }

    @Override
    public int getInt(String fileName, int defValue) {
        Object value = readValue(fileName);
        return (value == null || !(value instanceof Integer)) ? defValue : ((Integer) value);
    }

    @Override
    public long getLong(String fileName, long defValue) {
        Object value = readValue(fileName);
        // For example, a value written as an int with tag 2 decodes to an Integer, which is not a
        // Long, so defValue is returned.
        return (value == null || !(value instanceof Long)) ? defValue : ((Long) value);
    }

    @Override
    public String getString(String fileName, String defValue) {
        Object value = readValue(fileName);
        return (value == null || !(value instanceof String)) ? defValue : ((String) value);
    }

    @Override
    public Set getStringSet(String fileName, Set defValues) {
        try {
            String encryptedName = encryptKey(fileName);
            if (encryptedName != null) {
                // The set is read from the delegate's string-set slot under the transformed name,
                // and each element is decoded on its own.
                return decryptStringSet(this.delegate.getStringSet(encryptedName, null), defValues);
            }
            return defValues;
        } catch (Exception e) {
            InsiderLogger.INSTANCE.warn(e);
        }
        return defValues;
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener inApp) {
        // Listeners are attached to the delegate itself, so they see the delegate's stored names
        // rather than the plain names.
        delegate.registerOnSharedPreferenceChangeListener(inApp);
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener inAppNotificationRemoveSchedule) {
        delegate.unregisterOnSharedPreferenceChangeListener(inAppNotificationRemoveSchedule);
    }
}
