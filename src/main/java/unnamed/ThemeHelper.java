package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Picks the home theme from a theme record ({"version", "url", "startTime", "endTime"}).
 */
public final class ThemeHelper {

    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /**
     * Answers the record while now lies within its startTime..endTime (a missing bound is open),
     * and "" when it is outside, unreadable or empty.
     */
    public static String getHomeTheme(String json) {
        try {
            JSONObject theme = JSON.parseObject(json);
            if (theme == null) {
                return "";
            }
            SimpleDateFormat format = new SimpleDateFormat(TIME_FORMAT, Locale.CHINA);
            Date now = new Date();
            String start = theme.getString("startTime");
            String end = theme.getString("endTime");
            if (start != null && now.before(format.parse(start))) {
                return "";
            }
            if (end != null && now.after(format.parse(end))) {
                return "";
            }
            return json;
        } catch (ParseException | RuntimeException e) {
            return "";
        }
    }
}
