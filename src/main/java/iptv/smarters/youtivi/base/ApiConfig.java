package iptv.smarters.youtivi.base;

public final class ApiConfig {
    public static String subtitleSearchUrl = "https://api.opensubtitles.com/api/v1/subtitles?tmdb_id=";
    public static String subtitleDownloadUrl = "https://api.opensubtitles.com/api/v1/download?file_id=";
    public static String subtitleLanguage = "en";
}
