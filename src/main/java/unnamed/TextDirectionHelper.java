/*
 * Sets a StaticLayout builder's text direction to the TextView's own heuristic, which it gets
 * through a reflective call. It falls back to FIRSTSTRONG_LTR if that call throws an Exception.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextDirectionHelper extends LayoutBuilderHelper {
    @Override
    public void configureLayoutBuilder(StaticLayout.Builder builder, TextView textView) {
        Object textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;
        try {
            textDirectionHeuristic = ReflectionHelper.findMethod("getTextDirectionHeuristic").invoke(textView, null);
        } catch (Exception e) {
        } catch (Throwable th) {
            throw th;
        }
        builder.setTextDirection((TextDirectionHeuristic) textDirectionHeuristic);
    }
}
