/*
 * Encrypts bytes with a caller-supplied AES key and transformation and returns the ciphertext as
 * Base64, and does the reverse for Base64 input. Both methods reject missing arguments with
 * InvalidParameterException before any cipher work, and pass cipher failures on to the caller as
 * checked exceptions.
 */
package org.cocos2dx.cpp;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.InvalidParameterException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class EncryptUtil {

    public static byte[] encryptAndBase64Encode(final byte[] plainData, final byte[] aesKey, final String transformation) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
            // Encryption only rejects an empty key, so a key of any non-zero length reaches
            // SecretKeySpec and the cipher decides whether the length is valid.
            if (plainData == null || plainData.length == 0 || aesKey == null || aesKey.length == 0 || transformation == null || transformation.length() == 0) {
                throw new InvalidParameterException();
            }

            final Key key = new SecretKeySpec(aesKey, "AES");

            final Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            final byte[] cipherBytes = cipher.doFinal(plainData);
            // With Base64.DEFAULT the output is wrapped with line breaks, including a trailing
            // newline.
            return Base64.encode(cipherBytes, Base64.DEFAULT);
        }

    public static byte[] decryptBase64EncodeData(final byte[] cipherBase64Data, final byte[] aesKey, final String transformation) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException{
            // Decryption rejects keys shorter than 16 bytes before decoding, which is a stricter
            // rule than the encrypt side applies.
            if (cipherBase64Data == null || cipherBase64Data.length == 0 || aesKey == null || aesKey.length < 16 || transformation == null || transformation.length() == 0) {
                throw new InvalidParameterException();
            }
            // Base64.DEFAULT decoding skips the line breaks that the encoder inserts, so output
            // from the encrypt method can be passed straight in.
            final byte[] cipherByte = Base64.decode(cipherBase64Data, Base64.DEFAULT);

            final Key key = new SecretKeySpec(aesKey, "AES");

            final Cipher cipher = Cipher.getInstance(transformation);
            cipher.init(Cipher.DECRYPT_MODE, key);
            return cipher.doFinal(cipherByte);
        }

}
