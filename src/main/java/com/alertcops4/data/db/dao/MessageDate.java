package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The date of the last message read for an alert, keyed by the alert's id.
 */
@DatabaseTable(tableName = "message_date")
public class MessageDate {
    @DatabaseField(id = true)
    private long id;
    @DatabaseField(columnName = "last_date")
    private String lastDate;

    public void setId(long id) { this.id = id; }
    public void setLastDate(String lastDate) { this.lastDate = lastDate; }
}
