package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the colour picker library's picker view (afzkl colorpickerview, not served by any
 * registry): a hue (across) by saturation (down) field at full brightness, keeping the picked
 * colour's alpha. Touch picks a colour and tells the listener.
 */
public class ColorPickerView extends View {
    public interface OnColorChangedListener {
        void onColorChanged(int newColor);
    }

    public boolean alphaEnabled;
    private int color = Color.BLACK;
    private OnColorChangedListener listener;
    private final Paint paint = new Paint();

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setAlphaSliderVisible(boolean visible) {
        alphaEnabled = visible;
    }

    public float getDrawingOffset() {
        return 2 * getResources().getDisplayMetrics().density;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        setColor(color, false);
    }

    public void setColor(int color, boolean callback) {
        this.color = color;
        invalidate();
        if (callback && listener != null) {
            listener.onColorChanged(color);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float[] hsv = {0, 0, 1};
        for (int x = 0; x < w; x += 4) {
            for (int y = 0; y < h; y += 4) {
                hsv[0] = 360f * x / w;
                hsv[1] = (float) y / h;
                paint.setColor(Color.HSVToColor(hsv));
                canvas.drawRect(x, y, x + 4, y + 4, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getWidth() == 0 || getHeight() == 0) {
            return false;
        }
        float x = Math.max(0, Math.min(event.getX(), getWidth() - 1));
        float y = Math.max(0, Math.min(event.getY(), getHeight() - 1));
        float[] hsv = {360f * x / getWidth(), y / getHeight(), 1};
        setColor(Color.HSVToColor(Color.alpha(color), hsv), true);
        return true;
    }
}
