// Stand-in for Realm's Case: whether string conditions match letter case.
package io.realm;

public enum Case {
    SENSITIVE,
    INSENSITIVE
}
