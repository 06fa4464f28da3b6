package com.zalleria.dialogs;

import java.util.Base64;

/**
 * The encoding of the values in the SDK's Products table: Base64 of the text's bytes, which keeps
 * every value within the quotes of the table's SQL.
 */
public final class Codec {

    public static byte[] encode(byte[] plain) {
        return Base64.getEncoder().encode(plain);
    }

    /**
     * Throws IllegalArgumentException for text that is not Base64.
     */
    public static byte[] decode(String encoded) {
        return Base64.getDecoder().decode(encoded);
    }
}
