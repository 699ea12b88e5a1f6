package store;

public interface HealthMetricsStorage {
}
