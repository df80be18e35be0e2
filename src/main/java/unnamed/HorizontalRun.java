/*
 * Resolves a widget's horizontal start, end and width in a graph of dependency nodes.
 * applyConstraints first tries to size the widget while its width is still open. It can copy
 * another widget's resolved size, derive the width from the vertical run through a ratio, or fill
 * the gap between its anchor targets. It then places the start and end nodes using the horizontal
 * bias once the width is known. resolveDimension writes ratio-fitted sizes into a two-element
 * array, with the static dimensions array as that scratch buffer. reset and clear return the nodes
 * to an unresolved state before another pass.
 */
package unnamed;

import java.util.ArrayList;

public final class HorizontalRun extends WidgetRun {
   /**
    * Shared two-slot scratch buffer passed to resolveDimension; index 0 receives the width and
    * index 1 the height, and both are read right after each call.
    */
   public static final int[] dimensions = new int[2];

   public HorizontalRun(ConstraintWidget widget) {
      super(widget);
   }

   /**
    * Fits a width and height to a ratio, given a horizontal span of startEnd minus startStart and
    * a vertical span of endEnd minus endStart. Value 0 keeps the height and scales the width,
    * value 1 keeps the width and scales the height, and -1 picks whichever fits; any other value
    * leaves the array untouched.
    */
   public static void resolveDimension(int[] dimensions, int startStart, int startEnd, int endStart, int endEnd, float ratio, int matchConstraint) {
      int d1 = startEnd - startStart;
      int d2 = endEnd - endStart;
      if (matchConstraint != -1) {
         if (matchConstraint == 0) {
            dimensions[0] = (int)((float)d2 * ratio + 0.5F);
            dimensions[1] = d2;
            return;
         }

         if (matchConstraint == 1) {
            dimensions[0] = d1;
            dimensions[1] = (int)((float)d1 * ratio + 0.5F);
            return;
         }
      } else {
         // Example with a horizontal span of 100, a vertical span of 40 and ratio 2: ratioWidth is
         // 80, which fits in 100, so the result is 80 by 40. If ratioWidth were too wide, the
         // height would be derived from the full width instead.
         int ratioWidth = (int)((float)d2 * ratio + 0.5F);
         int ratioHeight = (int)((float)d1 / ratio + 0.5F);
         if (ratioWidth <= d1) {
            dimensions[0] = ratioWidth;
            dimensions[1] = d2;
            return;
         }

         // If neither candidate fits, the array keeps whatever it held before.
         if (ratioHeight <= d2) {
            dimensions[0] = d1;
            dimensions[1] = ratioHeight;
         }
      }
   }

   @Override
   public final String toString() {
      return "HorizontalRun " + this.widget.debugName;
   }

   /**
    * Unlike clear, this keeps parentRun, and it explicitly marks the start and end nodes
    * unresolved after resetting them.
    */
   public final void reset() {
      this.invalid = false;
      DependencyNode node = this.start;
      node.reset();
      node.resolved = false;
      node = this.end;
      node.reset();
      node.resolved = false;
      this.dimension.resolved = false;
   }

   @Override
   public final void updateFromStart() {
      // The widget's x is only updated once the start node is resolved; until then it keeps its
      // old value.
      DependencyNode node = this.start;
      if (node.resolved) {
         this.widget.x = node.value;
      }

   }

   @Override
   public final void clear() {
      this.parentRun = null;
      this.start.reset();
      this.end.reset();
      this.dimension.reset();
      this.invalid = false;
   }

