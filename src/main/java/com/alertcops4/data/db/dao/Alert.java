package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A node of the alert tree. Level 0 nodes are the roots; fatherLevel is the parent's id. The
 * node's icon and its title share the id idIcon.
 */
@DatabaseTable(tableName = "alert")
public class Alert {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private int level;
    @DatabaseField(columnName = "alert_code")
    private Integer alertCode;
    @DatabaseField(columnName = "id_icon")
    private Integer idIcon;
    @DatabaseField(columnName = "father_level")
    private Integer fatherLevel;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getLevel() { return level; }
    public void setLevel(int level) { this.level = level; }
    public Integer getAlertCode() { return alertCode; }
    public void setAlertCode(Integer alertCode) { this.alertCode = alertCode; }
    public Integer getIdIcon() { return idIcon; }
    public void setIdIcon(Integer idIcon) { this.idIcon = idIcon; }
    public Integer getFatherLevel() { return fatherLevel; }
    public void setFatherLevel(Integer fatherLevel) { this.fatherLevel = fatherLevel; }
}
