package playlist;

public final class PlaylistEntry {
    public String name = "";
    public String url;
    public String logo = "";
    public String group = "";
    public String tvgId = "";

    public String getName() {
        return name;
    }
}
