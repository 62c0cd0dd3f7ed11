/*
 * Serializes an intent description into the string form used by android.content.Intent#toUri.
 * toUri splits any data URI into a scheme and a remainder, and derives a component when both
 * package and class name are set. It passes these to toUriFragment, where toUriInner writes
 * semicolon-terminated key=value entries in a fixed order; the entries are wrapped in
 * "#Intent;...end;" only when at least one was written.
 */
package com.google.assistant.appactions.testing.aatl.parser.values;

import com.google.android.gms.internal.aatl.ClassNames;
import com.google.android.gms.internal.aatl.Escapers;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import android.net.Uri;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValue;
import com.google.assistant.appactions.testing.aatl.parser.utils.ResourceValueType;
import com.google.auto.value.AutoValue;

import java.util.Iterator;
import java.util.Optional;
import java.util.regex.Pattern;

/** Represents an Android Intent. */
@AutoValue
public abstract class AndroidIntent {

  /**
   * A data URI prefix before the first ':' counts as a scheme only if it is made solely of ASCII
   * letters, digits, '.', '+' and '-'; otherwise the data string is emitted unchanged.
   */
  private static final Pattern SCHEME_PATTERN = Pattern.compile("^[a-zA-Z0-9.+-]+$");

  static final String SCHEME_INTENT = "intent";

  public abstract Optional<String> action();

  public abstract Optional<Uri> data();

  public abstract Optional<String> packageName();

  public abstract Optional<String> className();

  /**
   * Extras keyed by name; each value's type decides its prefix in the URI, and keys also listed in
   * templatedExtras are left out of the plain extras section.
   */
  abstract ImmutableMap<String, ResourceValue> extras();

  public abstract ImmutableList<String> templatedExtras();

  public abstract Optional<String> identifier();

  public static Builder builder() {
    return new AutoValue_AndroidIntent.Builder();
  }

  @AutoValue.Builder
  public abstract static class Builder {

    public abstract AndroidIntent build();

    public abstract Builder setAction(String action);

    public abstract Builder setData(Uri data);

    public abstract ImmutableMap.Builder<String, ResourceValue> extrasBuilder();

    public abstract ImmutableList.Builder<String> templatedExtrasBuilder();

    public abstract Builder setPackageName(String app);

    public abstract Builder setClassName(String className);

    public abstract Builder setIdentifier(String identifier);
  }

  /**
   * Joins the package, a '/' and the class name as qualified by ClassNames for that package;
   * neither part is URL-escaped here.
   */
  private static String getComponentString(String packageName, String className) {
    return packageName + "/" + ClassNames.forPackage(packageName).qualify(className);
  }

  private void toUriFragment(
      StringBuilder uri, Optional<String> uriScheme, Optional<String> component) {
    StringBuilder intentBuilder = new StringBuilder();
    toUriInner(intentBuilder, uriScheme, component);
    // An intent with no scheme, fields or extras gets no fragment at all, so toUri returns just
    // "intent:" or the bare data string.
    if (intentBuilder.length() > 0) {
      uri.append("#Intent;");
      uri.append(intentBuilder);
      uri.append("end;");
    }
  }

