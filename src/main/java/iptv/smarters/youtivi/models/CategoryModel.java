package iptv.smarters.youtivi.models;

import iptv.smarters.youtivi.base.ContentType;

public class CategoryModel {
    private String category_id;
    private String category_name;
    private ContentType type;

    public CategoryModel(String category_id, String category_name, ContentType type) {
        this.category_id = category_id;
        this.category_name = category_name;
        this.type = type;
    }

    public String getId() {
        return category_id;
    }

    public String getName() {
        return category_name;
    }

    public void setType(ContentType type) {
        this.type = type;
    }
}
