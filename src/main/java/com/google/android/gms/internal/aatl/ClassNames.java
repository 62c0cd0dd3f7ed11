package com.google.android.gms.internal.aatl;

/**
 * Qualifies class names relative to a package, as the manifest does: ".Main" and "Main" both
 * become "pkg.Main"; a name that already contains a package is returned unchanged.
 */
public final class ClassNames {
  private final String packageName;

  private ClassNames(String packageName) {
    this.packageName = packageName;
  }

  public static ClassNames forPackage(String packageName) {
    return new ClassNames(packageName);
  }

  public String qualify(String className) {
    if (className.startsWith(".")) {
      return packageName + className;
    }
    if (className.indexOf('.') < 0) {
      return packageName + "." + className;
    }
    return className;
  }
}
