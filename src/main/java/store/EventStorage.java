package store;

public interface EventStorage {
}
