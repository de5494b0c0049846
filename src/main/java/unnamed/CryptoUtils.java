package unnamed;

import android.util.Base64;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class CryptoUtils {

    // Reflection types, used by WildcardTypeImpl; Gson's type helpers do the work.

    public static final Type[] EMPTY_TYPE_ARRAY = new Type[0];

    /**
     * Refuses a primitive class such as int.class as a type bound.
     */
    public static void checkNotPrimitive(Type type) {
        ViewUtils.checkArgument(!(type instanceof Class) || !((Class<?>) type).isPrimitive());
    }

    /**
     * Returns a type equal to the given one that is serializable and has value equality.
     */
    public static Type canonicalize(Type type) {
        return $Gson$Types.canonicalize(type);
    }

    /**
     * True when both wildcards have equal upper and lower bounds.
     */
    public static boolean equalsWildcardType(WildcardType a, WildcardType b) {
        return $Gson$Types.equals(a, b);
    }

    /**
     * A class by its full name, any other type by its toString().
     */
    public static String typeName(Type type) {
        return $Gson$Types.typeToString(type);
    }

    // Encryption of the local store's columns and of request fields.

    /**
     * AES in ECB mode with the SHA-256 digest of key as the AES key, written as Base64. The same
     * text and key always give the same result, so encrypted columns can be queried for equality.
     * Null stays null.
     */
    public static String encrypt(String text, String key) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key)
                    .doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reverses encrypt. Null, and text that is not something encrypt wrote with this key, give
     * null.
     */
    public static String decrypt(String text, String key) {
        if (text == null) {
            return null;
        }
        try {
            return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(MessageDigest.getInstance("SHA-256")
                .digest(key.getBytes(StandardCharsets.UTF_8)), "AES"));
        return cipher;
    }
}
