package unnamed;

public final class NoOpHolder extends HolderBase {
}
