package com.briladex.briladex;

/**
 * String resource IDs used with getString or setText. The values must match the IDs the resource
 * compiler assigned to the string entries, so they are changed by regenerating, not by hand. Each
 * name must exist as a string resource.
 */
public final class R$string
{
	public static final int action_settings = 2131230724;
	public static final int app_name = 2131230723;
	public static final int hello_world = 2131230725;
	public static final int pull_to_refresh_pull_label = 2131230720;
	public static final int pull_to_refresh_refreshing_label = 2131230722;
	public static final int pull_to_refresh_release_label = 2131230721;
	/**
	 * Names with this prefix are looked up by the Umeng library's own code, so renaming them
	 * breaks that lookup.
	 */
	public static final int umeng_common_action_cancel = 2131230741;
	public static final int umeng_common_action_continue = 2131230740;
	public static final int umeng_common_action_info_exist = 2131230737;
	public static final int umeng_common_action_pause = 2131230739;
	public static final int umeng_common_download_failed = 2131230747;
	public static final int umeng_common_download_finish = 2131230748;
	public static final int umeng_common_download_notification_prefix = 2131230742;
	public static final int umeng_common_icon = 2131230751;
	public static final int umeng_common_info_interrupt = 2131230738;
	public static final int umeng_common_network_break_alert = 2131230746;
	public static final int umeng_common_patch_finish = 2131230749;
	public static final int umeng_common_pause_notification_prefix = 2131230743;
	public static final int umeng_common_silent_download_finish = 2131230750;
	public static final int umeng_common_start_download_notification = 2131230744;
	public static final int umeng_common_start_patch_notification = 2131230745;
	public static final int umeng_fb_back = 2131230754;
	public static final int umeng_fb_contact_info = 2131230757;
	public static final int umeng_fb_contact_info_hint = 2131230752;
	public static final int umeng_fb_contact_title = 2131230756;
	public static final int umeng_fb_contact_update_at = 2131230753;
	public static final int umeng_fb_notification_content_formatter_multiple_msg = 2131230765;
	public static final int umeng_fb_notification_content_formatter_single_msg = 2131230764;
	public static final int umeng_fb_notification_ticker_text = 2131230763;
	public static final int umeng_fb_powered_by = 2131230762;
	public static final int umeng_fb_reply_content_default = 2131230760;
	public static final int umeng_fb_reply_content_hint = 2131230758;
	public static final int umeng_fb_reply_date_default = 2131230761;
	public static final int umeng_fb_send = 2131230759;
	public static final int umeng_fb_title = 2131230755;
	public static final int xlistview_footer_hint_normal = 2131230735;
	public static final int xlistview_footer_hint_ready = 2131230736;
	public static final int xlistview_header_hint_loading = 2131230733;
	public static final int xlistview_header_hint_normal = 2131230731;
	public static final int xlistview_header_hint_ready = 2131230732;
	public static final int xlistview_header_last_time = 2131230734;
	public static final int about_text = 2131230726;
	public static final int open_channel_account_note = 2131230727;
	public static final int pull_to_refresh_from_bottom_pull_label = 2131230728;
	public static final int pull_to_refresh_from_bottom_refreshing_label = 2131230729;
	public static final int pull_to_refresh_from_bottom_release_label = 2131230730;
	/**
	 * These entries break the usual lowercase naming, but the names must stay exactly as spelled,
	 * because code that refers to them by name uses these spellings.
	 */
	public static final int UMAppUpdate = 2131230774;
	public static final int UMBreak_Network = 2131230766;
	public static final int UMDialog_InstallAPK = 2131230778;
	public static final int UMGprsCondition = 2131230772;
	public static final int UMIgnore = 2131230776;
	public static final int UMNewVersion = 2131230768;
	public static final int UMNotNow = 2131230775;
	public static final int UMTargetSize = 2131230771;
	public static final int UMToast_IsUpdating = 2131230777;
	public static final int UMUpdateCheck = 2131230779;
	public static final int UMUpdateContent = 2131230769;
	public static final int UMUpdateNow = 2131230773;
	public static final int UMUpdateSize = 2131230770;
	public static final int UMUpdateTitle = 2131230767;
}
