package com.google.assistant.appactions.testing.aatl.parser.utils;

import com.google.android.gms.internal.aatl.Delimiter;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;

/**
 * The types of resources in appt's resource table. Each type provides a method that transforms
 * that resource's printed value into its trimmed form.
 */
public enum ResourceValueType {
  // null type, valid vlue 0x00
  TYPE_NULL(0) {
    // Ignores the input; a null entry always trims to an empty string.
    @Override
    public String trimOutput(String input) {
      return "";
    }
  },

  // reference to another resource table entry 0x01
  TYPE_REFERENCE(1) {
    @Override
    public String trimOutput(String input) {
      return input;
    }
  },

  // attribute resource identifier 0x02
  TYPE_ATTRIBUTE(2) {
    @Override
    public String trimOutput(String input) {
      return input;
    }
  },

  // String type block 0x03
  TYPE_STRING(3) {
    @Override
    public String trimOutput(String input) {
      return trimStringValue(input);
    }
  },

  // float type 0x04
  TYPE_FLOAT(4) {
    @Override
    public String trimOutput(String input) {
      return input;
    }
  },

  // a dimension type 0x05
  TYPE_DIMENSION(5) {
    @Override
    public String trimOutput(String input) {
      return trimComplexValue(input);
    }
  },

  // Base object for dynamic 0x07
  TYPE_DYNAMIC_REFERENCE(7) {
    @Override
    public String trimOutput(String input) {
      return input;
    }
  },

  // Base object for dynamic attributes type 0x08
  TYPE_DYNAMIC_ATTRIBUTE(8) {
    @Override
    public String trimOutput(String input) {
      return input;
    }
  },

  // a fraction 0x06
  TYPE_FRACTION(6) {
    @Override
    public String trimOutput(String input) {
      return trimComplexValue(input);
    }
  },

  // integer type 0x10
  TYPE_INT_DEC(16) {
    @Override
    public String trimOutput(String input) {
      return null;
    }
  },

  // integer type 0x11
  TYPE_INT_HEX(17) {
    @Override
    public String trimOutput(String input) {
      return null;
    }
  },

  // integer boolean type 0x12
  TYPE_INT_BOOLEAN(18) {
    @Override
    public String trimOutput(String input) {
      return input;
    }
  },

  // color ARGB8 0x1c
  TYPE_INT_COLOR_ARGB8(28) {
    @Override
    public String trimOutput(String input) {
      return null;
    }
  },

  // color rgb8 0x1d
  TYPE_INT_COLOR_RGB8(29) {
    @Override
    public String trimOutput(String input) {
      return null;
    }
  },

  // color argb4 0x1e
  TYPE_INT_COLOR_ARGB4(30) {
    @Override
    public String trimOutput(String input) {
      return null;
    }
  },

  // color rgb4 0x1f
  TYPE_INT_COLOR_RGB4(31) {
    @Override
    public String trimOutput(String input) {
      return null;
    }
  },

  // type unknown
  TYPE_UNKNOWN(-1) {
    @Override
    public String trimOutput(String input) {
      return trimUnknownValue(input);
    }
  },

  // integer
  TYPE_INT(-2) {
    @Override
    public String trimOutput(String input) {
      return trimIntValue(input);
    }
  },

  // color
  TYPE_COLOR(-3) {
    @Override
    public String trimOutput(String input) {
      return POUND.join(input);
    }
  },

  // If aapt2 doesn't have a type then we return an empty string.
  TYPE_NULL_STRING(-4) {
    @Override
    public String trimOutput(String input) {
      return "";
    }
  };

  /**
   * Numeric type code. It is negative for types that only come from printed labels, so from()
   * never returns them.
   */
  private final int value;

  private static final Delimiter POUND = Delimiter.of('#');
  private static final String NULL = "null";
  private static final String NULL_EMPTY = "null empty";
  private static final String REFERENCE = "reference";
  private static final String ATTRIBUTE = "attribute";
  private static final String STRING_8 = "string8";
  private static final String STRING_16 = "string16";
  private static final String FLOAT = "float";
  private static final String DIMENSION = "dimension";
  private static final String FRACTION = "fraction";
  private static final String DYNAMIC_REFERENCE = "dynamic reference";
  private static final String DYNAMIC_ATTRIBUTE = "dynamic attribute";
  private static final String STRING = "string";
  private static final String COLOR = "color";
  private static final String BOOLEAN = "boolean";
  private static final String INT = "int";
  private static final String UNKNOWN = "unknown type";

