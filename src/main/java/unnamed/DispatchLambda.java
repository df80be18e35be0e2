/*
 * Holds up to three object arguments and a changed int for one deferred render call. invoke is
 * called with a composer and an Integer. It switches on kind, casts the stored objects to the
 * types that kind's renderer expects, calls that renderer with updated flags and returns one
 * shared value. The constructors put their arguments into first, second and third in different
 * orders. A case only works if it reads the slots that its constructor filled. All fields are
 * final, so every invoke repeats the same call.
 */
package unnamed;

import com.lorsaza.gphone.app2sd.pref.BatchTask.BatchTaskPrefsWnd;

// kind selects which composable is called again with the stored arguments.
public final class DispatchLambda implements BinaryFunction {
   /**
    * The five typed constructors fix kind at 3, 13, 6, 5 or 7. The last constructor takes any
    * byte, and it is the only way to reach kinds 0 to 2, 4 and 8 to 12 or the default branch.
    */
   public final byte kind;
   public final Object first;
   public final Object second;
   public final Object third;
   /**
    * Most kinds set bit 0 of this value before ChangeFlags.update, so a stored 6 is passed as
    * update(7). Kinds 6 and 7 pass it to the renderer as a plain argument instead.
    */
   public final int changed;

   public DispatchLambda(ComposeKey key, Object secondArg, Object thirdArg, int changed) {
      super();
      this.kind = (byte)3;
      this.first = key;
      this.second = secondArg;
      this.third = thirdArg;
      this.changed = changed;
   }

   /**
    * Arguments land in reverse slots: the window goes to third and the source to first, matching
    * the casts in case 13.
    */
   public DispatchLambda(BatchTaskPrefsWnd wnd, ClickHandler handler, Source source, int changed) {
      super();
      this.kind = (byte)13;
      this.third = wnd;
      this.second = handler;
      this.first = source;
      this.changed = changed;
   }

   /**
    * listModel goes to second and firstArg to first. Case 6 reads third, changed and first
    * straight from the fields.
    */
   public DispatchLambda(ListModel listModel, Object thirdArg, int changed, Object firstArg, int mask) {
      super();
      this.kind = (byte)6;
      this.second = listModel;
      this.third = thirdArg;
      this.changed = changed;
      this.first = firstArg;
   }

   /**
    * panelModel goes to third and panelState to first, which is where case 5 reads them.
    */
   public DispatchLambda(PanelModel panelModel, PanelState panelState, ClickHandler handler, int changed) {
      super();
      this.kind = (byte)5;
      this.third = panelModel;
      this.first = panelState;
      this.second = handler;
      this.changed = changed;
   }

   public DispatchLambda(Object secondArg, int changed, CardStyle cardStyle, ComposeKey key, int mask) {
      super();
      this.kind = (byte)7;
      this.second = secondArg;
      this.changed = changed;
      this.third = cardStyle;
      this.first = key;
   }

   /**
    * The caller picks the kind, so it must order secondArg, thirdArg and slot to fit that case's
    * casts, or invoke throws ClassCastException.
    */
   public DispatchLambda(Object secondArg, Object thirdArg, ContentSlot slot, int changed, byte kind) {
      super();
      this.kind = kind;
      this.second = secondArg;
      this.third = thirdArg;
      this.first = slot;
      this.changed = changed;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      byte caseKind = this.kind;
      int flags = this.changed;
      Object firstValue = this.first;
      Object thirdValue = this.third;
      Object secondValue = this.second;
      // Every branch returns this same value.
      gof unit = gof.鱭;
      // Each branch casts composerArg to UiComposer and checks that changedArg is an Integer. A
      // non-Integer throws ClassCastException, and null throws NullPointerException from getClass
      // or intValue. The number itself is never used.
      switch (caseKind) {
         case 0: {
            ClickHandler handler = (ClickHandler) secondValue;
            ItemModel item = (ItemModel) thirdValue;
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            // Bit 0 is set before the update, so a stored changed of 4 becomes update(5).
            AppInfoLauncher.renderItem(handler, item, key, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 1: {
            EntryModel entry = (EntryModel) secondValue;
            EntryStyle style = (EntryStyle) thirdValue;
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            EntryViews.render(entry, style, key, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 2: {
            Source source = (Source) secondValue;
            ActionFactory actionFactory = (ActionFactory) thirdValue;
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            SourceViews.render(source, actionFactory, key, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 3: {
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            // Unlike the other kinds, bit 0 is set on the result of update rather than on its
            // input. The render method is also called on the key object itself.
            key.render(secondValue, thirdValue, composer, ChangeFlags.update(flags) | 1);
            return unit;
         }
         case 4: {
            GroupModel group = (GroupModel) secondValue;
            Source source = (Source) thirdValue;
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            GroupViews.render(group, source, key, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 5: {
            PanelModel panelModel = (PanelModel) thirdValue;
            PanelState panelState = (PanelState) firstValue;
            ClickHandler handler = (ClickHandler) secondValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).intValue();
            PanelViews.render(panelModel, panelState, handler, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 6: {
            ListModel listModel = (ListModel) secondValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            // The flags come from the constant 1 alone, and the stored changed value goes to
            // ListViews.render as its own argument.
            int updatedFlags = ChangeFlags.update(1);
            ListViews.render(listModel, this.third, this.changed, this.first, composer, updatedFlags);
            return unit;
         }
         case 7: {
            CardStyle cardStyle = (CardStyle) thirdValue;
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            // A fixed constant replaces the stored flags. Those flags go to renderCard as a
            // separate argument next to second.
            int updatedFlags = ChangeFlags.update(3585);
            CoroutineLauncher.renderCard(this.second, this.changed, cardStyle, key, composer, updatedFlags);
            return unit;
         }
         case 8: {
            SlotRenderer renderer = (SlotRenderer) secondValue;
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            // The renderer comes from second and draws third under the key.
            renderer.render(thirdValue, key, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 9: {
            FieldModel field = (FieldModel) thirdValue;
            // Kinds 9 to 11 all take the callback from first. They differ in which slot holds the
            // FieldModel and which FieldViews method runs.
            UnaryFunction callback = (UnaryFunction) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            FieldViews.renderValue(secondValue, field, callback, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 10: {
            FieldModel field = (FieldModel) secondValue;
            TextSpec textSpec = (TextSpec) thirdValue;
            UnaryFunction callback = (UnaryFunction) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).intValue();
            FieldViews.renderText(field, textSpec, callback, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 11: {
            FieldModel field = (FieldModel) secondValue;
            OptionSpec optionSpec = (OptionSpec) thirdValue;
            UnaryFunction callback = (UnaryFunction) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).intValue();
            FieldViews.renderOption(field, optionSpec, callback, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 12: {
            SaveableStateHolderImpl renderer = (SaveableStateHolderImpl) secondValue;
            ComposeKey key = (ComposeKey) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            renderer.render(thirdValue, key, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         case 13: {
            BatchTaskPrefsWnd wnd = (BatchTaskPrefsWnd) thirdValue;
            ClickHandler handler = (ClickHandler) secondValue;
            Source source = (Source) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            BatchTaskViews.render(wnd, handler, source, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
         // Catches kind 14 and every kind without its own case, including any byte from the last
         // constructor that matches none.
         default: {
            SectionModel section = (SectionModel) secondValue;
            Source source = (Source) thirdValue;
            BinaryFunction content = (BinaryFunction) firstValue;
            UiComposer composer = (UiComposer) composerArg;
            ((Integer) changedArg).getClass();
            SectionViews.render(section, source, content, composer, ChangeFlags.update(flags | 1));
            return unit;
         }
      }
   }
}
