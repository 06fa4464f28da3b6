package com.zalleria.market_billing;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

/**
 * The app's Android Market public key (Base64 of its X.509 form), which Market's signed answers
 * are checked with.
 */
public final class PublicKeyStore {

    private static PublicKey key;

    /**
     * Throws for a text that is not such a key, and then keeps no key.
     */
    public static synchronized void setKey(String encodedKey) throws Exception {
        key = null;
        key = KeyFactory.getInstance("RSA").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(encodedKey)));
    }

    static synchronized PublicKey getKey() {
        return key;
    }
}
