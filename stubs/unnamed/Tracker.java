// Stand-in for the page-statistics service (unnamed.Tracker): kept in memory, nothing leaves the machine.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the page-statistics service, which this build cannot reach. It keeps the page
 * state the calls describe (shown pages, their names and properties) in memory; nothing leaves
 * the machine.
 */
public final class Tracker {

    private static final Tracker INSTANCE = new Tracker();

    private final PageTracker tracker = new PageTracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public PageTracker getTracker() {
        return tracker;
    }

    /**
     * Per-page records, keyed weakly by the page object. Properties set for the next page are
     * handed to the next page that appears.
     */
    public static final class PageTracker {

        private final Map<Object, Page> pages = new WeakHashMap<Object, Page>();
        private final Map<String, String> nextPageProperties = new HashMap<String, String>();

        private PageTracker() {
        }

        private Page page(Object page) {
            Page record = pages.get(page);
            if (record == null) {
                record = new Page();
                pages.put(page, record);
            }
            return record;
        }

        public synchronized void pageAppear(Object page) {
            Page record = page(page);
            record.shown = true;
            record.properties.putAll(nextPageProperties);
            nextPageProperties.clear();
        }

        public synchronized void pageAppear(Object page, String pageName) {
            page(page).name = pageName;
            pageAppear(page);
        }

        public synchronized void pageDisAppear(Object page) {
            page(page).shown = false;
        }

        public synchronized void removeFragment(Object page) {
            pages.remove(page);
        }

        public synchronized void setPageName(Object page, String pageName) {
            page(page).name = pageName;
        }

        public synchronized void updatePageName(Object page, String pageName) {
            page(page).name = pageName;
        }

        public synchronized void updatePageProperties(Object page, Map<String, String> properties) {
            page(page).properties.putAll(properties);
        }

        public synchronized void updateNextPageProperties(Map<String, String> properties) {
            nextPageProperties.putAll(properties);
        }
    }

    private static final class Page {
        String name;
        boolean shown;
        final Map<String, String> properties = new HashMap<String, String>();
    }
}
