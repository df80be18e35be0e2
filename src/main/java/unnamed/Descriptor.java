package unnamed;

import java.util.List;

/**
 * Describes the shape of a serialized value: its name, its kind and its elements (by index or by
 * name).
 */
public interface Descriptor {
    String getName();

    DescriptorKind getKind();

    int getElementCount();

    String getElementName(int index);

    int indexOf(String elementName);

    List getElements(int index);

    Descriptor getElement(int index);
}
