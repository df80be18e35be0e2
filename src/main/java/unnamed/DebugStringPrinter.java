/*
 * Renders a message object as indented text by reflection. printFields scans the message's
 * declared methods and walks its getters in name order. For each field that counts as present it
 * calls printField, which writes one newline-prefixed "name: value" line per scalar and one line
 * per list element or map entry. Nested messages and map entries become braced blocks, and nested
 * messages recurse back into printFields two spaces deeper. appendIndent writes indentation from
 * the shared SPACES buffer.
 */
package unnamed;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Helper class for converting protobufs to a readable string.
 */
public abstract class DebugStringPrinter {
    /**
     * A fixed run of 80 spaces that appendIndent copies from in chunks, so no indentation string
     * is built per line.
     */
    public static final char[] SPACES = new char[80];
    static {
        Arrays.fill(SPACES, ' ');
    }

    public static void printFields(MessageLiteBase msgBase, StringBuilder sb, int indent) {
        // Initialize message fields we care about: whether we ever find a method start with "set" and
        // the list of getters. We need the getters to be sorted
        Set<String> setters = new HashSet<>();
        // Setters are tracked by name only, because only their existence matters. Getters sit in a
        // TreeMap, so fields print alphabetically by accessor name, e.g. getAge before getName.
        Map<String, Method> hazzers = new HashMap<>();
        TreeMap<String, Method> getters = new TreeMap<>();

        // For each method in message, determine if it is a setter, hazzer, or getter, and update the
        // corresponding field
        for (Method method : msgBase.getClass().getDeclaredMethods()) {
            // Skip methods which are static, or where name is too short to be valid setter/hazzer/getter
            if (Modifier.isStatic(method.getModifiers()) || method.getName().length() < 3) {
                continue;
            }

            // Setters are recorded whatever their visibility or arity. Only has and get methods
            // must be public and take no arguments to be kept.
            if (method.getName().startsWith("set")) {
                setters.add(method.getName());
            } else if (!Modifier.isPublic(method.getModifiers())
                    || method.getParameterTypes().length != 0) {
                continue;
            } else if (method.getName().startsWith("has")) {
                hazzers.put(method.getName(), method);
            } else if (method.getName().startsWith("get")) {
                getters.put(method.getName(), method);
            }
        }

        for (Map.Entry<String, Method> entry : getters.entrySet()) {
            String suffix = entry.getKey().substring(3);
            // A getter such as getTagsList returning java.util.List prints as the repeated field
            // "Tags", one line per element. Names ending in OrBuilderList and a bare getList are
            // excluded. If the return type is not List, the getter falls through to the ordinary
            // field checks below.
            if (suffix.endsWith("List")
                    && !suffix.endsWith("OrBuilderList")
                    && !suffix.equals("List")) {
                Method listMethod = entry.getValue();
                if (listMethod != null && listMethod.getReturnType().equals(List.class)) {
                    printField(
                            sb, indent, suffix.substring(0, suffix.length() - 4), MessageLiteBase.invokeMethod(listMethod, msgBase));
                    continue;
                }
            }
            // Likewise, getLabelsMap returning a public, non-deprecated Map prints as the field
            // "Labels", with one key/value block per entry.
            if (suffix.endsWith("Map") && !suffix.equals("Map")) {
                Method mapMethod = entry.getValue();
                if (mapMethod != null
                        && mapMethod.getReturnType().equals(Map.class)
                        && !mapMethod.isAnnotationPresent(Deprecated.class)
                        && Modifier.isPublic(mapMethod.getModifiers())) {
                    printField(
                            sb, indent, suffix.substring(0, suffix.length() - 3), MessageLiteBase.invokeMethod(mapMethod, msgBase));
                    continue;
                }
            }

            // Only getters with a matching setter count as fields, which filters out other getters
            // the message exposes.
            if (!setters.contains("set" + suffix)) {
                continue;
            }

            // When both getNameBytes and getName exist, NameBytes is skipped, so the field prints
            // once, through its text getter.
            if (suffix.endsWith("Bytes") && getters.containsKey("get" + suffix.substring(0, suffix.length() - 5))) {
                // Heuristic to skip bytes fields that have string field accessors
                continue;
            }
            Method getter = entry.getValue();
            Method hazzer = hazzers.get("has" + suffix);
            if (getter != null) {
                Object value = MessageLiteBase.invokeMethod(getter, msgBase);
                final boolean printField;
                // Without a has method, a field is present when it differs from its type's
                // default: false, 0, zero raw bits, an empty string or ByteData.EMPTY, or ordinal
                // 0. Because raw bits are compared, -0.0 and NaN count as set while 0.0 does not.
                // Values of any other type always print.
                if (hazzer == null) {
                    if (value instanceof Boolean) {
                        printField = ((Boolean) value).booleanValue();
                    } else if (value instanceof Integer) {
                        printField = ((Integer) value).intValue() != 0;
                    } else if (value instanceof Float) {
                        printField = Float.floatToRawIntBits((Float) value) != 0;
                    } else if (value instanceof Double) {
                        printField = Double.doubleToRawLongBits((Double) value) != 0;
                    } else if (value instanceof String) {
                        printField = !value.equals("");
                    } else if (value instanceof ByteData) {
                        printField = !value.equals(ByteData.EMPTY);
                    } else if (value instanceof ProtoEnumValue) {
                        // A ProtoEnumValue prints unless it is the very instance that
                        // getByNumber(6) returns on it.
                        printField =
                                value
                                        != ((MessageLiteBase) ((MessageLiteBase) value).getByNumber(6));
                    } else if (value instanceof Enum<?>) {
                        printField = ((Enum<?>) value).ordinal() != 0;
                    } else {
                        printField = true;
                    }
                } else {
                    // With a has method, its result alone decides, so a field explicitly set to
                    // its default still prints.
                    printField = (Boolean) MessageLiteBase.invokeMethod(hazzer, msgBase);
                }
                if (printField) {
                    printField(sb, indent, suffix, value);
                }
            }
        }

    }

