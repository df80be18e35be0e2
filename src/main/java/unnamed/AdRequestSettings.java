package unnamed;

/**
 * Request-wide ad settings; maxAdContentRating is the highest content rating of ads asked for
 * (null: none set).
 */
public class AdRequestSettings {
    public String maxAdContentRating;
}
