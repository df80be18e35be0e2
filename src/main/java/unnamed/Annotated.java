package unnamed;

import java.util.List;

/**
 * Something that carries a list of annotations.
 */
public interface Annotated {
    /**
     * Gets the annotations.
     *
     * @return  The annotations.
     */
    public List getAnnotations();
}
