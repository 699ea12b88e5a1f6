package entries;

public class MediaEntry {
    public String name;
    public String url;
    public int position;
    public boolean favorite;
}
