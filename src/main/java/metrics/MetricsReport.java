package metrics;

import java.util.List;

import support.ValueBox;

public final class MetricsReport {
    public final Object window;
    public final List sources;
    public final Object storage;
    public final String namespace;

    public MetricsReport(ValueBox builder) {
        this.window = builder.primary;
        this.sources = (List) builder.secondary;
        this.storage = builder.extra;
        this.namespace = builder.name;
    }
}
