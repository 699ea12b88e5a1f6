package iptv.smarters.youtivi.models;

public class DataRequestBody {
    private String data;
    private String status;
    private String id;
    private String name;
    private String url;

    public DataRequestBody(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
