/*
 * Produces objects on demand through Callable. id 0 builds a "internal.platform" AdSizeParams with
 * a "getVersion" member, and every other id returns null. INTERNAL_PLATFORM and EMPTY are the
 * shared instances for these two cases.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class LazyPlatformFactory implements Callable {
    public static final LazyPlatformFactory INTERNAL_PLATFORM = new LazyPlatformFactory(0);
    public static final LazyPlatformFactory EMPTY = new LazyPlatformFactory(1);

    public LazyPlatformFactory(int i) {
        this.id = i;
    }

    public final int id;

    @Override
    public final Object call() {
        switch (this.id) {
            case 0: {
                // A new parent and child are built on every call; nothing is cached between calls.
                BaseExpression parentExpression = new AdSizeParams("internal.platform", 4);

                AdSizeParams childExpression = new AdSizeParams("getVersion", 3);


                parentExpression.members.put("getVersion", childExpression);
                return parentExpression;
            }
            default: {
                return null;
            }
        }
    }
}
