/*
 * A BaseState that exposes its config through ConfigHolder; clone() returns copyState() instead of
 * using Object.clone.
 */
package unnamed;

public final class CloneableStructure extends BaseState implements ConfigHolder {
   @Override
   public final MessageBase getConfig() {
      return this.config;
   }

   @Override
   public final Object clone() {
      return this.copyState();
   }

   public CloneableStructure(MessageBase config) {
      super(config);
   }
}
