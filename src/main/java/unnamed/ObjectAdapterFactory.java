package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * Hands out an ObjectTypeAdapter, with the given number policy, for the declared type Object only.
 */
public final class ObjectAdapterFactory implements TypeAdapterFactory {
    public final int numberPolicy;

    public ObjectAdapterFactory(int numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    @Override
    public final TypeAdapter create(Gson gson, TypeToken type) {
        if (type.getRawType() != Object.class) {
            return null;
        }
        return new ObjectTypeAdapter(gson, this.numberPolicy);
    }
}
