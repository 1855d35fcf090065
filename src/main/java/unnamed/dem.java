package unnamed;

/**
 * Another name for the page statistics of {@link Tracker}: dem.a().a() is the page tracker.
 */
public final class dem {

    private static final Analytics ANALYTICS = new Analytics();

    public static Analytics a() {
        return ANALYTICS;
    }

    public static final class Analytics {
        private final PageTracker pageTracker = new PageTracker();

        private Analytics() {
        }

        public PageTracker a() {
            return pageTracker;
        }
    }

    /**
     * c(page, name): the named page appears; t(page): the page appears.
     */
    public static final class PageTracker {
        private PageTracker() {
        }

        private static Tracker.PageTracker tracker() {
            return Tracker.getInstance().getTracker();
        }

        public void c(Object page, String pageName) {
            tracker().pageAppear(page, pageName);
        }

        public void t(Object page) {
            tracker().pageAppear(page);
        }

        public void updatePageName(Object page, String pageName) {
            tracker().updatePageName(page, pageName);
        }

        public void pageDisAppear(Object page) {
            tracker().pageDisAppear(page);
        }
    }
}
