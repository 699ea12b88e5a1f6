package analytics;

public class EventInfo {
}
