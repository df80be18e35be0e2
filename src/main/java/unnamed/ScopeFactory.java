package unnamed;

public abstract class ScopeFactory {

    public static SuccessResult createScope() {
        return new SuccessResult(Data.EMPTY);
    }

}
