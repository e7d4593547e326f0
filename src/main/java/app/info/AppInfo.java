/*
 * Immutable value describing one installed app: its label, package name, icon and whether it is a
 * system app. The constructor rejects null for the three object fields, and equals and hashCode
 * both use all four fields, so two instances match only when every field matches.
 */
package app.info;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public final String label;
    public final String packageName;
    public final Drawable icon;
    public final boolean systemApp;

    @Override
    public final String toString() {
        return "AppInfo(label=" + this.label + ", packageName=" + this.packageName + ", icon=" + this.icon + ", systemApp=" + this.systemApp + ')';
    }

    /**
     * Each check throws before any field is set, so an instance never holds a null label, package
     * name or icon.
     */
    public AppInfo(String label, String packageName, Drawable icon, boolean systemApp) {
        Intrinsics.checkNotNullParameter(label, "label");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(icon, "icon");
        this.label = label;
        this.packageName = packageName;
        this.icon = icon;
        this.systemApp = systemApp;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppInfo)) {
            return false;
        }
        AppInfo other = (AppInfo) o;
        if (!(Intrinsics.areEqual(this.label, other.label))) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.icon, other.icon)) {
            return false;
        }
        return this.systemApp == other.systemApp;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31 in the same order equals compares them; systemApp
        // adds 1 when true and 0 when false.
        return (((((this.label.hashCode() * 31) + this.packageName.hashCode()) * 31) + this.icon.hashCode()) * 31) + (this.systemApp ? 1 : 0);
    }
}