  private void toUriInner(
      StringBuilder intentBuilder, Optional<String> uriScheme, Optional<String> component) {
    if (uriScheme.isPresent()) {
      intentBuilder.append("scheme=").append(uriScheme.get()).append(';');
    }

    if (identifier().isPresent()) {
      intentBuilder
          .append("identifier=")
          .append(Escapers.urlEscaper().escape(identifier().get()))
          .append(';');
    }

    if (packageName().isPresent()) {
      intentBuilder
          .append("package=")
          .append(Escapers.urlEscaper().escape(packageName().get()))
          .append(';');
    }
    if (component.isPresent()) {
      intentBuilder.append("component=").append(component.get()).append(';');
    }
    if (action().isPresent()) {
      intentBuilder
          .append("action=")
          .append(Escapers.urlEscaper().escape(action().get()))
          .append(';');
    }

    // Extras follow the fixed fields, in the order the map holds them.
    for (String extrasKey : extras().keySet()) {
      if (templatedExtras().contains(extrasKey)) {
        continue;
      }
      ResourceValue resourceValue = extras().get(extrasKey);
      // String values become S.key=value with both parts escaped, while boolean, float and integer
      // values are appended unescaped under B., f. and i. prefixes; for example, an int extra
      // count=3 gives "i.count=3;".
      if (resourceValue.getType().equals(ResourceValueType.TYPE_STRING)) {
        intentBuilder
            .append("S.")
            .append(Escapers.urlEscaper().escape(extrasKey))
            .append("=")
            .append(Escapers.urlEscaper().escape(String.valueOf(resourceValue.getValue())))
            .append(';');
      } else if (resourceValue.getType().equals(ResourceValueType.TYPE_INT_BOOLEAN)) {
        intentBuilder
            .append("B.")
            .append(Escapers.urlEscaper().escape(extrasKey))
            .append("=")
            .append(resourceValue.getValue())
            .append(';');
      } else if (resourceValue.getType().equals(ResourceValueType.TYPE_FLOAT)) {
        intentBuilder
            .append("f.")
            .append(Escapers.urlEscaper().escape(extrasKey))
            .append("=")
            .append(resourceValue.getValue())
            .append(';');
      } else if (resourceValue.getType().equals(ResourceValueType.TYPE_INT_DEC)
          || resourceValue.getType().equals(ResourceValueType.TYPE_INT)) {
        intentBuilder
            .append("i.")
            .append(Escapers.urlEscaper().escape(extrasKey))
            .append("=")
            .append(resourceValue.getValue())
            .append(';');
      }
      // Extras of any other type are skipped.
    }

    // Relies on the body already ending in ';' from an earlier entry: that ';' is replaced by "{;"
    // and the templated keys follow as comma-separated S. entries, so action=x with templated a
    // and b becomes "action=x{;S.a,S.b};".
    if (!templatedExtras().isEmpty()) {
      // Remove the last ';' in the intent body, and start the extras
      intentBuilder.deleteCharAt(intentBuilder.length() - 1);
      intentBuilder.append("{;");
      Iterator<String> iterator = templatedExtras().listIterator(0);
      while (iterator.hasNext()) {
        intentBuilder.append("S.").append(Escapers.urlEscaper().escape(iterator.next()));
        if (iterator.hasNext()) {
          intentBuilder.append(',');
        }
      }
      intentBuilder.append("};");
    }
  }

  /**
   * Returns a string of this intent in the format of android.content.Intent#toUri.
   *
   * <p>Example: {@code
   * intent:#Intent;action=my.intent.action;package=com.example.app;component=com.example.app/com.example.app.MainActivity;i.intent_param=3;end
   * }
   */
  public String toUri() {
    StringBuilder uri = new StringBuilder();
    Optional<String> uriScheme = Optional.empty();
    Optional<String> component = Optional.empty();

    // A component is derived only when both package and class name are set; a class name alone is
    // never written.
    if (packageName().isPresent() && className().isPresent()) {
      component = Optional.of(getComponentString(packageName().get(), className().get()));
    }

    if (data().isPresent()) {
      String ixternalForm = data().get().toString();
      // Only the first ':' splits the scheme from the rest, so data "tel:123" yields scheme tel,
      // the output "intent:123", and "scheme=tel;" inside the fragment.
      int schemeSeparatorIdx = ixternalForm.indexOf(':');
      if (schemeSeparatorIdx != -1) {
        String proposedScheme = ixternalForm.substring(0, schemeSeparatorIdx);
        if (SCHEME_PATTERN.matcher(proposedScheme).matches()) {
          uriScheme = Optional.of(proposedScheme);
        }
      }
      // The remainder kept after stripping the scheme still starts with ':', so appending it to
      // "intent" gives an "intent:..." prefix.
      if (uriScheme.isPresent()) {
        uri.append(SCHEME_INTENT);
        ixternalForm = ixternalForm.substring(schemeSeparatorIdx); // strip out the uriScheme
      }
      uri.append(ixternalForm);
    } else {
      uri.append(SCHEME_INTENT).append(':');
    }

    toUriFragment(uri, uriScheme, component);

    return uri.toString();
  }
}
