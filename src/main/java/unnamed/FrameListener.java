/*
 * Joins EventSource and FrameClock, giving empty defaults so implementers override only what they
 * need.
 */
package unnamed;

// 监听帧事件
public interface FrameListener
        extends EventSource, FrameClock {
    default void onEvent(FrameEvent frameEvent) {
    }

    @Override
    default void onFrameTime(long l) {
    }
}
