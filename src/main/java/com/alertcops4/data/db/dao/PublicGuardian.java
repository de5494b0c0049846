package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A public guardian (a centre that offers services), by its encrypted id. Its services are in
 * Service, under id_guardian_publico.
 */
@DatabaseTable(tableName = "public_guardian")
public class PublicGuardian {
    @DatabaseField(id = true)
    private String id;

    public void setId(String id) { this.id = id; }
}