    /**
     * Example: indent 170 appends 80, 80 and then 10 spaces. An indent of zero or less appends
     * nothing.
     */
    public static void appendIndent(int indent, StringBuilder sb) {
        while (indent > 0) {
            int amount = indent > SPACES.length ? SPACES.length : indent;
            sb.append(SPACES, 0, amount);
            indent -= amount;
        }
    }

    /**
     * Lists and maps never get a line of their own. Each element or entry is printed recursively
     * under the same name, so an empty list or map writes nothing.
     */
    public static void printField(StringBuilder sb, int indent, String name, Object object) {
        if (object instanceof List<?>) {
            final List<?> list = (List<?>) object;
            for (Object entry : list) {
                printField(sb, indent, name, entry);
            }
        } else if (object instanceof Map<?,?>) {
            Map<?,?> map = (Map<?,?>) object;
            for (Object entry : map.entrySet()) {
                printField(sb, indent, name, entry);
            }
        } else {
            sb.append('\n');
            appendIndent(indent, sb);

            // Converts the accessor suffix to snake case, so "PriorClickCount" becomes
            // "prior_click_count": every uppercase letter after the first gets an underscore
            // before it. An empty name is written unchanged.
            if (!name.isEmpty()) {
                StringBuilder camelCase = new StringBuilder();
                camelCase.append(Character.toLowerCase(name.charAt(0)));
                for (int i = 1; i < name.length(); ++i) {
                    char ch = name.charAt(i);
                    if (Character.isUpperCase(ch)) {
                        camelCase.append("_");
                    }
                    camelCase.append(Character.toLowerCase(ch));
                }
                name = camelCase.toString();
            }
            sb.append(name);

							if (object instanceof String) {
								sb.append(": \"");
								final String str = (String) object;
								// Strings are encoded as UTF-8 and passed through the same
								// TextEscaper.escapeBytes call as ByteData, so text and byte
								// fields share one escaping path.
								final ByteData bytes = new ByteData(str.getBytes(TextConstants.UTF_8));
								sb.append(TextEscaper.escapeBytes(bytes));
								sb.append('"');
							} else if (object instanceof ByteData) {
								sb.append(": \"");
								sb.append(TextEscaper.escapeBytes((ByteData) object));
								sb.append('"');
							} else if (object instanceof MessageLiteBase) {
								sb.append(" {");
								// A nested message recurses two spaces deeper, then its closing
								// brace goes on its own line back at the current indent.
								printFields((MessageLiteBase) object, sb, indent + 2);
								sb.append("\n");
								appendIndent(indent, sb);
								sb.append("}");
							} else if (object instanceof Map.Entry<?, ?>) {

								// A map entry prints as a braced block with key and value fields,
								// either of which may itself be a message and recurse.
								sb.append(" {");
								final int indent2 = indent + 2;
								final Map.Entry<?,?> entry = (Map.Entry<?,?>) object;
								printField(sb, indent2, "key", entry.getKey());
								printField(sb, indent2, "value", entry.getValue());
								sb.append("\n");
								appendIndent(indent, sb);
								sb.append("}");
							} else {
								// Numbers, booleans, enums and any other values are appended
								// through their String.valueOf form.
								sb.append(": ");
								sb.append(object);
							}

        }
    }
}
