package players;

public final class ExternalPlayerInfo {
    public final String packageName;
    public final String activityName;

    public ExternalPlayerInfo(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
    }
}
