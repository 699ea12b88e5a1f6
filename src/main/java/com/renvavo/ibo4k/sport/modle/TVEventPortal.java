package com.renvavo.ibo4k.sport.modle;

public class TVEventPortal {
    private final int kidEvent;
    private final String kstrSport;
    private final String kstrEvent;
    private final String kstrEventThumb;
    private final String kstrLogo;
    private final String kdateEvent;
    private final String kstrTime;
    private final String kstrTimeStamp;

    public TVEventPortal(int idEvent, String strSport, String strEvent, String strEventThumb, String strLogo, String dateEvent, String strTime, String strTimeStamp) {
        this.kidEvent = idEvent;
        this.kstrSport = strSport;
        this.kstrEvent = strEvent;
        this.kstrEventThumb = strEventThumb;
        this.kstrLogo = strLogo;
        this.kdateEvent = dateEvent;
        this.kstrTime = strTime;
        this.kstrTimeStamp = strTimeStamp;
    }

    public int getkidEvent() {
        return kidEvent;
    }

    public String getkstrSport() {
        return kstrSport;
    }

    public String getkstrEvent() {
        return kstrEvent;
    }

    public String getkstrEventThumb() {
        return kstrEventThumb;
    }

    public String getkstrLogo() {
        return kstrLogo;
    }

    public String getkstrTimeStamp() {
        return kstrTimeStamp;
    }
}
