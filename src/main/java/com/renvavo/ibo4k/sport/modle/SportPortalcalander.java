package com.renvavo.ibo4k.sport.modle;

public class SportPortalcalander {
    private final int idSport;
    private final String Sportname;
    private final String Sporticon;
    private final String Sportthumb;

    public SportPortalcalander(int idSport, String sportname, String sporticon, String sportthumb) {
        this.idSport = idSport;
        this.Sportname = sportname;
        this.Sporticon = sporticon;
        this.Sportthumb = sportthumb;
    }

    public String getSportname() {
        return Sportname;
    }

    public String getSporticon() {
        return Sporticon;
    }
}
