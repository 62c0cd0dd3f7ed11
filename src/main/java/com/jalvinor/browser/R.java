package com.jalvinor.browser;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {}

        public static int slide_in_up = 2130772012;
        public static int slide_out_down = 2130772013;
    }

    public static final class drawable {
        private drawable() {}

        public static int bg_bookmark_all = 2131165306;
        public static int bg_bookmark_del = 2131165307;
        public static int bg_btn_light = 2131165308;
        public static int bg_btn_primary = 2131165309;
        public static int bg_btn_secondary = 2131165310;
        public static int bg_connect_square_off = 2131165311;
        public static int bg_connect_square_on = 2131165312;
        public static int bg_dialog_round = 2131165313;
        public static int bg_drag_indicator = 2131165314;
        public static int bg_home_input = 2131165315;
        public static int bg_home_page = 2131165316;
        public static int bg_input = 2131165317;
        public static int bg_input_round = 2131165318;
        public static int bg_popup_round8 = 2131165319;
        public static int bg_qr_holder = 2131165320;
        public static int bg_search_box = 2131165321;
        public static int bg_sheet_round = 2131165322;
        public static int bg_shortcut_round = 2131165323;
        public static int bg_square_stroke = 2131165324;
        public static int bg_tab_normal = 2131165325;
        public static int bg_tab_selected = 2131165326;
        public static int bg_tabs_sheet = 2131165327;
        public static int ic_back_black = 2131165342;
        public static int ic_bookmark = 2131165343;
        public static int ic_bookmark_select = 2131165344;
        public static int ic_bookmark_select_on = 2131165345;
        public static int ic_caret_down = 2131165352;
        public static int ic_check_blue = 2131165353;
        public static int ic_chevron_left = 2131165354;
        public static int ic_chevron_left_grey = 2131165355;
        public static int ic_chevron_right = 2131165356;
        public static int ic_chevron_right_grey = 2131165357;
        public static int ic_del_dialog = 2131165360;
        public static int ic_flag_jp = 2131165361;
        public static int ic_home_24 = 2131165362;
        public static int ic_home_input_close = 2131165363;
        public static int ic_home_input_del = 2131165364;
        public static int ic_home_input_search = 2131165365;
        public static int ic_home_input_up = 2131165366;
        public static int ic_menu_24 = 2131165371;
        public static int ic_more_bookmark = 2131165372;
        public static int ic_more_clean = 2131165373;
        public static int ic_more_collapse = 2131165374;
        public static int ic_more_history = 2131165375;
        public static int ic_more_intercept = 2131165376;
        public static int ic_more_intercept_on = 2131165377;
        public static int ic_more_newbookmark = 2131165378;
        public static int ic_more_noimage = 2131165379;
        public static int ic_more_noimage_on = 2131165380;
        public static int ic_more_notrace = 2131165381;
        public static int ic_more_notrace_on = 2131165382;
        public static int ic_more_refresh = 2131165383;
        public static int ic_more_setting = 2131165384;
        public static int ic_more_share = 2131165385;
        public static int ic_more_size = 2131165386;
        public static int ic_more_start = 2131165387;
        public static int ic_more_start_on = 2131165388;
        public static int ic_more_translate = 2131165389;
        public static int ic_more_translate_on = 2131165390;
        public static int ic_more_usercenter = 2131165391;
        public static int ic_placeholder = 2131165396;
        public static int ic_qrcode = 2131165397;
        public static int ic_right_grey = 2131165398;
        public static int ic_scan_flashlight = 2131165399;
        public static int ic_set_select = 2131165401;
        public static int ic_set_select_on = 2131165402;
        public static int ic_share_bookmark_down = 2131165403;
        public static int ic_share_bookmark_folder = 2131165404;
        public static int ic_share_bookmark_more = 2131165405;
        public static int ic_share_bookmark_up = 2131165406;
        public static int ic_shortcut_add = 2131165407;
        public static int ic_shortcut_bookmark = 2131165408;
        public static int ic_shortcut_facebook = 2131165409;
        public static int ic_shortcut_google = 2131165410;
        public static int ic_shortcut_history = 2131165411;
        public static int ic_shortcut_problem = 2131165412;
        public static int ic_shortcut_x = 2131165413;
        public static int ic_shortcut_youtube = 2131165414;
        public static int ic_switcher_add = 2131165415;
        public static int ic_switcher_del = 2131165416;
        public static int ic_switcher_notrace = 2131165417;
        public static int ic_tab_close = 2131165418;
        public static int selector_bookmark = 2131165513;
        public static int selector_settings_check = 2131165514;
        public static int til_stroke_26 = 2131165516;

    }

    public static final class id {
        private id() {}

        public static int bottomBar = 2131230824;
        public static int btnAdd = 2131230829;
        public static int btnBack = 2131230830;
        public static int btnCancel = 2131230831;
        public static int btnChangeIcon = 2131230832;
        public static int btnClose = 2131230833;
        public static int btnConnect = 2131230834;
        public static int btnCopy = 2131230835;
        public static int btnCreate = 2131230836;
        public static int btnDelete = 2131230837;
        public static int btnDone = 2131230838;
        public static int btnEdit = 2131230839;
        public static int btnForward = 2131230840;
        public static int btnHome = 2131230841;
        public static int btnLangDrop = 2131230842;
        public static int btnLogin = 2131230843;
        public static int btnLogout = 2131230844;
        public static int btnMenu = 2131230845;
        public static int btnOk = 2131230846;
        public static int btnRemove = 2131230847;
        public static int btnSelect = 2131230848;
        public static int btnSelectAll = 2131230849;
        public static int btnStartProxy = 2131230850;
        public static int btnStopProxy = 2131230851;
        public static int btnSubmit = 2131230852;
        public static int btnUrl = 2131230853;
        public static int card = 2131230858;
        public static int cb = 2131230860;
        public static int cb_app_cache = 2131230861;
        public static int cb_cookies = 2131230862;
        public static int cb_form = 2131230863;
        public static int cb_history = 2131230864;
        public static int cb_local_storage = 2131230865;
        public static int cb_page_cache = 2131230866;
        public static int cb_search = 2131230867;
        public static int cb_webdata = 2131230868;
        public static int childRecycler = 2131230879;
        public static int controls = 2131230896;
        public static int dialogRoot = 2131230918;
        public static int dividerChildBottom = 2131230933;
        public static int dividerTop = 2131230934;
        public static int emptyView = 2131230953;
        public static int etAccount = 2131230959;
        public static int etName = 2131230960;
        public static int etPassword = 2131230961;
        public static int etQuery = 2131230962;
        public static int etSearch = 2131230963;
        public static int etText = 2131230964;
        public static int etTitle = 2131230965;
        public static int etUrl = 2131230966;
        public static int flTitle = 2131230981;
        public static int footer = 2131230987;
        public static int groupLogin = 2131231001;
        public static int groupUser = 2131231002;
        public static int header = 2131231006;
        public static int homeHost = 2131231012;
        public static int iv1 = 2131231031;
        public static int iv2 = 2131231032;
        public static int iv3 = 2131231033;
        public static int iv4 = 2131231034;
        public static int ivAdd = 2131231035;
        public static int ivArrow = 2131231036;
        public static int ivAvatarLogin = 2131231037;
        public static int ivAvatarUser = 2131231038;
        public static int ivBack = 2131231039;
        public static int ivBottomCollapse = 2131231040;
        public static int ivBottomSetting = 2131231041;
        public static int ivBottomShare = 2131231042;
        public static int ivCheck = 2131231043;
        public static int ivCheckBaidu = 2131231044;
        public static int ivCheckBing = 2131231045;
        public static int ivCheckGoogle = 2131231046;
        public static int ivClose = 2131231047;
        public static int ivDel = 2131231048;
        public static int ivEngine = 2131231049;
        public static int ivFlag = 2131231050;
        public static int ivFlashlight = 2131231052;
        public static int ivIcon = 2131231053;
        public static int ivMore = 2131231054;
        public static int ivMove = 2131231055;
        public static int ivNoTrace = 2131231056;
        public static int ivQr = 2131231057;
        public static int ivScan = 2131231058;
        public static int ivSelect = 2131231059;
        public static int langGroup = 2131231064;
        public static int llInfo = 2131231075;
        public static int llInput = 2131231076;
        public static int omnibar = 2131231157;
        public static int omniboxSheet = 2131231158;
        public static int panel = 2131231179;
        public static int progress = 2131231195;
        public static int progressBar = 2131231196;
        public static int recycler = 2131231202;
        public static int refreshLayout = 2131231203;
        public static int rim = 2131231210;
        public static int rlRoot = 2131231211;
        public static int root = 2131231212;
        public static int rootMask = 2131231213;
        public static int rowAdBlock = 2131231215;
        public static int rowAggressive = 2131231216;
        public static int rowAllowWindow = 2131231217;
        public static int rowBaidu = 2131231218;
        public static int rowBing = 2131231219;
        public static int rowBlockWindow = 2131231220;
        public static int rowDisableCookie = 2131231221;
        public static int rowDisableJs = 2131231222;
        public static int rowFollowSystem = 2131231223;
        public static int rowForceZoom = 2131231224;
        public static int rowGoogle = 2131231225;
        public static int rowKeepScreenOn = 2131231226;
        public static int rowSearchEngine = 2131231227;
        public static int rv = 2131231229;
        public static int rvActions = 2131231230;
        public static int rvEngines = 2131231231;
        public static int rvLang = 2131231232;
        public static int rvLinks = 2131231233;
        public static int rvSelected = 2131231234;
        public static int rvShortcuts = 2131231235;
        public static int rvTabs = 2131231236;
        public static int scrim = 2131231259;
        public static int scroll = 2131231260;
        public static int sheet = 2131231280;
        public static int sheetHost = 2131231281;
        public static int sheetRoot = 2131231282;
        public static int slider = 2131231291;
        public static int statusBarPad = 2131231321;
        public static int sw = 2131231328;
        public static int tag_webview_base_client = 2131231342;
        public static int tilAccount = 2131231360;
        public static int tilPassword = 2131231361;
        public static int topBar = 2131231370;
        public static int tvBadge = 2131231384;
        public static int tvBaidu = 2131231385;
        public static int tvBing = 2131231386;
        public static int tvClear = 2131231387;
        public static int tvCode = 2131231388;
        public static int tvCopy = 2131231389;
        public static int tvCopyCode = 2131231390;
        public static int tvCount = 2131231391;
        public static int tvDate = 2131231392;
        public static int tvDelete = 2131231393;
        public static int tvEdit = 2131231394;
        public static int tvEngine = 2131231395;
        public static int tvGoogle = 2131231396;
        public static int tvHint = 2131231397;
        public static int tvName = 2131231398;
        public static int tvOpenBg = 2131231399;
        public static int tvPercent = 2131231400;
        public static int tvQrcode = 2131231401;
        public static int tvSub = 2131231402;
        public static int tvTime = 2131231403;
        public static int tvTitle = 2131231404;
        public static int tvUrl = 2131231405;
        public static int tvUserAccount = 2131231406;
        public static int tvUserTitle = 2131231407;
        public static int tvValue = 2131231408;
        public static int wbPrivacy = 2131231424;
        public static int webContainer = 2131231425;
        public static int webView = 2131231426;
    }

    public static final class layout {
        private layout() {}

        public static int activity_account = 2131427356;
        public static int activity_bookmark = 2131427357;
        public static int activity_history = 2131427358;
        public static int activity_home = 2131427359;
        public static int activity_main = 2131427360;
        public static int activity_scan = 2131427361;
        public static int activity_search_engine = 2131427362;
        public static int activity_settings = 2131427363;
        public static int activity_share_bookmark = 2131427364;
        public static int dialog_actions = 2131427381;
        public static int dialog_bookmark_edit = 2131427382;
        public static int dialog_bookmark_sharecode = 2131427383;
        public static int dialog_clear_data = 2131427384;
        public static int dialog_font_size = 2131427385;
        public static int dialog_new_share = 2131427386;
        public static int dialog_pick_bookmarks = 2131427387;
        public static int dialog_privacy = 2131427388;
        public static int dialog_share_group = 2131427389;
        public static int dialog_share_success = 2131427390;
        public static int dialog_tabs_switcher = 2131427391;
        public static int fragment_home = 2131427392;
        public static int item_action_icon = 2131427395;
        public static int item_bookmark = 2131427396;
        public static int item_bookmark_select = 2131427397;
        public static int item_history_date = 2131427398;
        public static int item_history_entry = 2131427399;
        public static int item_language_option = 2131427400;
        public static int item_pick_bookmark = 2131427401;
        public static int item_search_engine = 2131427402;
        public static int item_share_add = 2131427403;
        public static int item_share_add_row = 2131427404;
        public static int item_share_group = 2131427405;
        public static int item_share_group_child = 2131427406;
        public static int item_share_group_link = 2131427407;
        public static int item_share_selected = 2131427408;
        public static int item_shortcut = 2131427409;
        public static int item_tab_entry = 2131427410;
        public static int item_tile_add = 2131427411;
        public static int item_tile_nav = 2131427412;
        public static int item_tile_share = 2131427413;
        public static int popup_bookmark_actions = 2131427472;
        public static int popup_language_list = 2131427473;
        public static int popup_search_engine = 2131427474;
        public static int popup_share_group_menu = 2131427475;
        public static int popup_shortcut_menu = 2131427476;
        public static int row_settings_checkbox = 2131427477;
        public static int row_settings_nav = 2131427478;
        public static int row_settings_switch = 2131427479;
        public static int row_settings_switch_sub = 2131427480;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_bookmark_add = 2131558400;
        public static int ic_bookmark_move = 2131558401;
        public static int ic_bookmark_select = 2131558402;
        public static int ic_down = 2131558403;
        public static int ic_engine_baidu = 2131558404;
        public static int ic_engine_bing = 2131558405;
        public static int ic_engine_google = 2131558406;
        public static int ic_link_icon_defult = 2131558407;
        public static int ic_scan_line = 2131558408;
        public static int ic_share_link = 2131558409;
        public static int ic_user_head_defualt = 2131558410;
        public static int logo = 2131558411;
    }

    public static final class raw {
        private raw() {}

        public static int ic_chevron_right_grey = 2131689472;
    }

    public static final class style {
        private style() {}

        public static int ActionsDialogTheme = 2131820544;
        public static int Anim_BottomInOut = 2131820547;
        public static int AppThem = 2131820557;
        public static int CommonDialogTheme = 2131820838;
        public static int FontSizeDialogTheme = 2131820839;
        public static int ShapeOnlyTopRounded = 2131820954;
        public static int ShortcutMenuItem = 2131820955;
        public static int TabsDialogTheme = 2131820957;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2131951616;
    }

}
