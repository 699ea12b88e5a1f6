package com.renvavo.ibo4k.sport.modle;

public class CalanderDatePortal {
    private final String mDate;

    public CalanderDatePortal(String date) {
        this.mDate = date;
    }

    public String getmDate() {
        return mDate;
    }
}
