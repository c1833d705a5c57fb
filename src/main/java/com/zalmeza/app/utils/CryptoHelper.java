/*
 * Process-wide singleton that turns strings into lowercase hex AES ciphertext and back again. The
 * key is built once, in the private constructor, from a SHA-256 digest of a fixed string, so every
 * call and every run uses the same key. encrypt encodes the text as UTF-8, encrypts it, then
 * writes two hex digits per byte. decrypt reverses both steps.
 */
package com.zalmeza.app.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts what UserPrefs stores (login info, profile, password, login history) with AES and keeps
 * it as hex text. Null stays null, and text that does not decrypt reads as null.
 */
public class CryptoHelper {
    private static CryptoHelper instance;
    private final SecretKeySpec key;

    private CryptoHelper() {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest("com.zalmeza.app.UserPrefs".getBytes(StandardCharsets.UTF_8));
            // Taking the first 16 of the 32 digest bytes gives an AES-128 key.
            key = new SecretKeySpec(digest, 0, 16, "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static synchronized CryptoHelper getInstance() {
        if (instance == null) {
            instance = new CryptoHelper();
        }
        return instance;
    }

    public String encrypt(String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            byte[] bytes = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // %02x pads each byte to two digits, so byte 0x0a becomes "0a" and the output is
                // always twice the ciphertext length.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public String decrypt(String hex) {
        // Odd-length input cannot be split into hex pairs, so it returns null before any parsing.
        if (hex == null || hex.length() % 2 != 0) {
            return null;
        }
        try {
            byte[] bytes = new byte[hex.length() / 2];
            for (int i = 0; i < bytes.length; i++) {
                // Each pair parses to a value from 0 to 255, and the cast keeps the low 8 bits, so
                // "ff" becomes -1.
                bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | NumberFormatException e) {
            return null;
        }
    }
}
