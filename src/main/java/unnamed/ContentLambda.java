/*
 * Compose content lambda that receives a padding scope, a composer and changed flags, and emits
 * one of two layouts depending on expanded. When expanded, it creates a node padded with start and
 * end for the current layout direction, top from padding.贙, and bottom from padding.鱭 only if an
 * icon exists. Its children are content, then weighted text using textStyle, colors and the
 * description, then the trailing icon, then the leading icon. When collapsed, it emits a box node
 * padded by the insets around a single fvn.鱭 call. If the composer allows skipping, only 糶 runs.
 */
package unnamed;

public final class ContentLambda implements dda {
   public final BinaryFunction leadingIcon;
   public final BinaryFunction trailingIcon;
   public final eqx expanded;
   public final f10 textStyle;
   public final hfg colors;
   public final eqx contentDescription;
   public final BinaryFunction content;

   public ContentLambda(BinaryFunction leadingIcon, BinaryFunction trailingIcon, eqx expanded, BinaryFunction content, hfg colors, f10 textStyle, eqx contentDescription) {
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.expanded = expanded;
      this.content = content;
      this.colors = colors;
      this.textStyle = textStyle;
      this.contentDescription = contentDescription;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object changedFlags) {
      // These four node setters are applied in the same order in both branches: measure policy,
      // locals, composite hash, then modifier.
      etq setModifier = ifr.曮;
      etq setCompositeHash = ifr.case_;
      etq setLocals = ifr.欈;
      etq setMeasurePolicy = ifr.黂;
      dms padding = (dms)scope;
      ComposerScope composerScope = (ComposerScope)composer;
      int changed = (Integer)changedFlags;
      // Record whether the scope argument changed since the last composition.
      if ((changed & 6) == 0) {
         // Bit 4 marks the scope as changed and bit 2 as unchanged. For example, flags of 0 become
         // 4 or 2 depending on 趯.
         changed |= composerScope.趯(padding) ? 4 : 2;
      }

      // The second argument is false when changed & 19 equals 18, for example flags 18, where the
      // scope is unchanged and bit 1 is clear; the composer may then skip the body and run 糶
      // instead.
      if (composerScope.爣(changed & 1, (changed & 19) != 18)) {
         boolean isExpanded = (Boolean)this.expanded.getValue();
         ProgressHolder nodeFactory = Flag.驁;
         if (isExpanded) {
            composerScope.籙(-2036276693);
            dps layoutDirection = (dps)composerScope.騹(LocalGroup.獿);
            BinaryFunction leading = this.leadingIcon;
            BinaryFunction trailing = this.trailingIcon;
            float bottom;
            // Bottom padding applies only when at least one icon exists. With both icons null it
            // is 0, otherwise padding.鱭().
            if (leading == null && trailing == null) {
               bottom = 0.0F;
            } else {
               bottom = padding.鱭();
            }

            my modifier = tj.蘩;
            float start = AppUiUtils.calculateStartPadding(padding, layoutDirection);
            float end = AppUiUtils.calculateEndPadding(padding, layoutDirection);
            Source paddedModifier = AppUiUtils.padFourSides(modifier, start, padding.贙(), end, bottom);
            cqo measurePolicy = hna.鱭(Hashing.蘩, ifr.毊, composerScope, 0);
            int compositeHash = Long.hashCode(composerScope.曮);
            LocalProvider locals = composerScope.癭();
            Source materialized = TutorialHelper.钂(composerScope, paddedModifier);
            vo.蘩.getClass();
            composerScope.攥();
            // 蠦 true means the node is being inserted, so it is created with the factory;
            // otherwise the existing node is reused through 礸.
            if (composerScope.蠦) {
               composerScope.鸄(nodeFactory);
            } else {
               composerScope.礸();
            }

            GeneratedBase.灗(setMeasurePolicy, composerScope, measurePolicy);
            GeneratedBase.灗(setLocals, composerScope, locals);
            TaskStatus.ゲ(compositeHash, composerScope, setCompositeHash, composerScope);
            GeneratedBase.灗(setModifier, composerScope, materialized);
            // Each optional slot opens a group with its own key whether or not the slot is
            // present, and 蘹(false) closes it, so the group structure stays the same when a slot
            // appears or disappears.
            if (this.content == null) {
               composerScope.籙(1062532164);
            } else {
               composerScope.籙(2112485213);
               this.content.invoke(composerScope, 0);
            }

            composerScope.蘹(false);
            String description = (String)this.contentDescription.getValue();
            // Weight 1.0 with fill true lets the text take the space left over after the icons.
            bcp weight = new bcp(1.0F, true);
            Source textModifier = AppUiUtils.withColors(weight.贙(modifier), this.colors);
            bxl.ゲ(this.textStyle, textModifier, false, description, composerScope, 0);
            if (trailing == null) {
               composerScope.籙(1062865476);
            } else {
               composerScope.籙(2112495965);
               trailing.invoke(composerScope, 0);
            }

            composerScope.蘹(false);
            if (leading == null) {
               composerScope.籙(1062907140);
            } else {
               composerScope.籙(2112497309);
               leading.invoke(composerScope, 0);
            }

            composerScope.蘹(false);
            // Closes the node opened by 攥, then the expanded group opened with key -2036276693.
            composerScope.蘹(true);
            composerScope.蘹(false);
         } else {
            composerScope.籙(-2035227374);
            Source paddedModifier = AppUiUtils.paddingFromInsets(tj.蘩, padding);
            asd boxPolicy = hxt.蘩(ifr.鼳, false);
            int compositeHash = Long.hashCode(composerScope.曮);
            LocalProvider locals = composerScope.癭();
            Source materialized = TutorialHelper.钂(composerScope, paddedModifier);
            vo.蘩.getClass();
            composerScope.攥();
            if (composerScope.蠦) {
               composerScope.鸄(nodeFactory);
            } else {
               composerScope.礸();
            }

            GeneratedBase.灗(setMeasurePolicy, composerScope, boxPolicy);
            GeneratedBase.灗(setLocals, composerScope, locals);
            TaskStatus.ゲ(compositeHash, composerScope, setCompositeHash, composerScope);
            GeneratedBase.灗(setModifier, composerScope, materialized);
            fvn.鱭(null, 0L, 0.0F, 0, 0.0F, composerScope, 0);
            // Mirrors the expanded branch: closes the box node, then the collapsed group.
            composerScope.蘹(true);
            composerScope.蘹(false);
         }
      } else {
         composerScope.糶();
      }

      // Both branches and the skip path return the same value.
      return gof.鱭;
   }
}
