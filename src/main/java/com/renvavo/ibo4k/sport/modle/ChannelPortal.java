package com.renvavo.ibo4k.sport.modle;

public class ChannelPortal {
    private final int idEvent;
    private final String strSport;
    private final String strEvent;
    private final String strEventThumb;
    private final String strLogo;
    private final String strChannel;
    private final String strTimeStamp;

    public ChannelPortal(int idEvent, String strSport, String strEvent, String strEventThumb, String strLogo, String strChannel, String strTimeStamp) {
        this.idEvent = idEvent;
        this.strSport = strSport;
        this.strEvent = strEvent;
        this.strEventThumb = strEventThumb;
        this.strLogo = strLogo;
        this.strChannel = strChannel;
        this.strTimeStamp = strTimeStamp;
    }

    public String getStrLogo() {
        return strLogo;
    }

    public String getStrChannel() {
        return strChannel;
    }
}
