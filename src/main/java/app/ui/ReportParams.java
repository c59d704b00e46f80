/*
 * Builds parameter maps for event reports; each call returns a new HashMap that the caller may
 * change.
 */
package app.ui;

import android.text.TextUtils;

import java.util.HashMap;

public class ReportParams {
  public static HashMap<String, String> buildFromParams(String from) {
    HashMap<String, String> params = new HashMap<>();
    params.put("from", from);
    return params;
  }
  
  public static HashMap<String, String> buildPageParams(int page) {
    HashMap<String, String> params = new HashMap<>();
    // The page number is stored as text, so 3 becomes "3".
    params.put("page", String.valueOf(page));
    return params;
  }
  
  /**
   * Writes the same "from" key as buildFromParams.
   */
  public static HashMap<String, String> buildSourceParams(String source) {
    HashMap<String, String> params = new HashMap<>();
    params.put("from", source);
    return params;
  }
  
  public static HashMap<String, String> buildWhoParams(String from, String who) {
    HashMap<String, String> params = new HashMap<>();
    // TextUtils.isEmpty is true for both null and empty text, so an absent source leaves the key
    // out, while who is always put, even when it is null.
    if (!TextUtils.isEmpty(from))
      params.put("from", from); 
    params.put("who", who);
    return params;
  }
}
