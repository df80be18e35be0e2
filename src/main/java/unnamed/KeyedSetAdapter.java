/*
 * Adapts ItemMessage values for an ItemFieldSchema: equality and hashing both use the message's
 * fields, new items come from the stored item, and merging is delegated to SchemaHelpers. The
 * getClass() calls on owner and factory only throw NullPointerException when they are null.
 */
package unnamed;

public final class KeyedSetAdapter implements ItemSchema {
   public final ItemFieldSchema owner;
   public final ItemFactory factory;
   public final ItemMessage item;

   public KeyedSetAdapter(ItemFieldSchema owner, ItemFactory factory, ItemMessage item) {
      this.owner = owner;
      factory.getClass();
      this.factory = factory;
      this.item = item;
   }

   @Override
   public final boolean areItemsSame(ItemMessage first, ItemMessage second) {
      ItemFieldSchema owner = this.owner;
      owner.getClass();
      boolean different;
      if (first.fields.equals(second.fields)) {
         different = false;
      } else {
         different = true;
      }

      if (different) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int itemHash(ItemMessage message) {
      this.owner.getClass();
      return message.fields.hashCode();
   }

   @Override
   public final boolean containsItem(Object target) {
      this.factory.getClass();
      TypeChecks.requireType(target);
      throw null;
   }

   @Override
   public final void removeItem(Object target) {
      ItemFieldSchema owner = this.owner;
      owner.getClass();
      ((ItemMessage)target).fields.mutable = false;
      this.factory.getClass();
      TypeChecks.requireType(target);
      throw null;
   }

   @Override
   public final ItemMessage currentItem() {
      ItemMessage current = this.item;
      // Hands out newMutableInstance() of the stored item instead of the stored item itself.
      return current instanceof ItemMessage ? current.newMutableInstance() : ((ItemBuilder)current.dynamicMethod(5)).buildPartial();
   }

   @Override
   public final void readItem(Object target, ItemReader reader, ReaderRegistry registry) {
      ItemFieldSchema owner = this.owner;
      owner.getClass();
      ItemFieldSchema.prepare(target);
      this.factory.getClass();
      target.getClass();
      throw new ClassCastException();
   }

   @Override
   public final void putItem(Object target, Object source) {
      SchemaHelpers.mergeFields(this.owner, target, source);
   }
}
