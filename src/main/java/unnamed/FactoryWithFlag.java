package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * Hands out the given adapter for a pair of types picked by the flag: 1 is Calendar and its
 * GregorianCalendar subclass. No other pair is defined, so other flags serve no type.
 */
public final class FactoryWithFlag implements TypeAdapterFactory {
    public final TypeAdapter typeAdapter;
    public final int flag;

    public FactoryWithFlag(TypeAdapter typeAdapter, int flag) {
        this.typeAdapter = typeAdapter;
        this.flag = flag;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        Class rawType = typeToken.getRawType();
        if (flag == 1 && (rawType == Calendar.class || rawType == GregorianCalendar.class)) {
            return typeAdapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + Calendar.class.getName() + "+" + GregorianCalendar.class.getName() + ",adapter=" + typeAdapter + "]";
    }
}
