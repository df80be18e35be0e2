/*
 * Static table of Gson type adapters and the factories that bind them to Java types, built once in
 * field order when the class initializes. Exact factories match one class, and single factories
 * match a primitive and its boxed type together. Several entries reuse Gson's own built-in
 * adapters. Each field's declared type, not its name, shows what it converts; for example,
 * OBJECT_ADAPTER holds a BooleanAsStringTypeAdapter.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Currency;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

public abstract class TypeAdapters {

    /**
     * nullSafe wraps the adapter so that JSON null reads as null and a null value writes as null
     * without calling the inner adapter.
     */
    public static final ExactTypeAdapterFactory CLASS_ADAPTER = new ExactTypeAdapterFactory(Class.class, new ClassTypeAdapter().nullSafe(), 0);
    public static final ExactTypeAdapterFactory BIT_SET_ADAPTER = new ExactTypeAdapterFactory(BitSet.class, new BitSetTypeAdapter().nullSafe(), 0);
    public static final BooleanAsStringTypeAdapter OBJECT_ADAPTER = new BooleanAsStringTypeAdapter();
    /**
     * One factory serves both boolean and Boolean fields with the same adapter instance.
     */
    public static final SingleTypeAdapterFactory BOOLEAN_ADAPTER = new SingleTypeAdapterFactory(Boolean.TYPE, Boolean.class, new BooleanTypeAdapter());
    /**
     * Byte and short reuse Gson's built-in adapters instead of local ones.
     */
    public static final SingleTypeAdapterFactory BYTE_ADAPTER = new SingleTypeAdapterFactory(Byte.TYPE, Byte.class, com.google.gson.internal.bind.TypeAdapters.BYTE);
    public static final SingleTypeAdapterFactory SHORT_ADAPTER = new SingleTypeAdapterFactory(Short.TYPE, Short.class, com.google.gson.internal.bind.TypeAdapters.SHORT);
    public static final SingleTypeAdapterFactory INTEGER_ADAPTER = new SingleTypeAdapterFactory(Integer.TYPE, Integer.class, new NumberTypeAdapter());
    public static final ExactTypeAdapterFactory ATOMIC_INTEGER_ADAPTER = new ExactTypeAdapterFactory(AtomicInteger.class, new AtomicIntegerAdapter().nullSafe(), 0);
    public static final ExactTypeAdapterFactory ATOMIC_BOOLEAN_ADAPTER = new ExactTypeAdapterFactory(AtomicBoolean.class, new BooleanSerializer().nullSafe(), 0);
    public static final ExactTypeAdapterFactory ATOMIC_INTEGER_ARRAY_ADAPTER = new ExactTypeAdapterFactory(AtomicIntegerArray.class, new AtomicIntegerArrayTypeAdapter().nullSafe(), 0);
    public static final LongTypeAdapter NUMBER_ADAPTER = new LongTypeAdapter();

    static {
        new FloatTypeAdapter();
        new DoubleTypeAdapter();
    }

    public static final SingleTypeAdapterFactory CHARACTER_ADAPTER = new SingleTypeAdapterFactory(Character.TYPE, Character.class, new CharacterTypeAdapter());
    /**
     * These three fields hold a BigDecimal adapter, a BigInteger adapter and a lazily parsed
     * number adapter, in that order.
     */
    public static final BigDecimalTypeAdapter FLOAT_ADAPTER = new BigDecimalTypeAdapter();
    public static final BigIntegerTypeAdapter LONG_ADAPTER = new BigIntegerTypeAdapter();
    public static final LazilyParsedNumberTypeAdapter CALENDAR_ADAPTER = new LazilyParsedNumberTypeAdapter();
    public static final ExactTypeAdapterFactory STRING_ADAPTER = new ExactTypeAdapterFactory(String.class, new StringTypeAdapter(), 0);
    public static final ExactTypeAdapterFactory STRING_BUILDER_ADAPTER = new ExactTypeAdapterFactory(StringBuilder.class, com.google.gson.internal.bind.TypeAdapters.STRING_BUILDER, 0);
    public static final ExactTypeAdapterFactory STRING_BUFFER_ADAPTER = new ExactTypeAdapterFactory(StringBuffer.class, com.google.gson.internal.bind.TypeAdapters.STRING_BUFFER, 0);
    /**
     * The URL and URI adapters are used as given, with no nullSafe wrapper added here.
     */
    public static final ExactTypeAdapterFactory URL_ADAPTER = new ExactTypeAdapterFactory(URL.class, new UrlTypeAdapter(), 0);
    public static final ExactTypeAdapterFactory URI_ADAPTER = new ExactTypeAdapterFactory(URI.class, new UriTypeAdapter(), 0);
    /**
     * InetAddress and JsonElement are the only exact-class entries built with 1 as the last
     * argument; every other one passes 0.
     */
    public static final ExactTypeAdapterFactory INET_ADDRESS_ADAPTER = new ExactTypeAdapterFactory(InetAddress.class, new InetAddressTypeAdapter(), 1);
    public static final ExactTypeAdapterFactory UUID_ADAPTER = new ExactTypeAdapterFactory(UUID.class, com.google.gson.internal.bind.TypeAdapters.UUID, 0);
    public static final ExactTypeAdapterFactory CURRENCY_ADAPTER = new ExactTypeAdapterFactory(Currency.class, new CurrencyTypeAdapter().nullSafe(), 0);
    /**
     * These five fields are final but are assigned in the static block below, so an initializer
     * placed above that block would read them as null.
     */
    public static final FactoryWithFlag CALENDAR_FACTORY;
    public static final ExactTypeAdapterFactory LOCALE_ADAPTER;
    public static final TypeAdapter JSON_ELEMENT_ADAPTER;
    public static final ExactTypeAdapterFactory JSON_ELEMENT_HIERARCHY_ADAPTER;
    public static final DefaultAdapterFactory TYPE_ADAPTER_FACTORY;

    static {
        // Calendar gets a FactoryWithFlag around its serializer rather than an exact-class
        // factory.
        CalendarSerializer calendarSerializer = new CalendarSerializer();
        CALENDAR_FACTORY = new FactoryWithFlag(calendarSerializer, 1);

        TypeAdapter localeTypeAdapter = com.google.gson.internal.bind.TypeAdapters.LOCALE;
        LOCALE_ADAPTER = new ExactTypeAdapterFactory(Locale.class, localeTypeAdapter, 0);

        JSON_ELEMENT_ADAPTER = com.google.gson.internal.bind.TypeAdapters.JSON_ELEMENT;
        // Must follow the JSON_ELEMENT_ADAPTER assignment, because it wraps that field's value.
        JSON_ELEMENT_HIERARCHY_ADAPTER = new ExactTypeAdapterFactory(JsonElement.class, JSON_ELEMENT_ADAPTER, 1);

        // The enum factory is taken from EnumTypeAdapter rather than created here.
        TYPE_ADAPTER_FACTORY = EnumTypeAdapter.FACTORY;
    }
}
