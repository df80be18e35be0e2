package unnamed;

/** The builder PreferenceWriter's feature kind (5) keeps as its holder; it reads no member of it. */
public class CustomTabsBuilder {
}
