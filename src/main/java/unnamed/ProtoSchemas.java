/*
 * Holds one shared th1 instance built from bj3.STRING, bj3.MESSAGE and nn.o().
 */
package unnamed;

import ads_mobile_sdk.bj3;
import ads_mobile_sdk.th1;

public abstract class ProtoSchemas {

  public static final th1 STRING_MESSAGE_DESCRIPTOR =
      new th1(
          bj3.STRING, bj3.MESSAGE, ads_mobile_sdk.nn.o());
}
