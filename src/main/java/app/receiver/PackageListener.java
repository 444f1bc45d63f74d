/*
 * Receives package-change notices and reports whether it tracks a package.
 */
package app.receiver;

public interface PackageListener {
    void onPackageChanged(String pkgname);

    boolean containsPackage(String pkgname);
}
