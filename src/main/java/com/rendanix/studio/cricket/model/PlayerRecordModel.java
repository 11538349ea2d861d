/*
 * Holds one record category: its id, name, description and heading list, all set from outside.
 */
package com.rendanix.studio.cricket.model;

import java.util.List;

/**
 * One record category of the records screen; id is sent on as the record_id.
 */
public class PlayerRecordModel {

    private String category;
    private String desc;
    /**
     * There is a setter but no getter, and the list reference is stored, not copied.
     */
    private List<String> headings;
    /**
     * Kept as text, so an id that arrives as a number must become a string before setId.
     */
    private String id;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setHeadings(List<String> headings) {
        this.headings = headings;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
