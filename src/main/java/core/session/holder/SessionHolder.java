package core.session.holder;

import app.main.feature.startup.pages.PageIndex;

/** Keeps, for the running process, the page index the swipe-to-clean page saves when it closes. */
public final class SessionHolder {
    private static final SessionHolder INSTANCE = new SessionHolder();

    private PageIndex index;

    private SessionHolder() {
    }

    public static SessionHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void saveIndex(PageIndex pageIndex) {
        index = pageIndex;
    }
}
