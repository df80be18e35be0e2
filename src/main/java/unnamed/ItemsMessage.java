/*
 * A message holding a name, a label, a repeated list of Item and an int mode, where bits in
 * bitField0 record whether name and label were set. The item list is swapped for a mutable copy
 * before any edit, and dynamicMethod gives the Config runtime its default instance, builders,
 * schema table and a lazily built parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemsMessage extends Config {
  private int bitField0;
  private String name = "";
  private ProtoList items = EmptyProtoList.INSTANCE;
  private int mode;
  private String label = "";
  public final String getName() {
    return name;
  }
  public final String getLabel() {
    return label;
  }
  public final List getItemsList() {
    return items;
  }
  public final void setName(String nStr){
    nStr.getClass();
    // Bit 0x1 marks the name as present, so hasName stays true even after an empty string is set.
    bitField0 |= 0x00000001;
    this.name = nStr;
  }
  public static ItemsBuilder newBuilder() {
    return (ItemsBuilder) DEFAULT_INSTANCE.newBuilderForType();
  }
  
  public static ItemsBuilder newBuilderFrom(ItemsMessage cfgPtr) {
    ConfigBuilderBase builder = DEFAULT_INSTANCE.newBuilderForType();
    builder.mergeFrom(cfgPtr);
    return (ItemsBuilder) builder;
  }
  
  public final boolean hasName() {
    return (bitField0 & 0x00000001) != 0;
  }
  public final int getItemsCount() {
    return items.size();
  }
  public final void ensureItemsIsMutable() {
    ProtoList tmp = this.items;
    // Only a list not flagged mutable is copied, so repeated adds reuse one copy.
    if (!((BaseProtoList) tmp).mutable) {
      this.items = HashUtils.mutableCopy(tmp);
    }
  }

  public final void addItems(Item value) {
    ensureItemsIsMutable();
    items.add(value);
  }
  public final void addAllItems(ArrayList values) {
    ensureItemsIsMutable();
    Lists.addAll(values, items);
  }

  public final void clearItems() {
    // Swaps in the shared empty list instead of clearing the current one; bitField0 is left as it
    // is.
    items = EmptyProtoList.INSTANCE;
  }

  public final boolean hasLabel() {
    return (bitField0 & 0x00000002) != 0;
  }

  public final void setItems(int index, Item value) {
    ensureItemsIsMutable();
    items.set(index, value);
  }

  public final Item getItems(int index) {
    return (Item) items.get(index);
  }
 
  public final void setLabel( String lStr ){
    lStr.getClass();
    bitField0 |= 0x00000002;
    label = lStr;
  }

  @Override
  public final Object dynamicMethod(int method) {
    // The switch is on method - 1, so method 1 yields the byte 1, 3 the schema table, 4 a new
    // instance, 5 a builder, 6 the default instance and 7 the parser; method 2 reaches the default
    // branch.
    switch (method - 1) {
      case 0:
      return  (byte) 1 ;
      case 2:{
       Object[] objects = new Object[] {
          "",
          "",
          Item.class,
          "",
          "",
          "",
          ZeroValue.DEFAULT
        };
        return new ConfigInfoTable(DEFAULT_INSTANCE, "", objects);
      }
      case 3:{
        return new ItemsMessage();
      }
      case 4:{
        return new ItemsBuilder(DEFAULT_INSTANCE);
      }
      case 5:{
        return DEFAULT_INSTANCE;
      }
      case 6:{
        // Double-checked lazy creation of the parser
        ConfigParser parser =  PARSER;
          // PARSER is volatile, so the unlocked read sees a fully built parser; the locked recheck
          // stops two threads from each creating one.
          if (parser == null) {
            synchronized (ItemsMessage.class) {
              parser = PARSER;
              if (parser == null) {
                parser = PARSER = new LiteParser(DEFAULT_INSTANCE);
              }
            }
          }
          return parser;
      }
      default:{
        throw null;
      }
    }
  }

  private static final ItemsMessage DEFAULT_INSTANCE;
  static {
    // Registration runs once at class load, before any static method such as newBuilder can run.
    ItemsMessage defaultInstance = new ItemsMessage();
    DEFAULT_INSTANCE = defaultInstance;
    Config.registerDefaultInstance(
     ItemsMessage.class, defaultInstance);
  }

  private static volatile ConfigParser PARSER;

}
