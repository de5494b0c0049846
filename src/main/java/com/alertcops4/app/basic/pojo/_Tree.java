/*
 * Holds one alert tree node for display, filled through setters; only idTree, alertCode, title,
 * order and textGeo can be read back here. Its order is an int, while Title keeps order as text,
 * so the value must be parsed before setOrder.
 */
package com.alertcops4.app.basic.pojo;

import android.graphics.Bitmap;

/**
 * A node of the alert tree as the screens show it: the alert, its icon and texts, and for the geo
 * branch the geo alert's id, text and description.
 */
public class _Tree {
    private int idTree;
    private int level;
    /**
     * Integer rather than int, so a node without an alert code holds null, as Alert's alert_code
     * can.
     */
    private Integer alertCode;
    private int idIconText;
    /**
     * The parent's id, matching Alert's fatherLevel.
     */
    private int idFather;
    private Bitmap icon;
    private String title;
    private String answer;
    private int order;
    /**
     * Kept as a String, unlike the int idTree.
     */
    private String idGeo;
    private String textGeo;
    private String descriptionGeo;

    public int getIdTree() { return idTree; }
    public void setIdTree(int idTree) { this.idTree = idTree; }
    public void setLevel(int level) { this.level = level; }
    public Integer getAlertCode() { return alertCode; }
    public void setAlertCode(Integer alertCode) { this.alertCode = alertCode; }
    public void setIdIconText(int idIconText) { this.idIconText = idIconText; }
    public void setIdFather(int idFather) { this.idFather = idFather; }
    public void setIcon(Bitmap icon) { this.icon = icon; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setAnswer(String answer) { this.answer = answer; }
    public int getOrder() { return order; }
    public void setOrder(int order) { this.order = order; }
    public void setIdGeo(String idGeo) { this.idGeo = idGeo; }
    public String getTextGeo() { return textGeo; }
    public void setTextGeo(String textGeo) { this.textGeo = textGeo; }
    public void setDescriptionGeo(String descriptionGeo) { this.descriptionGeo = descriptionGeo; }
}
