/*
 * Maps a news item to the news table through OrmLite. Title, message, dates, type and the NewsExt
 * link are strings. language and read are ints, and the image is raw bytes. language, read and
 * imageBytes have only setters, so in this class they are written and left for OrmLite to persist.
 */
package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A news item. The text fields are stored encrypted; language, read and the image are not. date
 * is yyyy-MM-dd HH:mm:ss. idNofifExt names the item's extended notification (NewsExt).
 */
@DatabaseTable(tableName = "news")
public class News {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String message;
    /**
     * Held as text, not as a date type, so it is parsed with the yyyy-MM-dd HH:mm:ss pattern
     * before any time comparison.
     */
    @DatabaseField
    private String date;
    @DatabaseField
    private String enabled;
    @DatabaseField
    private String endDate;
    /**
     * Equals NewsExt's key idNotifExt. It is a plain column with no OrmLite foreign key, so the
     * matching NewsExt row may be missing.
     */
    @DatabaseField
    private String idNofifExt;
    @DatabaseField
    private String type;
    @DatabaseField
    private int language;
    /**
     * An int that is never set stays 0 in Java, so a row saved without setRead or setLanguage
     * stores 0.
     */
    @DatabaseField
    private int read;
    /**
     * OrmLite needs the explicit BYTE_ARRAY type to store a byte[] as a BLOB.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] imageBytes;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getEnabled() { return enabled; }
    public void setEnabled(String enabled) { this.enabled = enabled; }
    public String getEndDate() { return endDate; }
    public void setEndDate(String endDate) { this.endDate = endDate; }
    public String getIdNofifExt() { return idNofifExt; }
    public void setIdNofifExt(String idNofifExt) { this.idNofifExt = idNofifExt; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public void setLanguage(int language) { this.language = language; }
    public void setRead(int read) { this.read = read; }
    public void setImageBytes(byte[] imageBytes) { this.imageBytes = imageBytes; }
}
