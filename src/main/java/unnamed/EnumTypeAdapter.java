/*
 * Converts enum constants to and from JSON strings as a Gson TypeAdapter. The constructor reflects
 * once over the enum's constant fields and fills three lookup maps. write emits the stored
 * serialized name. read looks a string up first by serialized name or alternate, then by
 * toString(). A JSON null reads as null, and a null constant writes as a JSON null.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;

public final class EnumTypeAdapter
extends TypeAdapter {
    public static final DefaultAdapterFactory FACTORY = new DefaultAdapterFactory();
    public final HashMap nameToConstant = new HashMap();
    /**
     * Fallback lookup used by read when a string matches no serialized name or alternate.
     */
    public final HashMap toStringToConstant = new HashMap();
    /**
     * Reverse map used by write, so a constant is written under its annotation value rather than
     * its Java name when annotated.
     */
    public final HashMap constantToName = new HashMap();

    @Override
    public final void write(JsonWriter jsonWriter, Object object) throws IOException {
        Enum constant = (Enum)object;
        jsonWriter.value(constant == null ? null : (String)this.constantToName.get(constant));
    }

    public EnumTypeAdapter(Class classOfT) {
        try {
            Field[] declaredFields = classOfT.getDeclaredFields();
            int length = declaredFields.length;
            int constantCount = 0;
            for (int n = 0; n < length; ++n) {
                Field field = declaredFields[n];
                if (field.isEnumConstant()) {
                    // Compacts the enum-constant fields to the front of the same array, so the
                    // copyOf below keeps only them in declaration order.
                    declaredFields[constantCount] = field;
                    ++constantCount;
                }
            }
            Field[] constantFields = Arrays.copyOf(declaredFields, constantCount);
            // Makes get(null) work even when the enum type itself is not accessible from this
            // package.
            AccessibleObject.setAccessible(constantFields, true);
            for (Field constantField : constantFields) {
                Enum constant = (Enum)constantField.get(null);
                String name = constant.name();
                String toStringValue = constant.toString();
                // Example: FOO annotated with value "foo" and alternate "f" maps both "foo" and
                // "f" to FOO, and writes back as "foo".
                SerializedName metricKey = constantField.getAnnotation(SerializedName.class);
                if (metricKey != null) {
                    name = metricKey.value();
                    for (String alternate : metricKey.alternate()) {
                        this.nameToConstant.put(alternate, constant);
                    }
                }
                this.nameToConstant.put(name, constant);
                this.toStringToConstant.put(toStringValue, constant);
                this.constantToName.put(constant, name);
            }
        }
        catch (IllegalAccessException illegalAccessException) {
            ExceptionHelper.rethrow(illegalAccessException);
            throw null;
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        if (jsonReader.peek() == JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // nextString also accepts a number token and returns its text, so numeric JSON can still
        // match a name.
        String value = jsonReader.nextString();
        Enum constant = (Enum)this.nameToConstant.get(value);
        // A string found in neither map makes read return null rather than throw.
        if (constant == null) {
            return (Enum)this.toStringToConstant.get(value);
        }
        return constant;
    }
}
