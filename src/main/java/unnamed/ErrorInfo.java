package unnamed;

import com.milavan.commonsharelibrary.event.ErrorEvent;

/**
 * Another name for a failed gateway call, ErrorEvent.
 */
public class ErrorInfo extends ErrorEvent {
}
