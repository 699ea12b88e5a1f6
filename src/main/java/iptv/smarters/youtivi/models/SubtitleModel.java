package iptv.smarters.youtivi.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubtitleModel {
    @SerializedName("data")
    private List<DataModel> dataModels = new ArrayList<>();

    public List<DataModel> getDataModels() {
        return dataModels;
    }

    public static class DataModel {
        private String id;
        @SerializedName("attributes")
        private AttributesModel attributesModel;

        public AttributesModel getAttributesModel() {
            return attributesModel;
        }

        public String getId() {
            return id;
        }
    }

    public static class AttributesModel {
        private String language;

        public String getLanguage() {
            return language;
        }
    }
}
