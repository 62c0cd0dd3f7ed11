package androidx.recyclerview;

/**
 * Defines resource identifiers for the RecyclerView.
 */
public final class R {

  private R() {}

  /**
   * Defines resource identifiers for attributes defined for the RecyclerView.
   */
  public static final class attr {
    private attr() {}

    public static int fastScrollEnabled = 2130903507;
    public static int fastScrollHorizontalThumbDrawable = 2130903508;
    public static int fastScrollHorizontalTrackDrawable = 2130903509;
    public static int fastScrollVerticalThumbDrawable = 2130903510;
    public static int fastScrollVerticalTrackDrawable = 2130903511;
    public static int layoutManager = 2130903662;
    public static int recyclerViewStyle = 2130903961;
    public static int reverseLayout = 2130903967;
    public static int spanCount = 2130904043;
    public static int stackFromEnd = 2130904112;
  }

  /**
   * Defines resource identifiers for dimensions defined in the RecyclerView library.
   */
  public static final class dimen {
    private dimen() {}

    public static int fastscroll_default_thickness = 2131099792;
    public static int fastscroll_margin = 2131099793;
    public static int fastscroll_minimum_range = 2131099794;
    public static int item_touch_helper_max_drag_scroll_per_frame = 2131099802;
    public static int item_touch_helper_swipe_escape_max_velocity = 2131099803;
    public static int item_touch_helper_swipe_escape_velocity = 2131099804;
  }

  /**
   * Defines resource identifiers for ids used in the RecyclerView.
   */
  public static final class id {
    private id() {}

    public static int item_touch_helper_previous_elevation = 2131231030;
  }

  public static final class styleable {
    private styleable() {}

    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_android_orientation;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;
    public static int[] RecyclerView = {16842948, 16842987, 16842993, 2130903507, 2130903508, 2130903509,
        2130903510, 2130903511, 2130903662, 2130903967, 2130904043, 2130904112};
  }
}
