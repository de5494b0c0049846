/*
 * Adds two-language descriptions and an icon to the shared GeoResource fields, and supplies a
 * comparator that sorts geo alerts by their String id.
 */
package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Comparator;

/**
 * An alert for an area, shown while the user is inside it. icon is Base64 image text.
 */
@DatabaseTable(tableName = "geo_alert")
public class GeoAlert extends GeoResource {
    @DatabaseField
    private String spanishDescription;
    @DatabaseField
    private String englishDescription;
    @DatabaseField
    private String icon;

    /** Orders geo alerts by id. */
    public static class GeoalertsIdComparator implements Comparator<GeoAlert> {
        @Override
        public int compare(GeoAlert a, GeoAlert b) {
            // Compares the ids as strings, so "10" sorts before "9"; a null id throws
            // NullPointerException.
            return a.getId().compareTo(b.getId());
        }
    }

    public String getSpanishDescription() { return spanishDescription; }
    public void setSpanishDescription(String spanishDescription) { this.spanishDescription = spanishDescription; }
    public String getEnglishDescription() { return englishDescription; }
    public void setEnglishDescription(String englishDescription) { this.englishDescription = englishDescription; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
}
