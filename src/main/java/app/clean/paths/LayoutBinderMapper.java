/*
 * Lets the data binding library find the generated binding class for each of this module's
 * layouts. A static SparseIntArray turns each R.layout id into a local constant from 1 to 18.
 * getDataBinder switches on that constant and checks the root view's tag before it builds the
 * binding, and InnerLayoutIdLookup maps the same tags back to layout ids for getLayoutId.
 * collectDependencies supplies two further mappers for layouts this class does not register. All
 * tables are static and filled once in static initializers when their class loads.
 */
package app.clean.paths;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.candroidire.projects.ctsknow.R;

import app.clean.core.ui.databinding.FragmentCleanRubbishBinding;
import app.clean.core.ui.databinding.FragmentWifiBoostBinding;
import app.clean.core.ui.databinding.FragmentCleanSpeedBinding;
import app.clean.core.ui.databinding.DialogPermissionBinding;
import app.clean.core.ui.databinding.ItemJunkBinding;
import app.clean.core.ui.databinding.ViewHeaderBinding;
import app.clean.core.ui.databinding.ActivityBoostBinding;
import app.clean.core.ui.databinding.ActivityRealityBinding;
import app.clean.core.ui.databinding.FragmentPrivacyProtectionResultBinding;
import app.clean.core.ui.databinding.FragmentSaveBatteryBinding;
import app.clean.core.ui.databinding.ActivityCleanAnimBinding;
import app.clean.core.ui.databinding.FragmentBoostBinding;
import app.clean.core.ui.databinding.FragmentResultDefaultBinding;
import app.clean.core.ui.databinding.FragmentVideoBinding;
import app.clean.core.ui.databinding.FragmentRealityBinding;
import app.clean.core.ui.databinding.FragmentCupCoolBinding;
import app.clean.core.ui.databinding.FragmentWxBinding;
import app.clean.core.ui.databinding.ActivityPrivacyProtectionBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends androidx.databinding.DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an absent key, so 0 can only
   * mean an unknown layout. Each value must stay unique and have exactly one case in
   * getDataBinder.
   */
  private final static int LAYOUT_ACTIVITYBOOST = 1;

  private final static int LAYOUT_ACTIVITYCLEANANIM = 2;

  private final static int LAYOUT_ACTIVITYPRIVACYPROTECTION = 3;

  private final static int LAYOUT_ACTIVITYREALITY = 4;

  private final static int LAYOUT_DIALOGPERMISSION = 5;

  private final static int LAYOUT_FRAGMENTBOOST = 6;

  private final static int LAYOUT_FRAGMENTCLEANRUBBISH = 7;

  private final static int LAYOUT_FRAGMENTCLEANSPEED = 8;

  private final static int LAYOUT_FRAGMENTCUPCOOL = 9;

  private final static int LAYOUT_FRAGMENTPRIVACYPROTECTIONRESULT = 10;

  private final static int LAYOUT_FRAGMENTREALITY = 11;

  private final static int LAYOUT_FRAGMENTRESULTDEFAULT = 12;

  private final static int LAYOUT_FRAGMENTSAVEBATTERY = 13;

  private final static int LAYOUT_FRAGMENTVIDEO = 14;

  private final static int LAYOUT_FRAGMENTWIFIBOOST = 15;

  private final static int LAYOUT_FRAGMENTWX = 16;

  private final static int LAYOUT_ITEMJUNK = 17;

  private final static int LAYOUT_VIEWHEADER = 18;

  /**
   * Keyed by R.layout id and valued by the constants above; the initial capacity of 18 equals the
   * number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // A layout left out here makes getDataBinder return null for it, even if a switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_boost, LAYOUT_ACTIVITYBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_clean_anim, LAYOUT_ACTIVITYCLEANANIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy_protection, LAYOUT_ACTIVITYPRIVACYPROTECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_reality, LAYOUT_ACTIVITYREALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_boost, LAYOUT_FRAGMENTBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clean_rubbish, LAYOUT_FRAGMENTCLEANRUBBISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clean_speed, LAYOUT_FRAGMENTCLEANSPEED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cup_cool, LAYOUT_FRAGMENTCUPCOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_privacy_protection_result, LAYOUT_FRAGMENTPRIVACYPROTECTIONRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reality, LAYOUT_FRAGMENTREALITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_result_defaul, LAYOUT_FRAGMENTRESULTDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_save_battery, LAYOUT_FRAGMENTSAVEBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifi_boost, LAYOUT_FRAGMENTWIFIBOOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wx, LAYOUT_FRAGMENTWX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_junk, LAYOUT_ITEMJUNK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_header, LAYOUT_VIEWHEADER);
  }

  /**
   * Returns the simple class name written twice, e.g. "LayoutBinderMapperLayoutBinderMapper". It
   * calls describeKey first and does not use the result. A subclass gives its own name, and an
   * anonymous subclass, whose simple name is empty, gets an empty string.
   */
  public String describeName() {
    describeKey();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Runs describeTag before returning the same doubled name.
   */
  public String describeKey() {
    describeTag();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * End of the describe call chain: it calls nothing else and returns the doubled simple name, or
   * an empty string when that name is empty.
   */
  public String describeTag() {
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Runs describeName, and through it describeKey and describeTag, then returns the same doubled
   * name.
   */
  public String describeId() {
    describeName();
    String simpleName = getClass().getSimpleName();
    if (simpleName.isEmpty()) {
      return simpleName;
    }
    return simpleName + simpleName;
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * module's layouts, so other mappers can handle it. It throws when the layout is known but the
   * view has no tag or a tag for a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.item_junk maps to 17 and selects the LAYOUT_ITEMJUNK case; any
    // unregistered id yields 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Root views of these layouts carry a tag of the form layout/<name>_0. Without a tag the
      // layout cannot be confirmed, so the method fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag. equals is called on the literal, so a tag that is not
      // that String falls through to the IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOOST: {
          if("layout/activity_boost_0".equals(tag)) {
            return new ActivityBoostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLEANANIM: {
          if("layout/activity_clean_anim_0".equals(tag)) {
            return new ActivityCleanAnimBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_clean_anim is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACYPROTECTION: {
          if("layout/activity_privacy_protection_0".equals(tag)) {
            return new ActivityPrivacyProtectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_protection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREALITY: {
          if("layout/activity_reality_0".equals(tag)) {
            return new ActivityRealityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reality is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOST: {
          if("layout/fragment_boost_0".equals(tag)) {
            return new FragmentBoostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEANRUBBISH: {
          if("layout/fragment_clean_rubbish_0".equals(tag)) {
            return new FragmentCleanRubbishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean_rubbish is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLEANSPEED: {
          if("layout/fragment_clean_speed_0".equals(tag)) {
            return new FragmentCleanSpeedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clean_speed is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUPCOOL: {
          if("layout/fragment_cup_cool_0".equals(tag)) {
            return new FragmentCupCoolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cup_cool is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRIVACYPROTECTIONRESULT: {
          if("layout/fragment_privacy_protection_result_0".equals(tag)) {
            return new FragmentPrivacyProtectionResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_privacy_protection_result is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREALITY: {
          if("layout/fragment_reality_0".equals(tag)) {
            return new FragmentRealityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reality is invalid. Received: " + tag);
        }
        // The tag and the layout name both spell fragment_result_defaul, while the binding class
        // is FragmentResultDefaultBinding. This tag literal and its InnerLayoutIdLookup key must
        // stay identical for getLayoutId to agree with this check.
        case  LAYOUT_FRAGMENTRESULTDEFAULT: {
          if("layout/fragment_result_defaul_0".equals(tag)) {
            return new FragmentResultDefaultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_result_defaul is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEBATTERY: {
          if("layout/fragment_save_battery_0".equals(tag)) {
            return new FragmentSaveBatteryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_save_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEO: {
          if("layout/fragment_video_0".equals(tag)) {
            return new FragmentVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIBOOST: {
          if("layout/fragment_wifi_boost_0".equals(tag)) {
            return new FragmentWifiBoostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifi_boost is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWX: {
          if("layout/fragment_wx_0".equals(tag)) {
            return new FragmentWxBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wx is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMJUNK: {
          if("layout/item_junk_0".equals(tag)) {
            return new ItemJunkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_junk is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHEADER: {
          if("layout/view_header_0".equals(tag)) {
            return new ViewHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for unregistered ids: the table holds only the values 1 to 18, each has a case,
    // and every case returns or throws.
    return null;
  }

  /**
   * The array form of getDataBinder.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a registered layout it still requires a tag on the first view and throws if it is
    // missing. No layout here has a case for several views, so a tagged first view still leads to
    // null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: "layout/item_junk_0" gives R.layout.item_junk. A null or unknown tag
   * gives 0, the same "not found" value that INTERNAL_LAYOUT_ID_LOOKUP uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unboxing happens only after the null check, so a missing key cannot throw.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, mapped to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added; each call creates new instances of both.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding variable ids to names; it has one entry, so its capacity is 1.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    /**
     * The private constructor means the class only holds its static table and is never
     * instantiated.
     */
    private InnerBrLookup() {}
  }

  /**
   * Keys are the same tag literals that getDataBinder checks. A tag changed in one place but not
   * the other makes getLayoutId return 0 for that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_boost_0", R.layout.activity_boost);
      sKeys.put("layout/activity_clean_anim_0", R.layout.activity_clean_anim);
      sKeys.put("layout/activity_privacy_protection_0", R.layout.activity_privacy_protection);
      sKeys.put("layout/activity_reality_0", R.layout.activity_reality);
      sKeys.put("layout/dialog_permission_0", R.layout.dialog_permission);
      sKeys.put("layout/fragment_boost_0", R.layout.fragment_boost);
      sKeys.put("layout/fragment_clean_rubbish_0", R.layout.fragment_clean_rubbish);
      sKeys.put("layout/fragment_clean_speed_0", R.layout.fragment_clean_speed);
      sKeys.put("layout/fragment_cup_cool_0", R.layout.fragment_cup_cool);
      sKeys.put("layout/fragment_privacy_protection_result_0", R.layout.fragment_privacy_protection_result);
      sKeys.put("layout/fragment_reality_0", R.layout.fragment_reality);
      sKeys.put("layout/fragment_result_defaul_0", R.layout.fragment_result_defaul);
      sKeys.put("layout/fragment_save_battery_0", R.layout.fragment_save_battery);
      sKeys.put("layout/fragment_video_0", R.layout.fragment_video);
      sKeys.put("layout/fragment_wifi_boost_0", R.layout.fragment_wifi_boost);
      sKeys.put("layout/fragment_wx_0", R.layout.fragment_wx);
      sKeys.put("layout/item_junk_0", R.layout.item_junk);
      sKeys.put("layout/view_header_0", R.layout.view_header);
    }

    /**
     * The private constructor keeps this a static-only holder for the tag table.
     */
    private InnerLayoutIdLookup() {}
  }

  public void loopTwentyTwo() {
    for (int i = 0; i < 22; i++) {}
  }

  public void loopSixty() {
    for (int i = 0; i < 60; i++) {}
  }

  public void loopFourteen() {
    for (int i = 0; i < 14; i++) {}
  }
}
