/*
 * EntryContainer that keeps its entries in a LinkedHashMap, in insertion order.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class OrderedEntryMap extends EntryContainer {
    public final LinkedHashMap entries = new LinkedHashMap();
}
