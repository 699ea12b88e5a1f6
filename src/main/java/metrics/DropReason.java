package metrics;

public enum DropReason {
    MESSAGE_TOO_OLD
}
