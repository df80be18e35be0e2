/*
 * BiConsumer that passes only one of its two arguments to a wrapped Consumer, chosen by index.
 */
package unnamed;

import java.util.function.BiConsumer;
import java.util.function.Consumer;

public final class SelectingConsumer implements BiConsumer {
    public final int index;
    public final Consumer consumer;

    public SelectingConsumer(Consumer consumer, int i) {
        this.index = i;
        this.consumer = consumer;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Index 0 forwards the first argument and any other value forwards the second; with index
        // 1, accept("a", "b") passes "b".
        switch (this.index) {
            case 0:
                this.consumer.accept(obj);
                return;
            default:
                this.consumer.accept(obj2);
                return;
        }
    }
}
