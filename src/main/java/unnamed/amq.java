package unnamed;

import com.milavan.commonsharelibrary.utils.MilavanStatistics;

import java.util.HashMap;

/**
 * A custom statistics event: hands on to MilavanStatistics.ctrlClick(control, properties). The
 * page name and the two free arguments are not carried by that event.
 */
public final class amq {

    public static void a(String pageName, String control, String arg1, String arg2,
                         HashMap<String, String> properties) {
        MilavanStatistics.ctrlClick(control, properties);
    }
}
