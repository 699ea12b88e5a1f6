package iptv.smarters.youtivi.models;

public class WordModels {
    private String account = "Account";
    private String account_expired = "Account expired";
    private String active = "Active";
    private String add_m3u = "Add M3U";
    private String add_playlist = "Add playlist";
    private String add_to_favorite = "Add to favorite";
    private String all = "All";
    private String allow_protocol = "Allow protocol";
    private String app_is_up_to_date = "App is up to date";
    private String app_status = "App status";
    private String audio_track = "Audio track";
    private String auto_update_2day = "Every 2 days";
    private String auto_update_everyday = "Auto update everyday";
    private String auto_update_everytime = "Auto update everytime";
    private String automatic = "Automatic";
    private String cancel = "Cancel";
    private String cant_add_this_movie = "Cant add this movie";
    private String cast = "Cast";
    private String catch_up = "Catch up";
    private String changeLayout = "Change layout";
    private String change_language = "Change language";
    private String change_playlist = "Change playlist";
    private String check_internet = "Check internet";
    private String clear_history_channels = "Clear history channels";
    private String clear_history_movies = "Clear history movies";
    private String clear_history_series = "Clear history series";
    private String confirm_pass_cant_empty = "Confirm pass cant empty";
    private String confirm_pass_not_matched = "Confirm pass not matched";
    private String confirm_password = "Confirm password";
    private String delete_playlist = "Delete playlist";
    private String deny = "Deny";
    private String device_key = "Device key";
    private String enter_m3u = "Enter M3U";
    private String epg = "EPG";
    private String exit = "Exit";
    private String exit_description = "Exit description";
    private String expire_date = "Expire date";
    private String external_player = "External player";
    private String favorite = "Favorite";
    private String fill = "Fill";
    private String free_trial = "Free trial";
    private String grid_layout = "Grid layout";
    private String group = "Group";
    private String hide_live = "Hide live";
    private String hide_live_category = "Hide live category";
    private String hide_movies = "Hide movies";
    private String hide_series = "Hide series";
    private String hide_series_category = "Hide series category";
    private String hide_vod_category = "Hide vod category";
    private String home = "Home";
    private String homeSeries = "Series";
    private String homeVod = "Movies";
    private String install_external_player = "Install external player";
    private String labelWatching = "Watching";
    private String list_layout = "List layout";
    private String live = "Live";
    private String live_sort = "Live sort";
    private String live_stream_format = "Live stream format";
    private String live_tv = "Live TV";
    private String lock = "Lock";
    private String mac_address = "MAC address";
    private String movie_ended = "Movie ended";
    private String movie_is_added_to_fav = "Movie is added to fav";
    private String movie_is_removed_from_fav = "Movie is removed from fav";
    private String movies = "Movies";
    private String mx_player = "MX Player";
    private String net_pass = "Network password";
    private String new_pass_cant_empty = "New pass cant empty";
    private String new_pass_length = "New pass length";
    private String new_software_update_available = "New software update available";
    private String no = "No";
    private String no_audio = "No audio";
    private String no_channels = "No channels";
    private String no_connection = "No connection";
    private String no_epg_avaliable = "No EPG available";
    private String no_episode = "No episode";
    private String no_information = "No information";
    private String no_playlist_description = "No playlist description";
    private String no_recently_channels = "No recently channels";
    private String no_recently_movies = "No recently movies";
    private String no_recently_series = "No recently series";
    private String no_subtitle = "No subtitle";
    private String no_trailer = "No trailer";
    private String ok = "OK";
    private String open_website = "Open website";
    private String parent_control = "Parent control";
    private String parent_pass_cant_empty = "Parent pass cant empty";
    private String parent_pass_changed = "Parent pass changed";
    private String pass_incorrect = "Pass incorrect";
    private String password = "Password";
    private String pay_with_google_pay = "Pay with google pay";
    private String play = "Play";
    private String play_back_error = "Play back error";
    private String play_back_error_description = "Play back error description";
    private String playback_description = "Playback description";
    private String playlist_expire_date = "Playlist expire date";
    private String playlist_is_not_working = "Playlist is not working";
    private String playlist_name = "Playlist name";
    private String playlist_protected = "Playlist protected";
    private String port = "Port";
    private String put_m3u_link = "Put M3U link";
    private String put_password = "Put password";
    private String put_username = "Put username";
    private String rate_us = "Rate us";
    private String rating = "Rating";
    private String recent_channels_removed = "Recent channels removed";
    private String recently_viewed = "Recently viewed";
    private String reload = "Reload";
    private String reload_portal = "Reload portal";
    private String remove_favorites = "Remove favorites";
    private String resolution = "Resolution";
    private String resume = "Resume";
    private String resume_plyaback_from_ast_position = "Resume playback from last position";
    private String resume_to_watch = "Resume to watch";
    private String retry = "Retry";
    private String search = "Search";
    private String season = "Season";
    private String seasons = "Seasons";
    private String select_category_you_want_to_show_in_home_page = "Select category you want to show in home page";
    private String select_device_type = "Select device type";
    private String series = "Series";
    private String settings = "Settings";
    private String sports = "Sports";
    private String show_live = "Show live";
    private String show_movies = "Show movies";
    private String show_series = "Show series";
    private String sort_a_z = "Sort A-Z";
    private String sort_z_a = "Sort Z-A";
    private String stop_playback = "Stop playback";
    private String str_continue = "Continue";
    private String str_edit_playlist = "Edit playlist";
    private String str_no_lock_channels = "No lock channels";
    private String str_playlist_uploaded_successfully = "Playlist uploaded successfully";
    private String str_search_category = "Search category";
    private String str_search_channels = "Search channels";
    private String str_update_playlist = "Update playlist";
    private String str_yes = "Yes";
    private String stringDefault = "Default";
    private String stringDefaultAlt = "Default";
    private String sub_remaining = "Sub remaining";
    private String subtitel_background = "Subtitle background";
    private String subtitel_color = "Subtitle color";
    private String subtitel_size = "Subtitle size";
    private String subtitle = "Subtitle";
    private String subtitle_settings = "Subtitle settings";
    private String time_format = "Time format";
    private String to_add_manage = "To add manage";
    private String to_continue = "To continue";
    private String trailer = "Trailer";
    private String trial_ended = "Trial ended";
    private String tv_mac_expired = "TV MAC expired";
    private String unlimited = "Unlimited";
    private String update = "Update";
    private String update_now = "Update now";
    private String user_incorrect = "User incorrect";
    private String username = "Username";
    private String via_website = "Via website";
    private String vlc_player = "VLC Player";
    private String want_delete_playlist = "Want delete playlist";
    private String want_external_player = "Want external player";
    private String xtreme_codes = "Xtream Codes";
    private String _12_hour_format = "12 hour format";
    private String _24_hour_format = "24 hour format";

