/*
 * Repeats the group of contents listed before it several times, giving each copy its own transform
 * and opacity. setContents gathers those earlier contents into a ContentGroup. getPath and draw
 * then loop from the last copy down to the first, asking the transform holder for a matrix at each
 * index plus the offset. Copies and offset are keyframe animations registered on the layer, and
 * the transform holder is also tied to the layer and to this element. One transformMatrix is
 * reused for every copy, so each copy's matrix overwrites the one before.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public final class RepeaterContent implements DrawingElement, PathElement, GreedyElement, AnimationUpdateListener, KeyPathResolvable {
    public final Path path;
    public final String name;
    public final boolean hidden;
    public final LottieDrawable drawable;
    public final TransformHolder transform;
    /**
     * Null until setContents runs; getPath, draw, addContents and computeBounds all dereference
     * it, so setContents must come first.
     */
    public ContentGroup contents;
    public final LottieLayer layer;
    public final AnimatableFloat offset;
    public final AnimatableFloat copies;
    public final Matrix transformMatrix = new Matrix();

    public RepeaterContent(LottieDrawable drawable, LottieLayer layer, RepeaterModel content) {
        this.drawable = drawable;
        this.layer = layer;
        this.name = content.name;
        this.hidden = content.hidden;
        this.path = new Path();
        BaseKeyframeAnimation animation = content.copies.createAnimation();
        this.copies = (AnimatableFloat)animation;
        // Each animation is registered on the layer and reports its updates to this element.
        layer.addAnimation(animation);
        animation.addUpdateListener(this);
        BaseKeyframeAnimation animation2 = ((ListValueHolder)content.offset).createAnimation();
        this.offset = (AnimatableFloat)animation2;
        layer.addAnimation(animation2);
        animation2.addUpdateListener(this);
        RepeaterSpec spec = (RepeaterSpec)content.transform;
        TransformHolder transformHolder = new TransformHolder(spec);
        this.transform = transformHolder;
        transformHolder.addAnimationsToLayer(layer);
        transformHolder.addListener(this);
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final Path getPath() {
        Path contentPath = this.contents.getPath();
        this.path.reset();
        float copyCount = (Float)this.copies.getValue();
        float offsetValue = (Float)this.offset.getValue();
        // The float copy count is truncated: 3.7 gives indices 2, 1 and 0, while any count below 1
        // skips the loop and leaves the path empty after the reset.
        int index = (int)copyCount - 1;

        while(index >= 0) {
            // With offset 0.5 and three copies, the transform is evaluated at 2.5, 1.5 and 0.5.
            Matrix repeaterMatrix = this.transform.getMatrixForRepeater((float)index + offsetValue);
            Matrix matrix = this.transformMatrix;
            matrix.set(repeaterMatrix);
            this.path.addPath(contentPath, matrix);
            --index;
        }

        return this.path;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        float copyCount = (Float)this.copies.getValue();
        float offsetValue = (Float)this.offset.getValue();
        TransformHolder holder = this.transform;
        // Start and end opacity are stored as percentages and scaled to 0..1 here.
        float startOpacity = (Float)holder.startOpacity.getValue() / 100.0F;
        float endOpacity = (Float)holder.endOpacity.getValue() / 100.0F;
        int index = (int)copyCount - 1;

        while(index >= 0) {
            Matrix copyMatrix = this.transformMatrix;
            copyMatrix.set(matrix);
            float position = (float)index;
            copyMatrix.preConcat(holder.getMatrixForRepeater(position + offsetValue));
            // The fraction index/copyCount chooses the opacity between start and end; with 4
            // copies, index 2 gives 0.5. The top index gives 0.75, never 1, so the end opacity
            // itself is never reached.
            position = MathUtils.lerp(startOpacity, endOpacity, position / copyCount);
            // The result scales parentAlpha and is truncated to an int before the group is drawn.
            this.contents.draw(canvas, copyMatrix, (int)((float)parentAlpha * position));
            --index;
        }

    }

    @Override
    public final void addContents(List contentsBefore, List contentsAfter) {
        this.contents.addContents(contentsBefore, contentsAfter);
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(ListIterator iterator) {
        // Only the first call has any effect; later calls keep the group that already exists.
        if (this.contents != null) {
            return;
        }

        // Walk back to this element, then take every content before it into the repeated group.
        while(true) {
            // If this element is not in the list, the walk stops at the start and the group ends
            // up with no contents.
            if (!iterator.hasPrevious() || iterator.previous() == this) {
                ArrayList list = new ArrayList();

                while(iterator.hasPrevious()) {
                    list.add(iterator.previous());
                    // Each claimed item is removed from the caller's list, so the group becomes
                    // its only holder.
                    iterator.remove();
                }

                // Items were collected nearest first, so reversing puts them back in their
                // original order.
                Collections.reverse(list);
                String groupName = "Repeater";
                boolean isHidden = this.hidden;
                LottieDrawable lottieDrawable = this.drawable;
                LottieLayer lottieLayer = this.layer;
                this.contents = new ContentGroup(lottieDrawable, lottieLayer, groupName, isHidden, list, null);
                return;
            }
        }
    }

    @Override
    public final void addValueCallback(CustomTabsLaunchData property, Object obj) {
        // The transform gets the first chance at the property; scale4 and scale5 then go to copies
        // and offset, and any other key is ignored.
        if (!this.transform.applyValueCallback(property, obj)) {
            if (obj == SizingDefaults.scale4) {
                this.copies.setValueCallback(property);
                return;
            }

            if (obj == SizingDefaults.scale5) {
                this.offset.setValueCallback(property);
            }

        }
    }

    @Override
    public final void computeBounds(RectF rectF, Matrix matrix, boolean applyParents) {
        // Bounds come from a single pass over the contents, not from every copy.
        this.contents.computeBounds(rectF, matrix, applyParents);
    }

    @Override
    public final void resolveKeyPath(KeyPath keyPath, int depth, ArrayList arrayList, KeyPath keyPath2) {
        MathUtils.resolveKeyPath(keyPath, depth, arrayList, keyPath2, this);
    }
}
