package unnamed;

public interface ValueLookup extends MarkerInterface, Function1 {

    Object get(Object obj);

    public void release();
}
