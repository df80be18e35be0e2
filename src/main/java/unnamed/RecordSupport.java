package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection on record classes: whether a class is a record, its component names, its canonical
 * constructor and the accessor of a component field.
 */
public abstract class RecordSupport {
    public abstract boolean isRecord(Class cls);

    public abstract String[] getRecordComponentNames(Class cls);

    public abstract Constructor getRecordConstructor(Class cls);

    public abstract Method getRecordAccessor(Class cls, Field field);
}
