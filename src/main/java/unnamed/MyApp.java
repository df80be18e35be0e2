package unnamed;

/**
 * The other version's name for the application: its app repository is the application's
 * installed-apps cache (MainApplication.cacheManager).
 */
public final class MyApp {
    public final AppCacheManager appRepository;

    private MyApp(AppCacheManager appRepository) {
        this.appRepository = appRepository;
    }

    public static MyApp getInstance() {
        return new MyApp(MainApplication.getInstance().cacheManager);
    }
}
