package com.renvavo.ibo4k.sport.modle;

public class EventPortal {
    private final int MidEvent;
    private final String MstrEvent;
    private final String MstrLeague;
    private final String MstrThumb;
    private final String MstrTimestamp;
    private final String MdateEvent;
    private final String MstrHomeTeamBadge;
    private final String MstrAwayTeamBadge;
    private final String MstrLeagueBadge;

    public EventPortal(int idEvent, String strEvent, String strLeague, String strThumb, String strTimestamp, String dateEvent, String strHomeTeamBadge, String strAwayTeamBadge, String strLeagueBadge) {
        this.MidEvent = idEvent;
        this.MstrEvent = strEvent;
        this.MstrLeague = strLeague;
        this.MstrThumb = strThumb;
        this.MstrTimestamp = strTimestamp;
        this.MdateEvent = dateEvent;
        this.MstrHomeTeamBadge = strHomeTeamBadge;
        this.MstrAwayTeamBadge = strAwayTeamBadge;
        this.MstrLeagueBadge = strLeagueBadge;
    }

    public int getMidEvent() {
        return MidEvent;
    }

    public String getMstrEvent() {
        return MstrEvent;
    }

    public String getMstrLeague() {
        return MstrLeague;
    }

    public String getMstrThumb() {
        return MstrThumb;
    }

    public String getMstrTimestamp() {
        return MstrTimestamp;
    }

    public String getMdateEvent() {
        return MdateEvent;
    }

    public String getMstrHomeTeamBadge() {
        return MstrHomeTeamBadge;
    }

    public String getMstrAwayTeamBadge() {
        return MstrAwayTeamBadge;
    }
}
