/*
 * Immutable pair of strings for a list row; PartsTest shows desc rendered as HTML and an empty
 * title hiding the title view.
 */
package com.brivetec.home.company_08.model;

/**
 * A title and an HTML description, one row of TextViewListAdapter.
 */
public class TextViewModel {

    private String title;
    private String desc;

    public TextViewModel(String title, String desc) {
        this.title = title;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }
}
