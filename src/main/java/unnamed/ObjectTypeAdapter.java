package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ObjectTypeAdapter extends TypeAdapter {
    public static final AdapterFactory OBJECT_FACTORY = new AdapterFactory(1);
    public final Gson gson;
    public final int nestingPolicy;

    public ObjectTypeAdapter(Gson gson, int nestingPolicy) {
        this.gson = gson;
        this.nestingPolicy = nestingPolicy;
    }

    @Override
    public final void write(ValueWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        Class cls = value.getClass();
        Gson gson = this.gson;
        gson.getClass();
        TypeAdapter adapter = gson.getAdapter(new TypeToken(cls));
        if (adapter instanceof ObjectTypeAdapter) {
            out.beginObject();
            out.endObject();
        } else {
            adapter.write(out, value);
        }
    }

    @Override
    public final Object read(ValueReader valueReader) throws ValueReadException {
        Object list;
        int peek = valueReader.peek();
        switch (MethodToRun.toKind(peek)) {
            case 0:
                valueReader.beginArray();
                list = new ArrayList();
                break;
            case 2:
                valueReader.beginObject();
                list = new LockedMap<>(true);
                break;
            default:
                list = null;
                break;
        }
        if (list == null) {
            return readScalar(peek, valueReader);
        }
        // Iterative walk over nested arrays and objects; the deque holds the enclosing containers.
        ArrayDeque arrayDeque = new ArrayDeque();
        while (true) {
            if (valueReader.hasNext()) {
                String nextName = list instanceof Map ? valueReader.nextName() : null;
                int peek2 = valueReader.peek();
                int kind = MethodToRun.toKind(peek2);
                Object obj = null;
                switch (kind) {
                    case 0:
                        valueReader.beginArray();
                        obj = new ArrayList();
                        break;
                    case 2:
                        valueReader.beginObject();
                        obj = new LockedMap(true);
                        break;
                }
                boolean z = obj != null;
                if (obj == null) {
                    obj = readScalar(peek2, valueReader);
                }
                if (list instanceof List) {
                    ((List) list).add(obj);
                } else {
                    ((Map) list).put(nextName, obj);
                }
                if (z) {
                    arrayDeque.addLast(list);
                    list = obj;
                }
            } else {
                if (list instanceof List) {
                    valueReader.endArray();
                } else {
                    valueReader.endObject();
                }
                if (arrayDeque.isEmpty()) {
                    return list;
                }
                list = arrayDeque.removeLast();
            }
        }
    }

    public final Serializable readScalar(int token, ValueReader reader) throws ValueReadException {
        switch (MethodToRun.toKind(token)) {
            case 5:
                return reader.nextString();
            case 6:
                return StringUtils2.readNumber(this.nestingPolicy, reader);
            case 7:
                return reader.nextBoolean();
            case 8:
                reader.nextNull();
                return null;
            default:
                ProtoSerializationAdapter.throwIllegalState("Unexpected token: ".concat(StringUtils2.tokenName(token)));
                return null;
        }
    }
}
