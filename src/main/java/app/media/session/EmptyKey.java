/*
 * Stateless singleton key: every instance compares equal to every other and all share one hash.
 */
package app.media.session;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyKey {
    /**
     * Shared instance; other instances can still be created, and they behave the same way in
     * equals and hashCode.
     */
    public static final EmptyKey INSTANCE = new EmptyKey();

    // All compared values are unset (null) defaults.
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof EmptyKey)) return false;
        return Intrinsics.areEqual((Object) null, null) &&
                Intrinsics.areEqual((Object) null, null) &&
                Intrinsics.areEqual((Object) null, null) &&
                Intrinsics.areEqual((Object) null, null) &&
                Intrinsics.areEqual((Object) null, null);
    }

    @Override
    public final int hashCode() {
        // The array is constant, so every instance returns the same hash, which agrees with equals
        // accepting any EmptyKey.
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE,
                Boolean.FALSE, null, null, null, null});
    }
}
