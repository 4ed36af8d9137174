/*
 * Round-trip and input-check tests for EncryptUtil's AES-then-Base64 helpers, using a fixed
 * 16-byte key with ECB and PKCS5 padding.
 */
package org.cocos2dx.cpp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.security.InvalidParameterException;

import org.junit.Test;

public class EncryptUtilTest {

    private static final byte[] KEY = "0123456789abcdef".getBytes(StandardCharsets.US_ASCII);
    private static final String AES = "AES/ECB/PKCS5Padding";

    @Test
    public void encryptsToBase64AndDecryptsBack() throws Exception {
        // One input shorter than a 16-byte block and one multi-block UTF-8 input with non-ASCII
        // characters, so both padding cases are covered.
        for (String plain : new String[] {"a", "玩家 save data, longer than one AES block"}) {
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            byte[] encrypted = EncryptUtil.encryptAndBase64Encode(data, KEY, AES);
            // trim() lets whitespace around the Base64 text pass the alphabet check below.
            String text = new String(encrypted, StandardCharsets.US_ASCII).trim();
            assertTrue(text, text.matches("[A-Za-z0-9+/]+=*") && !text.contains(plain));
            assertArrayEquals(data, EncryptUtil.decryptBase64EncodeData(encrypted, KEY, AES));
        }
    }

    @Test
    public void rejectsEmptyDataAndShortKey() {
        assertThrows(InvalidParameterException.class,
                () -> EncryptUtil.encryptAndBase64Encode(new byte[0], KEY, AES));
        // A 15-byte key is one byte short of AES's smallest, 16-byte, key.
        assertThrows(InvalidParameterException.class,
                () -> EncryptUtil.decryptBase64EncodeData("AAAA".getBytes(), new byte[15], AES));
    }

}