    public String getAccount() {
        return account;
    }

    public String getAccount_expired() {
        return account_expired;
    }

    public String getActive() {
        return active;
    }

    public String getAdd_m3u() {
        return add_m3u;
    }

    public String getAdd_playlist() {
        return add_playlist;
    }

    public String getAdd_to_favorite() {
        return add_to_favorite;
    }

    public String getAll() {
        return all;
    }

    public String getAllow_protocol() {
        return allow_protocol;
    }

    public String getApp_is_up_to_date() {
        return app_is_up_to_date;
    }

    public String getApp_status() {
        return app_status;
    }

    public String getAudio_track() {
        return audio_track;
    }

    public String getAuto_update_2day() {
        return auto_update_2day;
    }

    public String getAuto_update_everyday() {
        return auto_update_everyday;
    }

    public String getAuto_update_everytime() {
        return auto_update_everytime;
    }

    public String getAutomatic() {
        return automatic;
    }

    public String getCancel() {
        return cancel;
    }

    public String getCant_add_this_movie() {
        return cant_add_this_movie;
    }

    public String getCast() {
        return cast;
    }

    public String getCatch_up() {
        return catch_up;
    }

    public String getChangeLayout() {
        return changeLayout;
    }

    public String getChange_language() {
        return change_language;
    }

    public String getChange_playlist() {
        return change_playlist;
    }

    public String getCheck_internet() {
        return check_internet;
    }

    public String getClear_history_channels() {
        return clear_history_channels;
    }

    public String getClear_history_movies() {
        return clear_history_movies;
    }

