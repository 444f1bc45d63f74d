/*
 * Holds one shared instance, created by the package receiver on a match.
 */
package app.receiver;

public final class PackageTracker {

    static PackageTracker instance;

    PackageTracker() {}
}
