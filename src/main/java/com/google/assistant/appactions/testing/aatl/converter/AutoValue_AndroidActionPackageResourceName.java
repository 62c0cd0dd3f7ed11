/*
 * Holds an immutable package name, version string, integer version code and name, with equality by
 * value. The constructor rejects null strings, so toString, equals and hashCode read every field
 * without null checks.
 */
package com.google.assistant.appactions.testing.aatl.converter;

final class AutoValue_AndroidActionPackageResourceName extends AndroidActionPackageResourceName {
  private final String androidPackageName;

  private final String version;

  private final int versionCode;

  private final String name;

  AutoValue_AndroidActionPackageResourceName(
      String androidPackageName,
      String version,
      int versionCode,
      String name) {
    // The checks run in argument order, so when several arguments are null the exception names the
    // first one; versionCode is a primitive and needs no check.
    if (androidPackageName == null) {
      throw new NullPointerException("Null androidPackageName");
    }
    this.androidPackageName = androidPackageName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    this.versionCode = versionCode;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public String getAndroidPackageName() {
    return androidPackageName;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public int getVersionCode() {
    return versionCode;
  }

  @Override
  public String toString() {
    return "AndroidActionPackageResourceName{"
         + "androidPackageName=" + androidPackageName + ", "
         + "version=" + version + ", "
         + "versionCode=" + versionCode + ", "
         + "name=" + name
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any AndroidActionPackageResourceName and reads the other object through its getters,
    // so a different implementation holding the same four values compares equal.
    if (o instanceof AndroidActionPackageResourceName) {
      AndroidActionPackageResourceName that = (AndroidActionPackageResourceName) o;
      return (this.androidPackageName.equals(that.getAndroidPackageName()))
           && (this.version.equals(that.getVersion()))
           && (this.versionCode == that.getVersionCode())
           && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003, letting overflow wrap, and then XOR-ing in
    // the field's hash. For example, 1 * 1000003 = 1000003, and a package name of "a" (hash 97)
    // then gives 1000003 ^ 97 = 999970.
    h *= 1000003;
    h ^= this.androidPackageName.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    h *= 1000003;
    h ^= this.versionCode;
    h *= 1000003;
    h ^= this.name.hashCode();
    return h;
  }
}
