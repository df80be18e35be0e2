package unnamed;

/**
 * The view or window whose theme attributes ThemeResources reads.
 */
public interface ThemeHost {
}
