/*
 * A measurement component that keeps a task context and passes that context's measurement context
 * up to the superclass.
 */
package unnamed;

public abstract class ConfiguredContextBase extends MeasurementComponent {
    public final TaskContext context;

    public ConfiguredContextBase(TaskContext context) {
        super(context.measurementContext);
        this.context = context;
    }
}
