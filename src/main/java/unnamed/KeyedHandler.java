package unnamed;

public interface KeyedHandler extends CoroutineContextElement {

    Object handle(HandlerRequest request, ComposeContext2 context);

    // 컨텍스트에서 사용할 키 반환해줌
    @Override
    default CoroutineKey getKey() {
        return ExceptionKey.KEY;
    }

}
