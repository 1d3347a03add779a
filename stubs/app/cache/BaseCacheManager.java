package app.cache;

/** Stand-in for the ads SDK's cache manager type (the SDK is not served); the app hands none. */
public class BaseCacheManager {
}
