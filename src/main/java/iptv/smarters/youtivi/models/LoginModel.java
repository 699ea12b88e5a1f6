package iptv.smarters.youtivi.models;

public class LoginModel {
    private String username;
    private String password;
    private String active_cons;
    private String max_connections;
    private String exp_date;

    public String getUsername() {
        return username;
    }

    public String getActive_cons() {
        return active_cons;
    }

    public String getMax_connections() {
        return max_connections;
    }

    public String getExp_date() {
        return exp_date;
    }
}
