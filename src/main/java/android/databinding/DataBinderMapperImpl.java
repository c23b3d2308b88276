/*
 * Maps Android layout resource ids and root-view tag strings to data binding classes for the app's
 * screens, dialogs and list rows. getDataBinder takes a layout id and an inflated root view, reads
 * the view's tag and constructs the binding class that matches both, choosing a landscape variant
 * for two layouts. getLayoutId goes the other way, turning a tag string into a layout id through a
 * static map. convertBrIdToString turns a small integer variable id into its name. The two lookup
 * tables live in nested holder classes whose static blocks fill them once, on first use, and
 * nothing in this class writes to them afterwards.
 */
package android.databinding;

import android.util.SparseArray;
import android.view.View;

import com.teltavo.speedometer.R;
import com.teltavo.speedometer.databinding.AboutUsBinding;
import com.teltavo.speedometer.databinding.MeterTypeActivityBinding;
import com.teltavo.speedometer.databinding.ActivitySettingBinding;
import com.teltavo.speedometer.databinding.ActivitySpeedDashboadBindingImpl;
import com.teltavo.speedometer.databinding.ActivitySpeedDashboadBindingLandImpl;
import com.teltavo.speedometer.databinding.ActivitySpeedoMeterTypeBinding;
import com.teltavo.speedometer.databinding.ActivitySplashScreenBinding;
import com.teltavo.speedometer.databinding.ActivityVehicleTypeBinding;
import com.teltavo.speedometer.databinding.ExitDailogBinding;
import com.teltavo.speedometer.databinding.FragmentTitleBinding;
import com.teltavo.speedometer.databinding.HistoryFragmentBinding;
import com.teltavo.speedometer.databinding.HistoryViewholderBinding;
import com.teltavo.speedometer.databinding.SpeedDashboadFragmentBindingImpl;
import com.teltavo.speedometer.databinding.SpeedDashboadFragmentBindingLandImpl;
import com.teltavo.speedometer.databinding.MainActivityBinding;
import com.teltavo.speedometer.databinding.LanguagesBinding;
import com.teltavo.speedometer.databinding.TripSettingsBinding;
import com.teltavo.speedometer.databinding.SpeedLimitBinding;
import com.teltavo.speedometer.databinding.DialTypeBinding;
import com.teltavo.speedometer.databinding.ActivitySpeedDashboardBinding;
import com.teltavo.speedometer.databinding.TripsBinding;
import com.teltavo.speedometer.databinding.DialogSortBinding;
import com.teltavo.speedometer.databinding.TripDetailsBinding;

import java.util.HashMap;

/**
 * Extends the data binding library's DataBinderMapper and answers only for the layouts listed
 * here, returning null or 0 for any other layout id or tag.
 */
class DataBinderMapperImpl extends android.databinding.DataBinderMapper {
  
  /**
   * Holds no instance state; every lookup goes through static tables, so separate instances behave
   * the same.
   */
  public DataBinderMapperImpl() {
  }

  // The tag is only required for layouts this mapper knows about.
  private static Object requireTag(View view) {
    // A null tag fails here with a RuntimeException, before any string comparison; a non-null tag
    // of any type is returned unchanged and judged by the caller's equals checks.
    final Object tag = view.getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return tag;
  }
  
