/*
 * Updates a shared LongBox from two-argument callbacks, with the opcode choosing the rule: 0
 * overwrites with the Long, 1 keeps the maximum, and any other value resets the DeviceRecord and
 * copies the ValueRecord's value.
 */
package unnamed;

// 二元函数
// 功能：接收两个参数并返回，Object类型
public final class LongBoxUpdater implements BinaryFunction {
  public final byte opcode;
  public final LongBox target;

  public LongBoxUpdater(LongBox longBox, byte opcode) {
    this.opcode = opcode;
    this.target = longBox;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    VoidResult gof = VoidResult.INSTANCE;
    LongBox esj = target;
    switch (opcode) {
      // The Integer argument is only cast and null-checked, never used.
      case 0: {
        ((Integer) obj).getClass();
        esj.value = (Long) obj2;
        return gof;
      }
      case 1: {
        ((Integer) obj).getClass();
        long longValue = (Long) obj2;
        // Example: a box holding 5 stays 5 after an update with 3 and becomes 9 after an update
        // with 9.
        if (esj.value < longValue) {
          esj.value = longValue;
        }
        return gof;
      }
      default: {
        DeviceRecord dhu = (DeviceRecord) obj;
        ValueRecord cns = (ValueRecord) obj2;
        dhu.reset();
        esj.value = cns.value;
        return gof;
      }
    }
  }
}
