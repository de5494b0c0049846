package unnamed;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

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
}
