/*
 * Serializable WildcardType holding exactly one upper bound and at most one lower bound; a lower
 * bound forces the upper bound to be Object. The constructor checks the bound counts, and a null
 * bound throws NullPointerException through getClass(). Each bound is stored as returned by
 * CryptoUtils.canonicalize. The accessors build a new array on each call, except for an absent
 * lower bound.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType, Serializable {
    public final Type lowerBound;
    public final Type upperBound;

    public WildcardTypeImpl(Type[] upperBounds, Type[] lowerBounds) {
        ViewUtils.checkArgument(lowerBounds.length <= 1);
        ViewUtils.checkArgument(upperBounds.length == 1);
        if (lowerBounds.length == 1) {
            lowerBounds[0].getClass();
            CryptoUtils.checkNotPrimitive(lowerBounds[0]);
            ViewUtils.checkArgument(upperBounds[0] == Object.class);
            this.lowerBound = CryptoUtils.canonicalize(lowerBounds[0]);
            this.upperBound = Object.class;
        } else {
            upperBounds[0].getClass();
            CryptoUtils.checkNotPrimitive(upperBounds[0]);
            this.lowerBound = null;
            this.upperBound = CryptoUtils.canonicalize(upperBounds[0]);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && CryptoUtils.equalsWildcardType(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        // With no lower bound the shared CryptoUtils.EMPTY_TYPE_ARRAY is returned, not a fresh
        // array.
        return type != null ? new Type[]{type} : CryptoUtils.EMPTY_TYPE_ARRAY;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    public final int hashCode() {
        Type type = this.lowerBound;
        // An absent lower bound contributes 1 instead of its hash plus 31, so the result is 1 XOR
        // (upper hash + 31).
        return (type != null ? type.hashCode() + 31 : 1) ^ (this.upperBound.hashCode() + 31);
    }

    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + CryptoUtils.typeName(type);
        }
        Type type2 = this.upperBound;
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + CryptoUtils.typeName(type2);
    }
}