  /**
   * Resolves the binding in two steps: the layout id picks a case, then the view's tag must
   * exactly equal one of that case's expected strings. For example, layout id exit_dailog with tag
   * "layout/exit_dailog_0" yields an ExitDailogBinding, while the same id with tag
   * "layout-land/exit_dailog_0" throws IllegalArgumentException because that case lists no
   * landscape tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Each case either returns a binding or throws, so no case falls through into the next one.
    switch(layoutId) {
      case  R.layout.activity_about_us: {
        final Object tag = requireTag(view);
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // simply fails the match and reaches the throw below.
        if ("layout/activity_about_us_0".equals(tag)) {
          return new AboutUsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  R.layout.activity_meter_type: {
        final Object tag = requireTag(view);
        if ("layout/activity_meter_type_0".equals(tag)) {
          return new MeterTypeActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_meter_type is invalid. Received: " + tag);
      }
      case  R.layout.activity_setting: {
        final Object tag = requireTag(view);
        if ("layout/activity_setting_0".equals(tag)) {
          return new ActivitySettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      // Two tags are accepted for this one layout id, the default and the layout-land variant, and
      // each is bound by its own implementation class.
      case  R.layout.activity_speed_dashboad: {
        final Object tag = requireTag(view);
        if ("layout/activity_speed_dashboad_0".equals(tag)) {
          return new ActivitySpeedDashboadBindingImpl(bindingComponent, view);
        }
        // Example: a root tagged "layout-land/activity_speed_dashboad_0" misses the check above
        // and gets ActivitySpeedDashboadBindingLandImpl here.
        if ("layout-land/activity_speed_dashboad_0".equals(tag)) {
          return new ActivitySpeedDashboadBindingLandImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_dashboad is invalid. Received: " + tag);
      }
      case  R.layout.activity_speedo_meter_type: {
        final Object tag = requireTag(view);
        if ("layout/activity_speedo_meter_type_0".equals(tag)) {
          return new ActivitySpeedoMeterTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speedo_meter_type is invalid. Received: " + tag);
      }
      case  R.layout.activity_splash_screen: {
        final Object tag = requireTag(view);
        if ("layout/activity_splash_screen_0".equals(tag)) {
          return new ActivitySplashScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_screen is invalid. Received: " + tag);
      }
      case  R.layout.activity_vehicle_type: {
        final Object tag = requireTag(view);
        if ("layout/activity_vehicle_type_0".equals(tag)) {
          return new ActivityVehicleTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_vehicle_type is invalid. Received: " + tag);
      }
      case  R.layout.exit_dailog: {
        final Object tag = requireTag(view);
        if ("layout/exit_dailog_0".equals(tag)) {
          return new ExitDailogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for exit_dailog is invalid. Received: " + tag);
      }
      case  R.layout.fragment_title: {
        final Object tag = requireTag(view);
        if ("layout/fragment_title_0".equals(tag)) {
          return new FragmentTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_title is invalid. Received: " + tag);
      }
      case  R.layout.history_fragment: {
        final Object tag = requireTag(view);
        if ("layout/history_fragment_0".equals(tag)) {
          return new HistoryFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history_fragment is invalid. Received: " + tag);
      }
      case  R.layout.history_viewholder: {
        final Object tag = requireTag(view);
        if ("layout/history_viewholder_0".equals(tag)) {
          return new HistoryViewholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for history_viewholder is invalid. Received: " + tag);
      }
      case  R.layout.speed_dashboad_fragment: {
        final Object tag = requireTag(view);
        // Unlike activity_speed_dashboad above, this case tests the landscape tag first; the two
        // strings differ, so the order does not change which class is built.
        if ("layout-land/speed_dashboad_fragment_0".equals(tag)) {
          return new SpeedDashboadFragmentBindingLandImpl(bindingComponent, view);
        }
        if ("layout/speed_dashboad_fragment_0".equals(tag)) {
          return new SpeedDashboadFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for speed_dashboad_fragment is invalid. Received: " + tag);
      }
      case  R.layout.activity_main: {
        final Object tag = requireTag(view);
        if ("layout/activity_main_0".equals(tag)) {
          return new MainActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  R.layout.activity_languages: {
        final Object tag = requireTag(view);
        if ("layout/activity_languages_0".equals(tag)) {
          return new LanguagesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_languages is invalid. Received: " + tag);
      }
      case  R.layout.activity_trip_setting: {
        final Object tag = requireTag(view);
        if ("layout/activity_trip_setting_0".equals(tag)) {
          return new TripSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_setting is invalid. Received: " + tag);
      }
      case  R.layout.activity_speed_limit: {
        final Object tag = requireTag(view);
        if ("layout/activity_speed_limit_0".equals(tag)) {
          return new SpeedLimitBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_limit is invalid. Received: " + tag);
      }
      case  R.layout.activity_dial_type: {
        final Object tag = requireTag(view);
        if ("layout/activity_dial_type_0".equals(tag)) {
          return new DialTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_dial_type is invalid. Received: " + tag);
      }
      case  R.layout.activity_speed_dashboard: {
        final Object tag = requireTag(view);
        if ("layout/activity_speed_dashboard_0".equals(tag)) {
          return new ActivitySpeedDashboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_speed_dashboard is invalid. Received: " + tag);
      }
      case  R.layout.activity_trips: {
        final Object tag = requireTag(view);
        if ("layout/activity_trips_0".equals(tag)) {
          return new TripsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trips is invalid. Received: " + tag);
      }
      case  R.layout.dialog_sort_selection: {
        final Object tag = requireTag(view);
        if ("layout/dialog_sort_selection_0".equals(tag)) {
          return new DialogSortBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_selection is invalid. Received: " + tag);
      }
      case  R.layout.activity_trip_details: {
        final Object tag = requireTag(view);
        if ("layout/activity_trip_details_0".equals(tag)) {
          return new TripDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_trip_details is invalid. Received: " + tag);
      }
    }
    // Reached only for a layout id that no case lists; the tag is never read on this path, so an
    // untagged view does not throw here.
    return null;
  }

  /**
   * Returns null for every layout id, so a caller passing an array of root views never gets a
   * binding from this mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is consulted, and 0 is also the result for any unknown
    // tag, so callers cannot tell these two cases apart from the return value.
    if (tag == null) {
      return 0;
    }
    // Both orientation tags are keys for the two layouts with landscape variants, so
    // "layout/speed_dashboad_fragment_0" and "layout-land/speed_dashboad_fragment_0" both give
    // R.layout.speed_dashboad_fragment.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only when the key was found, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so any id outside 0 to 7 yields null rather
    // than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holder class: the JVM runs its static block the first time sKeys is touched, so this table is
   * built on the first convertBrIdToString call and not when the mapper is constructed.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 8 equals the number of entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      // The integer keys are the ids that callers pass to convertBrIdToString; each id has exactly
      // one name here, and no name repeats.
      sKeys.put(0, "_all");
      sKeys.put(1, "activity");
      sKeys.put(2, "data");
      sKeys.put(3, "historyVariable");
      sKeys.put(4, "model");
      sKeys.put(5, "speedVariable");
      sKeys.put(6, "viewModel");
      sKeys.put(7, "speedUpdate");
    }
  }

  /**
   * Built lazily in the same way as InnerBrLookup, on the first getLayoutId call with a non-null
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 27 up to 32 buckets, with a resize threshold of 32 × 0.75 = 24. The 23
     * entries below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Each key must match a tag literal in getDataBinder character for character, so that
      // getLayoutId and getDataBinder agree on which tags are valid for each layout id.
      sKeys.put("layout/activity_about_us_0", com.teltavo.speedometer.R.layout.activity_about_us);
      sKeys.put("layout/activity_meter_type_0", com.teltavo.speedometer.R.layout.activity_meter_type);
      sKeys.put("layout/activity_setting_0", com.teltavo.speedometer.R.layout.activity_setting);
      // Two keys, the default and layout-land, map to one layout id here and again for
      // speed_dashboad_fragment below, which is why 23 keys cover the 21 layout ids handled in
      // getDataBinder.
      sKeys.put("layout/activity_speed_dashboad_0", com.teltavo.speedometer.R.layout.activity_speed_dashboad);
      sKeys.put("layout-land/activity_speed_dashboad_0", com.teltavo.speedometer.R.layout.activity_speed_dashboad);
      sKeys.put("layout/activity_speedo_meter_type_0", com.teltavo.speedometer.R.layout.activity_speedo_meter_type);
      sKeys.put("layout/activity_splash_screen_0", com.teltavo.speedometer.R.layout.activity_splash_screen);
      sKeys.put("layout/activity_vehicle_type_0", com.teltavo.speedometer.R.layout.activity_vehicle_type);
      sKeys.put("layout/exit_dailog_0", com.teltavo.speedometer.R.layout.exit_dailog);
      sKeys.put("layout/fragment_title_0", com.teltavo.speedometer.R.layout.fragment_title);
      sKeys.put("layout/history_fragment_0", com.teltavo.speedometer.R.layout.history_fragment);
      sKeys.put("layout/history_viewholder_0", com.teltavo.speedometer.R.layout.history_viewholder);
      sKeys.put("layout/speed_dashboad_fragment_0", com.teltavo.speedometer.R.layout.speed_dashboad_fragment);
      sKeys.put("layout-land/speed_dashboad_fragment_0", com.teltavo.speedometer.R.layout.speed_dashboad_fragment);
      sKeys.put("layout/activity_trip_details_0", com.teltavo.speedometer.R.layout.activity_trip_details);
      sKeys.put("layout/dialog_sort_selection_0", com.teltavo.speedometer.R.layout.dialog_sort_selection);
      sKeys.put("layout/activity_trips_0", com.teltavo.speedometer.R.layout.activity_trips);
      sKeys.put("layout/activity_speed_dashboard_0", com.teltavo.speedometer.R.layout.activity_speed_dashboard);
      sKeys.put("layout/activity_dial_type_0", com.teltavo.speedometer.R.layout.activity_dial_type);
      sKeys.put("layout/activity_speed_limit_0", com.teltavo.speedometer.R.layout.activity_speed_limit);
      sKeys.put("layout/activity_trip_setting_0", com.teltavo.speedometer.R.layout.activity_trip_setting);
      sKeys.put("layout/activity_languages_0", com.teltavo.speedometer.R.layout.activity_languages);
      sKeys.put("layout/activity_main_0", com.teltavo.speedometer.R.layout.activity_main);
    }
  }
}
