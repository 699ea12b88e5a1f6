package iptv.smarters.youtivi.models;

public class MovieInfoResponse {
}
