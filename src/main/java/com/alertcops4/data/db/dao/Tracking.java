package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An alert whose tracking is on, by the alert's id.
 */
@DatabaseTable(tableName = "tracking")
public class Tracking {
    @DatabaseField(id = true)
    private long id;

    public void setId(long id) { this.id = id; }
}
