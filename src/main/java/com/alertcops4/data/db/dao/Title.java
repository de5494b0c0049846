package com.alertcops4.data.db.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The texts of an alert tree node. order is the node's place among its siblings, as text.
 */
@DatabaseTable(tableName = "title")
public class Title {
    @DatabaseField(id = true)
    private int id;
    @DatabaseField
    private String title;
    @DatabaseField
    private String answer;
    @DatabaseField
    private String order;

    public void setId(int id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getAnswer() { return answer; }
    public void setAnswer(String answer) { this.answer = answer; }
    public String getOrder() { return order; }
    public void setOrder(String order) { this.order = order; }
}
