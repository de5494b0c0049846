/*
 * Checks WildcardTypeImpl's printed form, its equality with an equal instance and with the JDK's
 * own reflected wildcard, and the bounds it refuses.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import org.junit.Test;

public class WildcardTypeImplTest {
    /**
     * The field's declared type gives a JDK wildcard to compare against; it must be public for
     * getField to find it.
     */
    public List<? extends String> field;

    /**
     * The first type is the upper bound and any further types are lower bounds.
     */
    private static WildcardTypeImpl of(Type upper, Type... lower) {
        return new WildcardTypeImpl(new Type[] {upper}, lower);
    }

    @Test
    public void printsBoundsEqualsSameBoundsAndRefusesBadBounds() throws Exception {
        WildcardTypeImpl ext = of(String.class);
        assertEquals("? extends java.lang.String", ext.toString());
        assertEquals(ext, of(String.class));
        Type reflected = ((ParameterizedType) getClass().getField("field").getGenericType())
                .getActualTypeArguments()[0];
        assertEquals(ext, reflected);
        // An Object upper bound with no lower bound prints as a bare "?".
        assertEquals("?", of(Object.class).toString());
        WildcardTypeImpl sup = of(Object.class, Integer.class);
        assertEquals("? super java.lang.Integer", sup.toString());
        assertNotEquals(ext, sup);
        // More than one lower bound, a primitive upper bound, and a lower bound paired with an
        // upper bound other than Object are each refused.
        assertThrows(IllegalArgumentException.class, () -> of(Object.class, String.class, Integer.class));
        assertThrows(IllegalArgumentException.class, () -> of(int.class));
        assertThrows(IllegalArgumentException.class, () -> of(String.class, Integer.class));
    }
}
