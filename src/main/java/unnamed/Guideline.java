/*
 * Guideline widget for a constraint solver: a zero-thickness line placed along one axis of its
 * container by a begin offset, end offset, percent, or directly set margin. Its single anchor is
 * left for orientation 1 and top for orientation 0, and every anchor slot points to that one
 * anchor. addToSolver turns the chosen position into solver equations, and apply reads the solved
 * value back into x or y.
 */
package unnamed;

import java.util.HashMap;

public final class Guideline extends ConstraintWidget
{
	public Anchor anchor;
	public boolean dirty;
	public int guideBegin;
	public int guideEnd;
	public float guidePercent;
	public int orientation;
	public Guideline()
	{
		super();
		// -1 marks percent, begin and end as unset; addToSolver compares each against -1.
		guidePercent = -1f;
		guideBegin = -1;
		guideEnd = -1;
		anchor = topAnchor;
		orientation = 0;
		anchorList.clear();
		anchorList.add(anchor);
		int length = anchorArray.length;
		for (int i = 0; i < length; i++)
		{
			anchorArray[i] = anchor;
		}
	}

	public final void setOrientation(int orientation)
	{
		// Same orientation returns early and keeps the current anchor and slots.
		if (this.orientation == orientation)
		{
			return;
		}

		this.orientation = orientation;
		anchorList.clear();
		if (this.orientation == 1)
		{
			anchor = leftAnchor;
		}
		else
		{
			anchor = topAnchor;
		}
		anchorList.add(anchor);
		Anchor[] anchors = anchorArray;
		int length = anchors.length;
		for (int i = 0; i < length; i++)
		{
			anchors[i] = anchor;
		}
	}

	public final void setAnchorMargin(int margin)
	{
		// Marking dirty lets the next addToSolver fix the anchor at its value, if the anchor
		// reports one, instead of deriving it.
		anchor.setValue(margin);
		dirty = true;
	}

	@Override
	public final void apply(Solver solver, boolean z)
	{
		if (container == null)
		{
			return;
		}
		int value = Solver.getAnchorValue(anchor);
		// Orientation 1 gives a vertical line at x spanning the container's height; any other
		// gives a horizontal line at y across its width.
		if (orientation == 1)
		{
			x = value;
			y = 0;
			setHeight(container.getHeight());
			setWidth(0);
		}
		else
		{
			x = 0;
			y = value;
			setWidth(container.getWidth());
			setHeight(0);
		}
	}

	@Override
	public final void addToSolver(Solver solver, boolean z)
	{
		ConstraintWidget ctp = (ParentWidget) container;
		if (ctp == null)
		{
			return;
		}
		// Defaults are the container's anchors 2 and 4 and its horizontal behaviour; orientation 0
		// switches to anchors 3 and 5 and the vertical behaviour.
		Anchor left = ctp.findAnchor(2);
		Anchor right = ctp.findAnchor(4);

		ConstraintWidget parent = container;
		boolean useRu = false;
		if (parent != null && parent.dimensionBehaviours[0] == DimensionBehaviour.WRAP_CONTENT)
		{
			useRu = true;
		}

		if (orientation == 0)
		{
			left = ctp.findAnchor(3);
			right = ctp.findAnchor(5);
			useRu = false;
			parent = container;
			if (parent != null && parent.dimensionBehaviours[1] == DimensionBehaviour.WRAP_CONTENT)
			{
				useRu = true;
			}
		}

		// an anchor with an already known position is fixed directly
		if (dirty)
		{
			if (anchor.hasValue)
			{
				SolverVariable variable = solver.createVariable(anchor);
				solver.addFixedValue(variable, anchor.getValue());
				if (guideBegin != -1)
				{
					if (useRu)
					{
						solver.addGreaterThan(solver.createVariable(right), variable, 0, 5);
					}
				}
				else if (guideEnd != -1 && useRu)
				{
					SolverVariable rightVariable = solver.createVariable(right);
					SolverVariable leftVariable = solver.createVariable(left);
					solver.addGreaterThan(variable, leftVariable, 0, 5);
					solver.addGreaterThan(rightVariable, variable, 0, 5);
				}
				// Clearing dirty makes later passes derive the position again from begin, end or
				// percent.
				dirty = false;
				return;
			}
		}

		// Begin is checked before end and end before percent, so the first that is not -1 decides;
		// with wrap-content on this axis extra inequalities hold the line between the container's
		// left and right anchors.
		if (guideBegin != -1)
		{
			SolverVariable guideline = solver.createVariable(anchor);
			SolverVariable leftVariable = solver.createVariable(left);
			solver.addEquality(guideline, leftVariable, guideBegin, 8);
			if (useRu)
			{
				SolverVariable rightVariable = solver.createVariable(right);
				solver.addGreaterThan(rightVariable, guideline, 0, 5);
			}
		}
		else if (guideEnd != -1)
		{
			SolverVariable guideline = solver.createVariable(anchor);
			SolverVariable rightVariable = solver.createVariable(right);
			// The end offset is negated so it counts back from the right anchor; guideEnd 40 is
			// passed as -40.
			solver.addEquality(guideline, rightVariable, -guideEnd, 8);
			if (useRu)
			{
				SolverVariable leftVariable = solver.createVariable(left);
				solver.addGreaterThan(guideline, leftVariable, 0, 5);
				solver.addGreaterThan(rightVariable, guideline, 0, 5);
			}
		}
		else if (guidePercent != -1)
		{
			SolverVariable guideline = solver.createVariable(anchor);
			SolverVariable rightVariable = solver.createVariable(right);
			float percent = guidePercent;
			ArrayRow row = solver.createRow();
			// The row gets coefficient -1 for the guideline and guidePercent for the right anchor,
			// e.g. -1 and 0.25.
			row.variables.put(guideline, -1.0f);
			row.variables.put(rightVariable, percent);
			solver.addRow(row);
		}
	}

	@Override
	public final boolean allowedInBarrier()
	{
		return true;
	}

	@Override
	public final Anchor findAnchor(int anchorType)
	{
		// Types 1 and 3 answer only for orientation 1, types 2 and 4 only for orientation 0; any
		// other type gets null.
		switch (MethodToRun.toOrdinal(anchorType))
		{
			case 1:
			case 3:
				if (orientation == 1)
				{
					return anchor;
				}
				return null;
			case 2:
			case 4:
				if (orientation == 0)
				{
					return anchor;
				}
				return null;
		}
		return null;
	}

	@Override
	public final boolean isDirty()
	{
		return dirty;
	}

	@Override
	public final boolean needsUpdate()
	{
		return dirty;
	}

	@Override
	public final void copyFrom(ConstraintWidget source, HashMap hashMap)
	{
		super.copyFrom(source, hashMap);
		Guideline object = (Guideline) source;
		guidePercent = object.guidePercent;
		guideBegin = object.guideBegin;
		guideEnd = object.guideEnd;
		// Orientation goes through setOrientation last so the anchor and slots are rebuilt.
		setOrientation(object.orientation);
	}
}
