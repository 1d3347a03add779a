/*
 * Holds the account SDK's set-up for the whole process. A Builder from getInstance(context)
 * collects the config, HTTP config, debug flag, locale helper and scheduler. Its init() publishes
 * one immutable AccountManager2 in the static field current. getSettings, getHttpConfig and
 * getLocaleHelper all read that field, so they only return values once init has run. Each later
 * init replaces the set-up published before it.
 */
package account.impl;

import android.content.Context;

import app.login.ChildSectionAdapter;
import app.login.FileItem;
import app.login.HttpConfig;
import sdk.account.core.lib.api.TaskScheduler;

/**
 * The account SDK's set-up: the app's account config and listeners, given once through
 * getInstance(context)...init() and read by the login flows and the account requests.
 */
public final class AccountManager2 {
    /**
     * Volatile, so a set-up published by init on one thread is seen by readers on other threads.
     * It stays null until the first init.
     */
    private static volatile AccountManager2 current;

    public final Context context;
    public final ChildSectionAdapter config;
    public final HttpConfig httpConfig;
    public final boolean debug;
    public final FileItem localeHelper;
    public final TaskScheduler scheduler;

    private AccountManager2(Builder builder) {
        this.context = builder.context;
        this.config = builder.config;
        this.httpConfig = builder.httpConfig;
        this.debug = builder.debug;
        this.localeHelper = builder.localeHelper;
        this.scheduler = builder.scheduler;
    }

    public static Builder getInstance(Context context) {
        return new Builder(context);
    }

    /**
     * The set-up given at init; one with nothing set before that.
     */
    public static AccountManager2 getSettings() {
        // Read once into a local so the null check and the return use the same instance even if
        // init runs in between. Before any init the fallback has every field null and debug false,
        // and each call makes a new one.
        AccountManager2 settings = current;
        return settings != null ? settings : new AccountManager2(new Builder(null));
    }

    public static HttpConfig getHttpConfig() {
        return getSettings().httpConfig;
    }

    public static FileItem getLocaleHelper() {
        return getSettings().localeHelper;
    }

    public boolean isDebug() {
        return debug;
    }

    public ChildSectionAdapter getConfig() {
        return config;
    }

    public static final class Builder {
        private final Context context;
        private ChildSectionAdapter config;
        private HttpConfig httpConfig;
        private boolean debug;
        private FileItem localeHelper;
        private TaskScheduler scheduler;

        Builder(Context context) {
            // Only the application context is stored, so a passed Activity is not kept by the
            // static set-up. A null context stays null.
            this.context = context == null ? null : context.getApplicationContext();
        }

        public Builder setConfig(ChildSectionAdapter config) {
            this.config = config;
            return this;
        }

        public Builder setErrorCallback(HttpConfig httpConfig) {
            this.httpConfig = httpConfig;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setLocaleListener(FileItem localeHelper) {
            this.localeHelper = localeHelper;
            return this;
        }

        public Builder setSchedulerListener(TaskScheduler scheduler) {
            this.scheduler = scheduler;
            return this;
        }

        public void init() {
            // The constructor copies the builder's values at this moment. Setters called on this
            // builder later do not change the published set-up until init runs again.
            current = new AccountManager2(this);
        }
    }
}
