/*
 * Tracks saved-state bookkeeping for an owner and attaches it to the owner's lifecycle once.
 * performAttach must run while the lifecycle is still INITIALIZED and only once per controller; it
 * invokes the restarter, registers an observer wrapping this controller, then sets attached.
 */
package unnamed;

import android.os.Bundle;

import java.util.LinkedHashMap;

public final class SavedStateRegistryController {
   public final SavedStateOwner owner;
   public final RestarterCallback restarter;
   public final WidgetRefresher components;
   /**
    * Insertion-ordered map, so iteration follows the order providers were added.
    */
   public final LinkedHashMap providers;
   public boolean restoreAllowed;
   public boolean attached;
   public boolean restored;
   public Bundle savedStateBundle;

   public SavedStateRegistryController(SavedStateOwner owner, RestarterCallback restarter) {
      this.owner = owner;
      this.restarter = restarter;
      this.components = new WidgetRefresher(4);
      this.providers = new LinkedHashMap();
      this.restoreAllowed = true;
   }

   public final void performAttach() {
      SavedStateOwner owner = this.owner;
      // The cast assumes the owner's lifecycle is a LifecycleRegistry; any other type throws
      // ClassCastException.
      if (((LifecycleRegistry)owner.getLifecycle()).state == LifecycleState.INITIALIZED) {
         if (!this.attached) {
            this.restarter.invoke();
            owner.getLifecycle().addObserver(new ObserverAdapter(2, this));
            // Set only after invoke and addObserver return, so if either throws, attached stays
            // false.
            this.attached = true;
         } else {
            ProtoSerializationAdapter.throwIllegalState("SavedStateRegistry was already attached.");
         }
      } else {
         ProtoSerializationAdapter.throwIllegalState("Restarter must be created only during owner's initialization stage");
      }
   }
}
