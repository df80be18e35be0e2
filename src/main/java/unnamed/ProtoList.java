package unnamed;

import java.util.List;

/**
 * The list that holds the values of a repeated proto field.
 */
public interface ProtoList extends List<Object> {
}