  /**
   * Labels must match the aapt2 text exactly, case included. Both "null" and "null empty" map to
   * TYPE_NULL, and "string8" and "string16" map to TYPE_STRING. A bare "string" maps to
   * TYPE_NULL_STRING and so trims to an empty string.
   */
  private static final ImmutableMap<String, ResourceValueType> VALUE_PRINT_OUTPUT_TO_TYPE_MAPPING =
      new ImmutableMap.Builder<String, ResourceValueType>()
          .put(NULL, TYPE_NULL)
          .put(NULL_EMPTY, TYPE_NULL)
          .put(REFERENCE, TYPE_REFERENCE)
          .put(ATTRIBUTE, TYPE_ATTRIBUTE)
          .put(STRING_8, TYPE_STRING)
          .put(STRING_16, TYPE_STRING)
          .put(STRING, TYPE_NULL_STRING)
          .put(FLOAT, TYPE_FLOAT)
          .put(DIMENSION, TYPE_DIMENSION)
          .put(FRACTION, TYPE_FRACTION)
          .put(DYNAMIC_REFERENCE, TYPE_DYNAMIC_REFERENCE)
          .put(DYNAMIC_ATTRIBUTE, TYPE_DYNAMIC_ATTRIBUTE)
          .put(COLOR, TYPE_COLOR)
          .put(BOOLEAN, TYPE_INT_BOOLEAN)
          .put(INT, TYPE_INT)
          .put(UNKNOWN, TYPE_UNKNOWN)
          .build();

  // Lookup of all types with a non-negative value, keyed by that value.
  private static ImmutableMap<Integer, ResourceValueType> specMap;

  static {
    // This runs after every constant is built, so values() is complete. Codes with no constant,
    // such as 9 or 0x13, get no entry.
    ImmutableMap.Builder<Integer, ResourceValueType> result = new ImmutableMap.Builder<>();
    for (ResourceValueType spec : values()) {
      if (spec.value >= 0) {
        result.put(spec.value, spec);
      }
    }
    specMap = result.build();
  }

  ResourceValueType(int value) {
    this.value = value;
  }

  /**
   * Parses a numeric code in any form Integer.decode accepts, so "0x1c", "#1c" and "28" all give
   * TYPE_INT_COLOR_ARGB8. Returns null for text that is not a number and for codes with no entry;
   * a null argument throws NullPointerException.
   */
  public static ResourceValueType from(String val) {
    try {
      Integer decoded = Integer.decode(val);
      return specMap.get(decoded);
    } catch (NumberFormatException ignored) {
      return null;
    }
  }

  /**
   * Takes the output of aapt2 dump resources and translates it to the canonical ResourceValueType.
   *
   * @param aaptLabel A label from the aapt2 dump resources output.
   * @return The ResourceValueType for the label; fails if the label is not recognized.
   */
  public static ResourceValueType getTypeFromPrintedOutput(String aaptLabel) {
    // Exact-match lookup; an unknown label throws IllegalArgumentException rather than returning
    // null.
    ResourceValueType result = VALUE_PRINT_OUTPUT_TO_TYPE_MAPPING.get(aaptLabel);
    Preconditions.checkArgument(result != null, "Unrecognized value type: %s", aaptLabel);
    return result;
  }

  /** Returns whether resource is well-formed. */
  public static boolean isWellFormedStringResourceValue(String value) {
    // The length check rejects a lone quote character, which both starts and ends with a quote. A
    // pair of quotes passes and trims to an empty string.
    return value.startsWith("\"") && value.endsWith("\"") && value.length() > 1;
  }

  /**
   * Depending on the type, returns the input unchanged, a trimmed form, an empty string or null.
   */
  public abstract String trimOutput(String input);

  /** Remove the default unit type of `unknown` */
  private static String trimComplexValue(String input) {
    // Example: "12.0 (unknown unit)" becomes "12.0"; input with any other ending is returned as
    // is.
    String trimmed = StringUtil.stripSuffix(input, " (unknown unit)");
    return trimmed != null ? trimmed : input;
  }

  /**
   * An integer value may be printed as several values separated by " or "; only the first one is
   * taken.
   */
  private static String trimIntValue(String input) {
    // Example: "5 or 0x00000005" becomes "5"; input without " or " is returned whole.
    return Iterables.get(Splitter.on(" or ").split(input), 0);
  }

  /**
   * String values are quoted; the quotes are removed and the value is unescaped.
   *
   * <p>Ex: `"chicken wrapper"` becomes `chicken wrapper`
   */
  private static String trimStringValue(String input) {
    // Throws IllegalArgumentException unless the value is quoted at both ends.
    Preconditions.checkArgument(
        isWellFormedStringResourceValue(input), "Malformed string resource %s", input);
    return AaptUnescaper.unescape(input.substring(1, input.length() - 1));
  }

  /** Takes the second space-separated token of the value and applies the "d=" delimiter to it. */
  private static String trimUnknownValue(String input) {
    Delimiter delimiter = Delimiter.of("d=");
    // The input needs at least two space-separated tokens; with fewer, the index-1 lookup throws.
    return delimiter.join(Iterables.get(Splitter.on(Delimiter.of(' ')).split(input), 1));
  }
}