   @Override
   public final void applyConstraints(Resolver resolver) {
      // Mode 3 skips sizing and resolves the left and right anchors directly.
      if (ArrayFactory.getDimensionMode(this.orientation) != 3) {
         DimensionNode dimension = this.dimension;
         boolean dimensionResolved = dimension.resolved;
         DimensionBehavior matchConstraint = DimensionBehavior.MATCH_CONSTRAINT;
         DependencyNode start = this.start;
         DependencyNode end = this.end;
         // Sizing is attempted only while the width is still open and set to match constraints;
         // otherwise the placement step below uses the size already present.
         if (!dimensionResolved && this.dimensionBehavior == matchConstraint) {
            ConstraintWidget widget = this.widget;
            int behavior = widget.behavior;
            // Behavior 2 copies a size from ratioSource (the else branch), behavior 3 derives it
            // from a ratio, and other behaviors fall through to anchor-based sizing.
            if (behavior != 2) {
               if (behavior == 3) {
                  int matchMode = widget.matchMode;
                  if (matchMode != 0 && matchMode != 3) {
                     // size follows the already resolved vertical dimension
                     int ratioMode = widget.ratioMode;
                     int size;
                     // Example with a vertical size of 50 and ratio 2: ratioMode 1 or -1 gives a
                     // width of 100, ratioMode 0 divides to give 25, and any other mode gives 0.
                     if (ratioMode != -1) {
                        if (ratioMode == 0) {
                           size = (int)(widget.verticalRun.dimension.value / widget.ratio + 0.5F);
                        } else if (ratioMode != 1) {
                           size = 0;
                        } else {
                           size = (int)(widget.verticalRun.dimension.value * widget.ratio + 0.5F);
                        }
                     } else {
                        size = (int)(widget.verticalRun.dimension.value * widget.ratio + 0.5F);
                     }

                     dimension.resolve(size);
                  } else {
                     WidgetRun verticalRun = widget.verticalRun;
                     DependencyNode verticalStart = verticalRun.start;
                     DependencyNode verticalEnd = verticalRun.end;
                     boolean hasLeft = widget.left.target != null;
                     boolean hasRight = widget.right.target != null;
                     boolean hasTop = widget.top.target != null;
                     boolean hasBottom = widget.bottom.target != null;
                     int ratioMode = widget.ratioMode;
                     // With all four sides connected, width and height are fitted together by
                     // resolveDimension. The axis whose ends are already resolved supplies its own
                     // span, and the other axis uses its first targets' values adjusted by
                     // margins.
                     if (hasLeft && hasRight && hasTop && hasBottom) {
                        float ratio = widget.ratio;
                        ArrayList verticalTargets = verticalStart.targets;
                        int[] sizes = dimensions;
                        // Once the vertical ends are placed this branch always returns, resolving
                        // both sizes only when the horizontal ends are valid.
                        if (verticalStart.resolved && verticalEnd.resolved) {
                           if (start.valid && end.valid) {
                              resolveDimension(sizes, ((DependencyNode)start.targets.get(0)).value + start.margin, ((DependencyNode)end.targets.get(0)).value - end.margin, verticalStart.value + verticalStart.margin, verticalEnd.value - verticalEnd.margin, ratio, ratioMode);
                              dimension.resolve(sizes[0]);
                              widget.verticalRun.dimension.resolve(sizes[1]);
                              return;
                           }

                           return;
                        }

                        // This branch does not return, so execution continues to the check below,
                        // which may run resolveDimension again from the target values.
                        if (start.resolved && end.resolved) {
                           if (!verticalStart.valid || !verticalEnd.valid) {
                              return;
                           }

                           resolveDimension(sizes, start.value + start.margin, end.value - end.margin, ((DependencyNode)verticalTargets.get(0)).value + verticalStart.margin, ((DependencyNode)verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, ratioMode);
                           dimension.resolve(sizes[0]);
                           widget.verticalRun.dimension.resolve(sizes[1]);
                        }

                        // Uses target positions on both axes, which covers the case where neither
                        // axis had resolved ends.
                        if (!start.valid || !end.valid || !verticalStart.valid || !verticalEnd.valid) {
                           return;
                        }

                        resolveDimension(sizes, ((DependencyNode)start.targets.get(0)).value + start.margin, ((DependencyNode)end.targets.get(0)).value - end.margin, ((DependencyNode)verticalTargets.get(0)).value + verticalStart.margin, ((DependencyNode)verticalEnd.targets.get(0)).value - verticalEnd.margin, ratio, ratioMode);
                        dimension.resolve(sizes[0]);
                        widget.verticalRun.dimension.resolve(sizes[1]);
                     } else if (hasLeft && hasTop) {
                        if (!start.valid || !end.valid) {
                           return;
                        }

                        float ratio = widget.ratio;
                        int low = ((DependencyNode)start.targets.get(0)).value + start.margin;
                        int high = ((DependencyNode)end.targets.get(0)).value - end.margin;
                        // ratioMode 1 divides the width by the ratio to get the height, while -1
                        // and 0 multiply; any other mode resolves neither size.
                        if (ratioMode != -1 && ratioMode != 0) {
                           if (ratioMode == 1) {
                              int width = clamp(high - low, 0);
                              int height = (int)((float)width / ratio + 0.5F);
                              int clampedHeight = clamp(height, 1);
                              dimension.resolve(height != clampedHeight ? (int)((float)clampedHeight * ratio + 0.5F) : width);
                              widget.verticalRun.dimension.resolve(clampedHeight);
                           }
                        } else {
                           int width = clamp(high - low, 0);
                           int height = (int)((float)width * ratio + 0.5F);
                           int clampedHeight = clamp(height, 1);
                           dimension.resolve(height != clampedHeight ? (int)((float)clampedHeight / ratio + 0.5F) : width);
                           widget.verticalRun.dimension.resolve(clampedHeight);
                        }
                     } else if (hasRight && hasBottom) {
                        if (!verticalStart.valid || !verticalEnd.valid) {
                           return;
                        }

                        float ratio = widget.ratio;
                        int low = ((DependencyNode)verticalStart.targets.get(0)).value + verticalStart.margin;
                        int high = ((DependencyNode)verticalEnd.targets.get(0)).value - verticalEnd.margin;
                        if (ratioMode == 0) {
                           int height = clamp(high - low, 1);
                           int width = (int)((float)height * ratio + 0.5F);
                           int clampedWidth = clamp(width, 0);
                           int resolvedHeight = width != clampedWidth ? (int)((float)clampedWidth / ratio + 0.5F) : height;
                           dimension.resolve(clampedWidth);
                           widget.verticalRun.dimension.resolve(resolvedHeight);
                        } else if (ratioMode == -1 || ratioMode == 1) {
                           int height = clamp(high - low, 1);
                           int width = (int)((float)height / ratio + 0.5F);
                           int clampedWidth = clamp(width, 0);
                           int resolvedHeight = width != clampedWidth ? (int)((float)clampedWidth * ratio + 0.5F) : height;
                           dimension.resolve(clampedWidth);
                           widget.verticalRun.dimension.resolve(resolvedHeight);
                        }
                     }
                  }
               }
            } else {
               // Behavior 2 scales another widget's resolved size by ratioFactor, so a source size
               // of 120 with factor 0.5 gives 60. Nothing is resolved here until the source size
               // is.
               ConstraintWidget ratioSource = widget.ratioSource;
               if (ratioSource != null) {
                  DependencyNode sourceDimension = ratioSource.anchor.dimension;
                  if (sourceDimension.resolved) {
                     float factor = widget.ratioFactor;
                     dimension.resolve((int)((float)sourceDimension.value * factor + 0.5F));
                  }
               }
            }
         }

         ArrayList startTargets = start.targets;
         // Placement needs both ends valid and at least one of start, end or width still
         // unresolved.
         if (start.valid) {
            ArrayList endTargets = end.targets;
            if (end.valid && (!start.resolved || !end.resolved || !dimension.resolved)) {
               if (!dimension.resolved && this.dimensionBehavior == matchConstraint) {
                  ConstraintWidget widget = this.widget;
                  // For behavior 0 outside a barrier, each end sits exactly at its target plus
                  // margin and the width is the gap between them, so no bias is applied.
                  if (widget.behavior == 0 && !widget.isInBarrier()) {
                     DependencyNode startTarget = (DependencyNode)startTargets.get(0);
                     DependencyNode endTarget = (DependencyNode)endTargets.get(0);
                     int startValue = startTarget.value + start.margin;
                     int endValue = endTarget.value + end.margin;
                     start.resolve(startValue);
                     end.resolve(endValue);
                     dimension.resolve(endValue - startValue);
                     return;
                  }
               }

               // For chainStyle 1 the width is the gap between targets, capped by
               // dimension.maxValue, raised to minDimension, then capped by maxDimension when that
               // is positive. Example: a gap of 300 with maxValue 250, min 50 and max 200 gives
               // 200.
               if (!dimension.resolved && this.dimensionBehavior == matchConstraint && this.chainStyle == 1 && startTargets.size() > 0 && endTargets.size() > 0) {
                  DependencyNode startTarget = (DependencyNode)startTargets.get(0);
                  DependencyNode endTarget = (DependencyNode)endTargets.get(0);
                  int startValue = startTarget.value + start.margin;
                  int available = Math.min(endTarget.value + end.margin - startValue, dimension.maxValue);
                  ConstraintWidget widget = this.widget;
                  int maxDimension = widget.maxDimension;
                  int size = Math.max(widget.minDimension, available);
                  dimension.resolve(maxDimension > 0 ? Math.min(maxDimension, size) : size);
               }

               // Places the widget in the free space by bias: start is the low edge plus (high
               // edge minus low edge minus width) times bias, rounded, and end is start plus
               // width.
               if (dimension.resolved) {
                  DependencyNode startTarget = (DependencyNode)startTargets.get(0);
                  DependencyNode endTarget = (DependencyNode)endTargets.get(0);
                  int startPosition = startTarget.value;
                  int startWithMargin = start.margin + startPosition;
                  int endPosition = endTarget.value;
                  int endWithMargin = end.margin + endPosition;
                  float bias = this.widget.horizontalBias;
                  // both sides bound to the same node: center without margins
                  if (startTarget == endTarget) {
                     bias = 0.5F;
                  } else {
                     startPosition = startWithMargin;
                     endPosition = endWithMargin;
                  }

                  // Example: edges of 10 and 190 after margins, a width of 100 and a bias of 0.5
                  // put the start at 10 + 80 * 0.5 = 50 and the end at 150.
                  start.resolve((int)((float)(endPosition - startPosition - dimension.value) * bias + ((float)startPosition + 0.5F)));
                  end.resolve(start.value + dimension.value);
               }
            }
         }

      } else {
         ConstraintWidget widget = this.widget;
         this.resolveAnchors(widget.left, widget.right, 0);
      }
   }

   @Override
   public final boolean isResolvable() {
      // A match-constraint width is resolvable here only for behavior 0; every other sizing mode
      // counts as resolvable.
      if (this.dimensionBehavior == DimensionBehavior.MATCH_CONSTRAINT) {
         return this.widget.behavior == 0;
      } else {
         return true;
      }
   }
}
