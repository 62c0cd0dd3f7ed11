/*
 * Immutable value holder for an intent definition resource name, made of a parent package name, an
 * intent name and a name. All three are required to be non-null, and the class gives
 * field-by-field equality, hashing and a readable string form.
 */
package com.google.assistant.appactions.testing.aatl.converter;

final class AutoValue_AndroidActionPackageResourceName_IntentDefinitionResourceName
    extends AndroidActionPackageResourceName.IntentDefinitionResourceName {

  private final AndroidActionPackageResourceName androidActionPackageName;

  private final String intentName;

  private final String name;

  AutoValue_AndroidActionPackageResourceName_IntentDefinitionResourceName(
      AndroidActionPackageResourceName androidActionPackageName,
      String intentName,
      String name) {
    // Each argument is checked before its field is set, so a null fails at once with a
    // NullPointerException naming that argument, and no half-built object escapes.
    if (androidActionPackageName == null) {
      throw new NullPointerException("Null androidActionPackageName");
    }
    this.androidActionPackageName = androidActionPackageName;
    if (intentName == null) {
      throw new NullPointerException("Null intentName");
    }
    this.intentName = intentName;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality goes through the abstract type's getters, so any other implementation holding the
    // same three values also compares equal, not just this class.
    if (o instanceof AndroidActionPackageResourceName.IntentDefinitionResourceName) {
      AndroidActionPackageResourceName.IntentDefinitionResourceName that =
          (AndroidActionPackageResourceName.IntentDefinitionResourceName) o;
      return (this.androidActionPackageName.equals(that.getAndroidActionPackageName()))
          && (this.intentName.equals(that.getIntentName()))
          && (this.name.equals(that.getName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field's hash is mixed in turn by multiplying by 1000003 and XORing. Int overflow wraps
    // silently, and because field order matters, swapping two field values usually changes the
    // hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= androidActionPackageName.hashCode();
    h$ *= 1000003;
    h$ ^= intentName.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    return "IntentDefinitionResourceName{"
         + "androidActionPackageName=" + androidActionPackageName + ", "
         + "intentName=" + intentName + ", "
         + "name=" + name
        + "}";
  }

  @Override
  public AndroidActionPackageResourceName getAndroidActionPackageName() {
    return androidActionPackageName;
  }

  @Override
  public String getIntentName() {
    return intentName;
  }

  @Override
  public String getName() {
    return name;
  }

}
