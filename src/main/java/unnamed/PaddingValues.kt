package unnamed

import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.padding

/**
 * Glance's padding of the four sides (start, top, end, bottom; each a dp DimensionValue) as one
 * modifier. Glance's dp padding takes its Dp value class, which Java code cannot name.
 */
class PaddingValues(start: DimensionValue, top: DimensionValue, end: DimensionValue, bottom: DimensionValue) :
    GlanceModifier by GlanceModifier.padding(start = start.value.dp, top = top.value.dp, end = end.value.dp, bottom = bottom.value.dp)
