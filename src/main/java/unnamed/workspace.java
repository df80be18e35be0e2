package unnamed;

/**
 * The composition that holds StateHolders (its recompose scopes): a released scope marks it
 * (überschreiben: scopes went invalid), and a scope hands it each invalidation (dispatch), which
 * answers with the invalidation's result code.
 */
public abstract class workspace {
    public boolean überschreiben;
    public Object owner;

    public abstract int dispatch(StateHolder scope, Object instance);
}
