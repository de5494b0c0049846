package com.alertcops4.app.basic.pojo;

/**
 * An entry of the more menu: the id that MoreMenuClickListener opens, and its title.
 */
public class _MoreItem {
    private final int id;
    private final String title;

    public _MoreItem(int id, String title) {
        this.id = id;
        this.title = title;
    }

    public int getId() { return id; }
    public String getTitle() { return title; }
}
