/*
 * Renders a message as indented text by reflection. printFields picks accessors from the message's
 * declared methods, decides for each field whether it is set, and passes name and value to
 * printField. printField writes one "name: value" line or a nested brace block, calling
 * printFields again for nested messages. Fields appear in alphabetical order of getter name,
 * followed by the unknown fields.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public abstract class TextPrinter {

  public static void printFields(ProtoMessage5 message, StringBuilder tenv, int indent) {
    // Build a map of field names to accessor methods
    // We create a sorted map to get consistent output
    final Set<String> setters = new HashSet<String>();
    final Map<String, Method> hasMethods = new HashMap<String, Method>();
    final TreeMap<String, Method> getters = new TreeMap<String, Method>();
    for (Method method : message.getClass().getDeclaredMethods()) {
      if (Modifier.isStatic(method.getModifiers())) {
        continue;
      }
      String name = method.getName();
      if (name.length() < 3) {
        continue;
      }
      if (name.startsWith("set")) {
        setters.add(name);
        continue;
      }

      if (!Modifier.isPublic(method.getModifiers())) {
        continue;
      }
      if (method.getParameterTypes().length != 0) {
        continue;
      }
      if (name.startsWith("has")) {
        hasMethods.put(name, method);
        continue;
      }
      if (name.startsWith("get")) {
        getters.put(name, method);
        continue;
      }
    }

    for (Map.Entry<String, Method> entry : getters.entrySet()) {
      String suffix = entry.getKey().substring(3);
      // Repeated fields
      if (suffix.endsWith("List") && !suffix.endsWith("OrBuilderList") && !suffix.equals("List")) {
        Method listGetter = entry.getValue();
        if (listGetter != null && listGetter.getReturnType().equals(List.class)) {
          String singleFieldName = suffix.substring(0, suffix.length() - "List".length());
          Object value = ProtoMessage5.invokeGetter(listGetter, message);
          printField(tenv, indent, singleFieldName, value);
          continue;
        }
      }

      // Repeated map
      if (suffix.endsWith("Map") && !suffix.equals("Map")) {
        Method mapGetter = entry.getValue();
        if (mapGetter != null
            && mapGetter.getReturnType().equals(Map.class)
            && !mapGetter.isAnnotationPresent(Deprecated.class)
            && Modifier.isPublic(mapGetter.getModifiers())) {
          String singleFieldName = suffix.substring(0, suffix.length() - "Map".length());
          Object value = ProtoMessage5.invokeGetter(mapGetter, message);
          printField(tenv, indent, singleFieldName, value);
          continue;
        }
      }

      // Singular field
      if ((!setters.contains("set" + suffix))
          || (suffix.endsWith("Bytes")
              && getters.containsKey("get" + suffix.substring(0, suffix.length() - "Bytes".length())))) {
        // A "fooBytes" getter is skipped when a "foo" getter exists as well.
        continue;
      }
      Method getter = entry.getValue();
      Method hasMethod = hasMethods.get("has" + suffix);
      Object value = ProtoMessage5.invokeGetter(getter, message);
      boolean hasValue;
      // With no has method, presence is inferred: false, zero, the empty string, the empty
      // ByteValue and enum ordinal 0 count as unset, and any unrecognized type counts as set.
      if (hasMethod == null) {
        // Without a has method, guess by comparing to the empty value.
        if (value instanceof Boolean) {
          hasValue = (Boolean) value;
        } else if (value instanceof Integer) {
          hasValue = (Integer) value != 0;
        } else if (value instanceof Float) {
          // Comparing raw bits means -0.0 and NaN count as set, while only +0.0 counts as unset.
          hasValue = Float.floatToRawIntBits((Float) value) != 0;
        } else if (value instanceof Double) {
          hasValue = Double.doubleToRawLongBits((Double) value) != 0;
        } else if (value instanceof String) {
          hasValue = !value.equals("");
        } else if (value instanceof ByteValue) {
          hasValue = !value.equals(ByteValue.EMPTY);
        } else if (value instanceof ewg) {
          hasValue = (value != ((ProtoMessage5) value).dynamicMethod(6));
        } else if (value instanceof Enum<?>) {
          hasValue = (((Enum<?>) value).ordinal() != 0);
        } else {
          hasValue = true;
        }
      } else {
        // When a has method exists it alone decides presence, although the getter has already been
        // called.
        hasValue = (Boolean) ProtoMessage5.invokeGetter(hasMethod, message);
      }
      if (hasValue) {
        printField(
            tenv,
            indent,
            suffix,
            value);
      }
    }
    final ra unknownFields = message.unknownFields;
    if (unknownFields != null) {
      // Unknown fields are printed under their field number
      for (int i = 0; i < unknownFields.驎; i++) {
        // The shift drops the low three bits of each 灡 entry, so an entry of 10 prints under the
        // name 1.
        printField(tenv, indent, String.valueOf(unknownFields.灡[i] >>> 3), unknownFields.毊[i]);
      }
    }
  }
  /**
   * Eighty spaces shared by appendIndent, which copies from it in slices.
   */
  public static final char[] SPACES = new char[80];
  static {
    Arrays.fill(SPACES, ' ');
  }

  

  /**
   * Appends an indentation to the output StringBuilder.
   *
   * @param indent the number of characters to indent
   * @param output the output StringBuilder
   */
  public static void appendIndent(int indent, StringBuilder output) {
    // Indents wider than the buffer are written in chunks, so 170 becomes 80, 80, then 10; zero or
    // a negative indent writes nothing.
    while (indent > 0) {
      int partialIndent = (indent > SPACES.length) ? SPACES.length : indent;
      output.append(SPACES, 0, partialIndent);
      indent -= partialIndent;
    }
  }

  /**
   * Outputs a textual representation of the value given to the given output.
   */
  public static void printField(StringBuilder tenv, int indent, String name, Object value) {
    // Lists and maps print nothing themselves: each element or entry is printed under the same
    // name, so an empty collection leaves no output.
    if (value instanceof List<?>) {
      List<?> list = (List<?>) value;
      for (Object object : list) {
        printField(tenv, indent, name, object);
      }
      return;
    }
    if (value instanceof Map<?, ?>) {
      Map<?, ?> map = (Map<?, ?>) value;
      for (Object object : map.entrySet()) {
        printField(
            tenv,
            indent,
            name,
            object);
      }
      return;
    }
    tenv.append('\n');
    appendIndent(indent, tenv);
	boolean empty = name.isEmpty();
    // Converts CamelCase to snake_case: FooBar becomes foo_bar, and each capital gets its own
    // underscore, so URL becomes u_r_l.
    if (!empty) {
      StringBuilder result = new StringBuilder();
      result.append(Character.toLowerCase(name.charAt(0)));
      for (int i = 1; i < name.length(); i++) {
        char ch = name.charAt(i);
        if (Character.isUpperCase(ch)) {
          result.append("_");
        }
        result.append(Character.toLowerCase(ch));
      }
      name = result.toString();
    }
    tenv.append(name);
    if (value instanceof String) {
      tenv.append(": \"");
		String input = (String) value;
		boolean containsBackslash = false, containsQuote = false, containsDoubleQuote = false;
		boolean escaped = false;
		for (int i = 0, size = input.length(); i < size; i++) {
			char ch = input.charAt(i);
			// Any character outside printable ASCII, such as a tab or é, sends the whole string
			// through escapeBytes as UTF-8 and skips the quote escaping below.
			if (ch >= ' ' && ch <= '~') {
			  if (ch == '"') {
				containsDoubleQuote = true;
			  } else if (ch == '\'') {
				containsQuote = true;
			  } else if (ch == '\\') {
				containsBackslash = true;
			  }
			  continue;
			}
			value = AppWidgetUtils.escapeBytes(input.getBytes(StandardCharsets.UTF_8));
			escaped = true;
			break;
		}

      if (!escaped) {
        // Backslashes are doubled first so that the backslashes added for quotes are not doubled
        // again: a\b becomes a\\b and it's becomes it\'s.
        if (containsBackslash) { // \ -> \\
          value = ((String) value).replace("\\", "\\\\");
        }
        if (containsQuote) { // ' -> \'
          value = ((String) value).replace("'", "\\'");
        }
        if (containsDoubleQuote) { // " -> \"
          value = ((String) value).replace("\"", "\\\"");
        }
      }
      tenv.append((String) value);
      tenv.append('\"');
    } else if (value instanceof ByteValue) {
		tenv.append(": \"");
		ByteValue input = (ByteValue) value;
		int size = input.size();
		// An empty ByteValue uses the shared empty array and skips copyTo.
		byte[] data = size == 0 ? ByteArrays.EMPTY : new byte[size];
		if (size != 0) {
			input.copyTo(size, data);
		}
      tenv.append(AppWidgetUtils.escapeBytes(data));
      tenv.append('\"');
    } else if (value instanceof ProtoMessage5) {
    // A nested message opens a brace, prints its fields two spaces deeper and closes the brace on
    // its own line at the current indent.
    tenv.append(" {");
    printFields((ProtoMessage5) value, tenv, indent + 2);
    tenv.append("\n");
    appendIndent(indent, tenv);
    tenv.append("}");
    } else if (value instanceof Map.Entry) {
      // A map entry prints as a block with key and value lines, and either may recurse into a
      // nested message.
      tenv.append(" {");
      Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
      printField(tenv, indent + 2, "key", entry.getKey());
      printField(tenv, indent + 2, "value", entry.getValue());
      tenv.append("\n");
      appendIndent(indent, tenv);
      tenv.append("}");
    } else {
      // Other values, such as numbers, booleans and enums, are appended through their string form.
      tenv.append(": ");
      tenv.append(value);
    }
  }
}
