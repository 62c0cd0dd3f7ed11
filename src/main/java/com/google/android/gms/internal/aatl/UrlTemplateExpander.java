package com.google.android.gms.internal.aatl;

import com.google.common.escape.Escaper;
import com.google.common.net.PercentEscaper;
import java.util.Map;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fills the URL template of a resolved fulfillment's first option into the descriptor its result
 * is made from. Templates hold RFC 6570 expressions as the converter writes them: "{;S.key}" (a
 * string extra) in an intent URI, "{key}", "{?key}" and the like in a URL. A variable is a template
 * key; its value is that of the parameter the template maps the key to, the matched inventory
 * value before the parameter's own. A variable with no value is left out.
 */
public final class UrlTemplateExpander {
  private static final Pattern EXPRESSION = Pattern.compile("\\{([+#./;?&]?)([^}]*)}");
  private static final Escaper UNRESERVED = new PercentEscaper("-._~", false);
  private static final Escaper RESERVED = new PercentEscaper("-._~:/?#[]@!$&'()*+,;=", false);
  private static final String STRING_EXTRA = "S.";

  private UrlTemplateExpander() {}

  public static Optional<zzbv> expand(Fulfillment fulfillment) {
    zzakw template = fulfillment.options.get(0).urlTemplate;
    Map<String, String> parameterNames = template.zzi();
    Matcher expression = EXPRESSION.matcher(template.zze());
    StringBuilder out = new StringBuilder();
    while (expression.find()) {
      String operator = expression.group(1);
      boolean named = !operator.isEmpty() && ";?&".contains(operator);
      boolean reserved = operator.equals("+") || operator.equals("#");
      String separator =
          operator.isEmpty() || reserved ? "," : operator.equals("?") ? "&" : operator;
      StringBuilder expanded = new StringBuilder();
      for (String variable : expression.group(2).split(",")) {
        String key =
            variable.startsWith(STRING_EXTRA) ? variable.substring(STRING_EXTRA.length()) : variable;
        String name = parameterNames.get(key);
        zzagf value = fulfillment.values.getOrDefault(name, fulfillment.params.get(name));
        if (value == null) {
          continue;
        }
        expanded.append(expanded.length() > 0 ? separator : operator.equals("+") ? "" : operator);
        expanded.append(named ? variable + "=" : "");
        expanded.append((reserved ? RESERVED : UNRESERVED).escape(value.zzh()));
      }
      expression.appendReplacement(out, Matcher.quoteReplacement(expanded.toString()));
    }
    expression.appendTail(out);
    return Optional.of(zzbv.zza(out.toString()));
  }
}
