package com.renvavo.ibo4k.login.activity;

public final class ids {
    public static final String layout_login = "activity_login";
    public static final String layout_name_dialog = "dialog_login_name";
    public static final String layout_name_qr_dialog = "dialog_login_qr";
    public static final String id_login_ed_username = "login_ed_username";
    public static final String id_login_ed_password = "login_ed_password";
    public static final String id_login_btn_login = "login_btn_login";
    public static final String id_login_loading = "login_loading";
    public static final String id_login_passshow = "login_passshow";
    public static final String id_login_subtext = "login_subtext";
    public static final String id_login_version = "login_version";
    public static final String id_baselayout = "baselayout";
    public static final String id_main_tital_one = "main_tital_one";
    public static final String id_main_tital_tow = "main_tital_tow";
    public static final String id_login_qr_button = "login_qr_button";
    public static final String id_login_qr_dialogexit = "login_qr_dialogexit";
    public static final String id_login_or_myqr = "login_or_myqr";
    public static final String id_login_qr_customProgress = "login_qr_customProgress";
    public static final String id_login_qr_progresstext = "login_qr_progresstext";
    public static final String id_dialog_ed_text = "dialog_ed_text";
    public static final String id_dialog_dialogButtonOK = "dialog_dialogButtonOK";
    public static final String id_dialog_dialogButtonNO = "dialog_dialogButtonNO";
    public static final String drawable_login_eye_on = "login_eye_on";
    public static final String drawable_login_eye_off = "login_eye_off";
}
