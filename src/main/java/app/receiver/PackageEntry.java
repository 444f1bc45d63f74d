package app.receiver;

import android.text.TextUtils;

import java.io.Serializable;

public final class PackageEntry implements Serializable {

    /**
     * 包名
     */
    public String packageName;

    /**
       Tests whether this entry represents the specified package.
       @param otherPackage The other package.
       @return <p>True, if the other package equals the current package, ignoring case.
     */
    final boolean matchesPackage(String otherPackage) {
        // Matching ignores case, and an entry with a null packageName never matches.
        return this.packageName != null && this.packageName.equalsIgnoreCase(otherPackage);
    }

    @Override
    public final boolean equals(Object object) {
        // Equality compares the package names.
        return object instanceof PackageEntry && TextUtils.equals(this.packageName, ((PackageEntry) object).packageName);
    }

    @Override
    public final int hashCode() {
        return this.packageName == null ? 0 : this.packageName.hashCode();
    }
}
