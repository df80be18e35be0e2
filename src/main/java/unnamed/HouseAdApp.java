package unnamed;

/**
 * One of the maker's other apps that the house ad recommends (TypedHolder4.addRecommendedApp):
 * its package, the lowest SDK it runs on, its title and icon, whether it is installed here (null
 * until asked) and the house ad made for it (null until first picked).
 */
public final class HouseAdApp {
    public String packageName;
    public byte minSdk;
    public String title;
    public int iconRes;
    public Boolean installed;
    public HouseAd ad;
}
