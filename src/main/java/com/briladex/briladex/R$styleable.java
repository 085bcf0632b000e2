package com.briladex.briladex;

/**
 * Attribute arrays for custom views, passed to obtainStyledAttributes. The index constants below
 * are positions in these arrays, so reordering an array without updating its indexes makes views
 * read the wrong attribute.
 */
public final class R$styleable
{
	/**
	 * Four entries, matching the AbsMenuBar indexes 0 to 3 below.
	 */
	public static final int[] AbsMenuBar = { 2130771969, 2130771970, 2130771971, 2130771972 };


	public static final int[] ButtonArrayLine = { 2130771977, 2130771978 };


	public static final int[] CircleImageView = { 2130772001, 2130772002 };


	/**
	 * Eight entries, matching Panel indexes 0 to 7.
	 */
	public static final int[] Panel = { 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994 };


	/**
	 * Nineteen entries. The PullToRefresh indexes below run from 0 to 18 with none repeated, so
	 * every slot is named exactly once.
	 */
	public static final int[] PullToRefresh = { 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028, 2130772029, 2130772030, 2130772031 };


	/**
	 * Ten entries, matching SettingItemView indexes 0 to 9.
	 */
	public static final int[] SettingItemView = { 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012 };


	public static final int[] SpecialProgress = { 2130771973, 2130771974 };


	public static final int[] TendencyChart = { 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000 };


	public static final int[] TitleBar = { 2130771968 };


	public static final int[] TopTypeView = { 2130771975, 2130771976 };


	public static final int[] UISwitch = { 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986 };


	/**
	 * Each index is a position in the array of the same prefix. For example,
	 * AbsMenuBar_top_padding is 0, so it reads 2130771969.
	 */
	public static final int AbsMenuBar_layout_bottomPading = 3;
	public static final int AbsMenuBar_layout_topPading = 2;
	public static final int AbsMenuBar_leftright_padding = 1;
	public static final int AbsMenuBar_top_padding = 0;
	

	public static final int ButtonArrayLine_button_count = 0;
	public static final int ButtonArrayLine_button_selected_index = 1;


	public static final int CircleImageView_border_color = 1;
	public static final int CircleImageView_border_width = 0;


	/**
	 * Panel indexes are not in declaration order. Panel_content is 3, so it reads the fourth array
	 * entry, 2130771990.
	 */
	public static final int Panel_animationDuration = 0;
	public static final int Panel_closedHandle = 7;
	public static final int Panel_content = 3;
	public static final int Panel_handle = 2;
	public static final int Panel_linearFlying = 4;
	public static final int Panel_openedHandle = 6;
	public static final int Panel_position = 1;
	public static final int Panel_weight = 5;

	
	/**
	 * Each index must stay below the length of the PullToRefresh array, which is 19, or reading it
	 * from the TypedArray fails.
	 */
	public static final int PullToRefresh_ptrAdapterViewBackground = 16;

	public static final int PullToRefresh_ptrAnimationStyle = 12;

	public static final int PullToRefresh_ptrDrawable = 6;

	public static final int PullToRefresh_ptrDrawableBottom = 18;

	public static final int PullToRefresh_ptrDrawableEnd = 8;

	public static final int PullToRefresh_ptrDrawableStart = 7;

	public static final int PullToRefresh_ptrDrawableTop = 17;

	public static final int PullToRefresh_ptrHeaderBackground = 1;

	public static final int PullToRefresh_ptrHeaderSubTextColor = 3;

	public static final int PullToRefresh_ptrHeaderTextAppearance = 10;

	public static final int PullToRefresh_ptrHeaderTextColor = 2;

	public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;

	public static final int PullToRefresh_ptrMode = 4;

	public static final int PullToRefresh_ptrOverScroll = 9;

	public static final int PullToRefresh_ptrRefreshableViewBackground = 0;

	public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;

	public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;

	public static final int PullToRefresh_ptrShowIndicator = 5;

	public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
	
	
	
	

	//setting item view
	public static final int SettingItemView_siv_left_icon_visibility = 0;
	public static final int SettingItemView_siv_divider_visibility = 1;
	public static final int SettingItemView_siv_title_text = 2;
	public static final int SettingItemView_siv_value_text = 3;
	public static final int SettingItemView_siv_left_icon_src = 4;
	public static final int SettingItemView_siv_right_icon_src = 5;
	public static final int SettingItemView_siv_title_color = 6;
	public static final int SettingItemView_siv_value_color = 7;
	public static final int SettingItemView_siv_value_bg = 8;
	public static final int SettingItemView_siv_item_bg = 9;

	

	public static final int SpecialProgress_sp_percent = 0;
	public static final int SpecialProgress_sp_txt_size = 1;

	/**
	 * TendencyChart uses indexes 0 to 5, one for each of its six attribute IDs.
	 */
	public static final int TendencyChart_chartDescription = 3;
	public static final int TendencyChart_chartTitle = 1;
	public static final int TendencyChart_chartType = 5;
	public static final int TendencyChart_lineColor = 0;
	public static final int TendencyChart_popupBackground = 4;
	public static final int TendencyChart_popupUnit = 2;
	public static final int TitleBar_title_txt = 0;
	public static final int TopTypeView_txt_color = 0;
	
	public static final int TopTypeView_txt_size = 1;
	/**
	 * UISwitch indexes 0 to 7 cover the eight attribute IDs. The text settings take slots 0 to 3
	 * and the images take slots 4 to 7.
	 */
	public static final int UISwitch_switch_left_normal = 4;
	public static final int UISwitch_switch_left_on = 5;
	public static final int UISwitch_switch_right_normal = 6;
	public static final int UISwitch_switch_right_on = 7;
	public static final int UISwitch_switch_txtcolor = 0;
	public static final int UISwitch_switch_txtsize = 1;
	public static final int UISwitch_switch_txt_on = 2;
	public static final int UISwitch_switch_txt_close = 3;
}
