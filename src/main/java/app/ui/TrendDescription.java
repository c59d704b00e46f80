/*
 * Mutable holder of a trend's type, description and details, all non-null strings. Copy helpers
 * build new instances, and the string form is built from decoded fragments.
 */
package app.ui;

import androidx.annotation.NonNull;

public class TrendDescription {
  @NonNull
  private String desc;
  
  @NonNull
  private String details;
  
  @NonNull
  private String type;
  
  public TrendDescription(@NonNull String type, @NonNull String desc, @NonNull String details) {
    this.type = type;
    this.desc = desc;
    this.details = details;
  }
  
  /**
   * With mask 5, bits 1 and 4 are set, so type and details come from source and desc comes from
   * the argument; mask 0 takes all three arguments.
   */
  public static TrendDescription copy(TrendDescription source, String type, String desc, String details, int mask, Object unused) {
    // each set bit of mask keeps the current value instead of the given one
    if ((mask & 1) != 0)
      type = source.type;
    if ((mask & 2) != 0)
      desc = source.desc;
    if ((mask & 4) != 0)
      details = source.details;
    return source.copy(type, desc, details);
  }
  
  @NonNull
  public TrendDescription copy(@NonNull String type, @NonNull String desc, @NonNull String details) {
    return new TrendDescription(type, desc, details);
  }
  
  @NonNull
  public String getDesc() {
    return desc;
  }
  
  @NonNull
  public String getDetails() {
    return details;
  }
  
  /**
   * Always returns 0; no field affects it.
   */
  public int getLevel() {
    return 0;
  }
  
  @NonNull
  public String getType() {
    return type;
  }
  
  public void setDesc(@NonNull String desc) {
    this.desc = desc;
  }
  
  public void setDetails(@NonNull String details) {
    this.details = details;
  }
  
  public void setType(@NonNull String type) {
    this.type = type;
  }
  
  @Override
  @NonNull
  public String toString() {
    // Joins decoded fragments with the three fields in the order type, desc, details.
    return StringDecoder3.decode("") + type + StringDecoder3.decode("") + desc + StringDecoder3.decode("") + details + StringDecoder3.decode("");
  }
}
