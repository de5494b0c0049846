package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An icon of the alert tree, the image as Base64 text.
 */
@DatabaseTable(tableName = "icon")
public class Icon {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String data;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
