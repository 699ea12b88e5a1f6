package com.renvavo.ibo4k.sport.modle;

public class LeaguesPortal {
    private final int idLeague;
    private final String strLeague;
    private final String strSport;
    private final String strLeagueAlternate;

    public LeaguesPortal(int idLeague, String strLeague, String strSport, String strLeagueAlternate) {
        this.idLeague = idLeague;
        this.strLeague = strLeague;
        this.strSport = strSport;
        this.strLeagueAlternate = strLeagueAlternate;
    }

    public int getidLeague() {
        return idLeague;
    }

    public String getNameLeague() {
        return strLeague;
    }

    public String getstrSport() {
        return strSport;
    }

    public String getstrLeagueAlternate() {
        return strLeagueAlternate;
    }
}