    public String getClear_history_series() {
        return clear_history_series;
    }

    public String getConfirm_pass_cant_empty() {
        return confirm_pass_cant_empty;
    }

    public String getConfirm_pass_not_matched() {
        return confirm_pass_not_matched;
    }

    public String getConfirm_password() {
        return confirm_password;
    }

    public String getDelete_playlist() {
        return delete_playlist;
    }

    public String getDeny() {
        return deny;
    }

    public String getDevice_key() {
        return device_key;
    }

    public String getEnter_m3u() {
        return enter_m3u;
    }

    public String getEpg() {
        return epg;
    }

    public String getExit() {
        return exit;
    }

    public String getExit_description() {
        return exit_description;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public String getExternal_player() {
        return external_player;
    }

    public String getFavorite() {
        return favorite;
    }

    public String getFill() {
        return fill;
    }

    public String getFree_trial() {
        return free_trial;
    }

    public String getGrid_layout() {
        return grid_layout;
    }

    public String getGroup() {
        return group;
    }

    public String getHide_live() {
        return hide_live;
    }

    public String getHide_live_category() {
        return hide_live_category;
    }

    public String getHide_movies() {
        return hide_movies;
    }

    public String getHide_series() {
        return hide_series;
    }

    public String getHide_series_category() {
        return hide_series_category;
    }

    public String getHide_vod_category() {
        return hide_vod_category;
    }

    public String getHome() {
        return home;
    }

    public String getHomeSeries() {
        return homeSeries;
    }

    public String getHomeVod() {
        return homeVod;
    }

    public String getInstall_external_player() {
        return install_external_player;
    }

    public String getLabelWatching() {
        return labelWatching;
    }

    public String getList_layout() {
        return list_layout;
    }

    public String getLive() {
        return live;
    }

    public String getLive_sort() {
        return live_sort;
    }

    public String getLive_stream_format() {
        return live_stream_format;
    }

    public String getLive_tv() {
        return live_tv;
    }

    public String getLock() {
        return lock;
    }

    public String getMac_address() {
        return mac_address;
    }

    public String getMovie_ended() {
        return movie_ended;
    }

    public String getMovie_is_added_to_fav() {
        return movie_is_added_to_fav;
    }

    public String getMovie_is_removed_from_fav() {
        return movie_is_removed_from_fav;
    }

    public String getMovies() {
        return movies;
    }

    public String getMx_player() {
        return mx_player;
    }

    public String getNet_pass() {
        return net_pass;
    }

    public String getNew_pass_cant_empty() {
        return new_pass_cant_empty;
    }

    public String getNew_pass_length() {
        return new_pass_length;
    }

    public String getNew_software_update_available() {
        return new_software_update_available;
    }

    public String getNo() {
        return no;
    }

    public String getNo_audio() {
        return no_audio;
    }

    public String getNo_channels() {
        return no_channels;
    }

    public String getNo_connection() {
        return no_connection;
    }

    public String getNo_epg_avaliable() {
        return no_epg_avaliable;
    }

    public String getNo_episode() {
        return no_episode;
    }

    public String getNo_information() {
        return no_information;
    }

    public String getNo_playlist_description() {
        return no_playlist_description;
    }

    public String getNo_recently_channels() {
        return no_recently_channels;
    }

    public String getNo_recently_movies() {
        return no_recently_movies;
    }

    public String getNo_recently_series() {
        return no_recently_series;
    }

    public String getNo_subtitle() {
        return no_subtitle;
    }

    public String getNo_trailer() {
        return no_trailer;
    }

    public String getOk() {
        return ok;
    }

    public String getOpen_website() {
        return open_website;
    }

    public String getParent_control() {
        return parent_control;
    }

    public String getParent_pass_cant_empty() {
        return parent_pass_cant_empty;
    }

    public String getParent_pass_changed() {
        return parent_pass_changed;
    }

    public String getPass_incorrect() {
        return pass_incorrect;
    }

    public String getPassword() {
        return password;
    }

    public String getPay_with_google_pay() {
        return pay_with_google_pay;
    }

    public String getPlay() {
        return play;
    }

    public String getPlay_back_error() {
        return play_back_error;
    }

    public String getPlay_back_error_description() {
        return play_back_error_description;
    }

    public String getPlayback_description() {
        return playback_description;
    }

    public String getPlaylist_expire_date() {
        return playlist_expire_date;
    }

    public String getPlaylist_is_not_working() {
        return playlist_is_not_working;
    }

    public String getPlaylist_name() {
        return playlist_name;
    }

    public String getPlaylist_protected() {
        return playlist_protected;
    }

    public String getPort() {
        return port;
    }

    public String getPut_m3u_link() {
        return put_m3u_link;
    }

    public String getPut_password() {
        return put_password;
    }

    public String getPut_username() {
        return put_username;
    }

    public String getRate_us() {
        return rate_us;
    }

    public String getRating() {
        return rating;
    }

    public String getRecent_channels_removed() {
        return recent_channels_removed;
    }

    public String getRecently_viewed() {
        return recently_viewed;
    }

    public String getReload() {
        return reload;
    }

    public String getReload_portal() {
        return reload_portal;
    }

    public String getRemove_favorites() {
        return remove_favorites;
    }

    public String getResolution() {
        return resolution;
    }

    public String getResume() {
        return resume;
    }

    public String getResume_plyaback_from_ast_position() {
        return resume_plyaback_from_ast_position;
    }

    public String getResume_to_watch() {
        return resume_to_watch;
    }

    public String getRetry() {
        return retry;
    }

    public String getSearch() {
        return search;
    }

    public String getSeason() {
        return season;
    }

    public String getSeasons() {
        return seasons;
    }

    public String getSelect_category_you_want_to_show_in_home_page() {
        return select_category_you_want_to_show_in_home_page;
    }

    public String getSelect_device_type() {
        return select_device_type;
    }

    public String getSeries() {
        return series;
    }

    public String getSettings() {
        return settings;
    }

    public String getSports() {
        return sports;
    }

    public String getShow_live() {
        return show_live;
    }

    public String getShow_movies() {
        return show_movies;
    }

    public String getShow_series() {
        return show_series;
    }

    public String getSort_a_z() {
        return sort_a_z;
    }

    public String getSort_z_a() {
        return sort_z_a;
    }

    public String getStop_playback() {
        return stop_playback;
    }

    public String getStr_continue() {
        return str_continue;
    }

    public String getStr_edit_playlist() {
        return str_edit_playlist;
    }

    public String getStr_no_lock_channels() {
        return str_no_lock_channels;
    }

    public String getStr_playlist_uploaded_successfully() {
        return str_playlist_uploaded_successfully;
    }

    public String getStr_search_category() {
        return str_search_category;
    }

    public String getStr_search_channels() {
        return str_search_channels;
    }

    public String getStr_update_playlist() {
        return str_update_playlist;
    }

    public String getStr_yes() {
        return str_yes;
    }

    public String getStringDefault() {
        return stringDefault;
    }

    public String getStringDefaultAlt() {
        return stringDefaultAlt;
    }

    public String getSub_remaining() {
        return sub_remaining;
    }

    public String getSubtitel_background() {
        return subtitel_background;
    }

    public String getSubtitel_color() {
        return subtitel_color;
    }

    public String getSubtitel_size() {
        return subtitel_size;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSubtitle_settings() {
        return subtitle_settings;
    }

    public String getTime_format() {
        return time_format;
    }

    public String getTo_add_manage() {
        return to_add_manage;
    }

    public String getTo_continue() {
        return to_continue;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getTrial_ended() {
        return trial_ended;
    }

    public String getTv_mac_expired() {
        return tv_mac_expired;
    }

    public String getUnlimited() {
        return unlimited;
    }

    public String getUpdate() {
        return update;
    }

    public String getUpdate_now() {
        return update_now;
    }

    public String getUser_incorrect() {
        return user_incorrect;
    }

    public String getUsername() {
        return username;
    }

    public String getVia_website() {
        return via_website;
    }

    public String getVlc_player() {
        return vlc_player;
    }

    public String getWant_delete_playlist() {
        return want_delete_playlist;
    }

    public String getWant_external_player() {
        return want_external_player;
    }

    public String getXtreme_codes() {
        return xtreme_codes;
    }

    public String get_12_hour_format() {
        return _12_hour_format;
    }

    public String get_24_hour_format() {
        return _24_hour_format;
    }
}
