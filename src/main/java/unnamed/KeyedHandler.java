/*
 * A coroutine context element whose key is always ExceptionKey.KEY, so a context holds at most one
 * such handler.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface KeyedHandler extends CoroutineContext.Element {

    Object handle(HandlerRequest request, ComposeContext2 context);

    // 컨텍스트에서 사용할 키 반환해줌
    @Override
    default CoroutineContext.Key getKey() {
        return ExceptionKey.KEY;
    }

}
