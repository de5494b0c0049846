package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The stored key: a single row, id 1, with the key encrypted.
 */
@DatabaseTable(tableName = "ak")
public class Ak {
    @DatabaseField(id = true)
    private long id;
    @DatabaseField
    private String ak;

    public void setId(long id) { this.id = id; }
    public String getAk() { return ak; }
    public void setAk(String ak) { this.ak = ak; }
}
