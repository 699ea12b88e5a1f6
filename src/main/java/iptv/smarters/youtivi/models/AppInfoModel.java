package iptv.smarters.youtivi.models;

import java.util.ArrayList;
import java.util.List;

public class AppInfoModel {
    private String device_key;
    private String expiredDate;
    private int is_trial;
    private boolean is_google_pay;
    private String price;
    private String app_version;
    private String apk_link;
    private String tmdbKey;
    private PayModel pay;
    private List<UrlModel> result = new ArrayList<>();

    public String getDevice_key() {
        return device_key;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public int getIs_trial() {
        return is_trial;
    }

    public void setIs_trial(int is_trial) {
        this.is_trial = is_trial;
    }

    public void setIs_google_pay(boolean is_google_pay) {
        this.is_google_pay = is_google_pay;
    }

    public String getPrice() {
        return price;
    }

    public String getApp_version() {
        return app_version;
    }

    public String getApk_link() {
        return apk_link;
    }

    public String getTmdbKey() {
        return tmdbKey;
    }

    public PayModel getPay() {
        return pay;
    }

    public List<UrlModel> getResult() {
        return result;
    }

    public void setResult(List<UrlModel> result) {
        this.result = result;
    }

    public static class PayModel {
        private String path;
        private boolean enabled;

        public String getPath() {
            return path;
        }

        public boolean isEnabled() {
            return enabled;
        }
    }

    public static class UrlModel {
        private String id;
        private String name;
        private String url;
        private String is_protected;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getIs_protected() {
            return is_protected;
        }
    }
}
