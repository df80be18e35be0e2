/*
 * One-method factory that creates a WidgetUtils from a Key.
 */
package unnamed;

public interface ResultFactory
{
    WidgetUtils create(Key activity);
}
