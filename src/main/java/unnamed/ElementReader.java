/*
 * Contract for a reader that is given a ResponseResult and a list of ProtoField descriptors.
 */
package unnamed;

import java.util.List;

public interface ElementReader {
  void read(ResponseResult reader, List<ProtoField<?>> fields);
}
