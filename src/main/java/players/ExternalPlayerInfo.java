package players;

public final class ExternalPlayerInfo {
    public final String packageName;
    public final String activityName;
    public final String className;

    public ExternalPlayerInfo(String packageName, String activityName) {
        this.packageName = packageName;
        this.activityName = activityName;
        this.className = activityName;
    }
}
