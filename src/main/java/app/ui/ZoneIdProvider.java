package app.ui;

import java.util.Set;
import org.joda.time.DateTimeZone;

/** Supplies time zones by id (UtcZoneProvider). */
public interface ZoneIdProvider {
    DateTimeZone forId(String id);

    Set<String> getIds();
}
