package app.live;

import java.util.function.Predicate;

import iptv.smarters.youtivi.models.CategoryModel;

public final class CategoryFilter implements Predicate {
    public final String query;
    public final int kind;

    public CategoryFilter(String query, int kind) {
        this.query = query;
        this.kind = kind;
    }

    @Override
    public final boolean test(Object obj) {
        return ((CategoryModel) obj).getName().toLowerCase().contains(query);
    }
}
