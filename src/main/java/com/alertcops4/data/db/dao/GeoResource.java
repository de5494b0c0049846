package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What geo alerts and geo messages share: an area (polygon JSON), a time span and their texts.
 * The store keeps every one of these fields encrypted.
 */
public abstract class GeoResource {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String spanishMessage;
    @DatabaseField
    private String englishMessage;
    @DatabaseField
    private String startDate;
    @DatabaseField
    private String endDate;
    @DatabaseField
    private String polygon;
    @DatabaseField
    private String enabled;

    /**
     * True when now lies between the start and end dates (yyyy-MM-dd HH:mm:ss), both included.
     * A missing or unreadable date gives false.
     */
    public boolean isInDateRange() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date now = new Date();
            return !now.before(format.parse(startDate)) && !now.after(format.parse(endDate));
        } catch (Exception e) {
            return false;
        }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getSpanishMessage() { return spanishMessage; }
    public void setSpanishMessage(String spanishMessage) { this.spanishMessage = spanishMessage; }
    public String getEnglishMessage() { return englishMessage; }
    public void setEnglishMessage(String englishMessage) { this.englishMessage = englishMessage; }
    public String getStartDate() { return startDate; }
    public void setStartDate(String startDate) { this.startDate = startDate; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public String getPolygon() { return polygon; }
    public void setPolygon(String polygon) { this.polygon = polygon; }
    public String getEnabled() { return enabled; }
    public void setEnabled(String enabled) { this.enabled = enabled; }
}
