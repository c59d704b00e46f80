/*
 * Joda-Time zone provider that knows only UTC.
 */
package app.ui;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

public final class UtcZoneProvider implements ZoneIdProvider {
  private static final Set<String> UTC_IDS = Collections.singleton("UTC");
  
  @Override
  public DateTimeZone forId(String id) {
    // The match ignores case, so "utc" also works; any other id, including null, yields null.
    return "UTC".equalsIgnoreCase(id) ? DateTimeZone.UTC : null;
  }
  
  @Override
  public Set<String> getIds() {
    return UTC_IDS;
  }
}
