/*
 * Key named "_blWorkData" whose empty value is a shared WrappedTask(0); both are created once in
 * the static block.
 */
package unnamed;

public final class WorkDataKey extends KeyBase
{
    public static final WorkDataKey WORK_DATA_KEY;
    public static final WrappedTask EMPTY_VALUE;
    
    static {
        WORK_DATA_KEY = new WorkDataKey("_blWorkData");
        EMPTY_VALUE = new WrappedTask(0);
    }
    
    public WorkDataKey(String s) {
        super(s);
    }
}
