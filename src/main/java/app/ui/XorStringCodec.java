/*
 * Reversible string codec. encode XORs the UTF-8 bytes with the repeated key and then
 * Base64-encodes them. decode runs the steps backwards, and since XOR with the same key undoes
 * itself, decode(encode(s, k), k) returns s.
 */
package app.ui;

import com.github.megatronking.stringfog.Base64;

import java.io.UnsupportedEncodingException;

/**
 * XOR-based string codec. Applies XOR cipher on bytes against a key string
 * and wraps the result in Base64.
 */
public final class XorStringCodec extends CipherCore {

    private static final String CHARSET_NAME = "UTF-8";

    /**
     * Works in place on data, cycling through the key's characters, and each char is cast to byte,
     * which keeps only its low 8 bits. For example, key "ab" on 3 bytes uses 'a', 'b', 'a'.
     */
    private static byte[] xorBytes(byte[] data, String key) {
        int dataLen = data.length;
        int keyLen  = key.length();
        for (int i = 0, j = 0; i < dataLen; i++, j++) {
            if (j >= keyLen) j = 0;
            data[i] ^= (byte) key.charAt(j);
        }
        return data;
    }

    @Override
    public String decode(String encoded, String key) {
        try {
            return new String(xorBytes(Base64.decode(encoded, 2), key), CHARSET_NAME);
        } catch (UnsupportedEncodingException e) {
            return new String(xorBytes(Base64.decode(encoded, 2), key));
        }
    }

    @Override
    public String encode(String plain, String key) {
        try {
            return new String(
                    Base64.encode(xorBytes(plain.getBytes(CHARSET_NAME), key), 2));
        } catch (UnsupportedEncodingException e) {
            return new String(
                    Base64.encode(xorBytes(plain.getBytes(), key), 2));
        }
    }

    @Override
    public boolean isOversized(String str, String key) {
        // Estimates Base64 growth as length*4/3 with integer division. 49151 chars gives 65534
        // (false), 49152 gives 65536 (true), and null is never oversized.
        return str != null && (str.length() * 4) / 3 >= 65535;
    }
}
