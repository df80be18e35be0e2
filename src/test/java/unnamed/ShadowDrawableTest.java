package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The shadow's downward offset (1.5 times its size) is padded vertically, not horizontally. */
public class ShadowDrawableTest {
    @Test
    public void shadowMultiplierPadsVertically() {
        assertEquals(15f, ShadowDrawable.getVerticalPadding(10f, 0f, false), 0f);
        assertEquals(10f, ShadowDrawable.getHorizontalPadding(10f, 0f, false), 0f);
    }
}
