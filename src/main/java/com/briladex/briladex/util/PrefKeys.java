/*
 * Names the keys used for shared page data and saved settings. The upper-case fields repeat
 * strings of the camel-case ones, so each alias reaches the same entry as its twin: a value put
 * under SAVED_BANK_CARD is read back under chooseResultKey. Every field is public, static and not
 * final, so reassigning one at runtime changes only that field, not its aliases.
 */
package com.briladex.briladex.util;

public final class PrefKeys {
		//注册的手机号
	    public static String registerPhoneKey = "register_phone";
	    public static String messageKey="message";

	    public static String moneyCountKey="money_count";

	    public static String moneyAmountKey="money_amount";

	    /**
	     * Lookups must use this exact spelling, which PAY_PASSWORD_SET and HAS_PAY_PASSWORD
	     * repeat.
	     */
	    public static String hasPayPasswordKey="hasPayPasswrod";//判断是否设置过支付密码

	    public static String hasRealNameKey="hasRealName";

	    public static String hasAccountKey="hasAccount";
	    public static String proIdKey="pro_id";//产品ID
	    /*产品详情*/
	    public static String proDetailKey="pro_detail";
	    public static String productChannelIdKey="product_channel_id";

	    /**
	     * ChoiceListPage reads this in refresh to show or hide its footer; HAS_CARDS and LOADING
	     * hold the same string.
	     */
	    public static String isChooseCardKey="is_choose_card";

	    /**
	     * Read once in ChoiceListPage.initView to fix the mode of the footer button.
	     */
	    public static String isChooseCardNewKey="is_choose_card_new";

	    public static String isPayKey="is_pay";
	    /**支付密码*/
	    public static String payPasswordKey="pay_password";
	    /**webview标题*/
	    public static String webviewTitleKey="webview_title";
	    public static String webviewTypeKey="webview_type";
	    /*跳转的url*/
	    public static String webviewUrlKey="webview_url";
	    // 用户信息
	    public static String userInfoKey = "user_info";
	    public static String webviewContentKey = "webview_content";

	    public static String phoneNumKey = "phone_num";

	    public static String findPwdBackCodeKey = "find_pwd_back_code";

	    /********交易记录详情**********/
	    public static String transactionRecorderItemKey = "transation_recorder_item";
	    /**
	     * 忘记登录密码的code
	     */

	    public static String forgetLoginCodeKey = "forget_login_code";
	    /**
	     * 忘记登录密码的手机号
	     */
	    public static String forgetLoginPhoneKey = "forget_login_phone";
	    /**
	     * 登录失效标识
	     */
	    public static String loginTimeOutKey = "login_time_out";


	    //选择列表
	    public static String choiceBankKey="choice_bank";

	    /**
	     * ChoiceListPage loads its list from this entry; CARD_LIST and CHOICE_ITEMS share it.
	     */
	    public static String chooseListKey="choose_list";

	    /**
	     * ChoiceListPage clears this on refresh and BankItemClickListener sets it on a tap;
	     * SAVED_BANK_CARD and SELECTED_OBJECT share it.
	     */
	    public static String chooseResultKey="choose_result";
	    public static String proNameKey="pro_name";

	    // 是否是修改支付密码
	    public static String isChangePayPwdKey = "is_change_pay_pwd";

	    // 是否跳转到设置手势界面
	    public static String isGoToSetPatternPwdKey = "is_go_to_set_pattern_pwd";

	    public static String PRODUCT_ID = "pro_id";
	    public static String PRODUCT_INFO = "pro_detail";
	    /**
	     * BANK_CARD and TAIL_NUMBER have no camel-case twin, and neither do FIRST_LOAD and
	     * PAID_AMOUNT below.
	     */
	    public static String BANK_CARD = "bank_card";
	    public static String AMOUNT = "money_amount";
	    public static String TAIL_NUMBER = "tail_number";
	    public static String HAS_CARDS = "is_choose_card";
	    public static String LOADING = "is_choose_card";
	    public static String CARD_LIST = "choose_list";
	    public static String CHOICE_ITEMS = "choose_list";
	    public static String SAVED_BANK_CARD = "choose_result";
	    public static String SELECTED_OBJECT = "choose_result";
	    public static String CHANNEL_ID = "product_channel_id";
	    /**
	     * USER_ID and TOKEN hold the same strings as forgetLoginPhoneKey and forgetLoginCodeKey.
	     */
	    public static String USER_ID = "forget_login_phone";
	    public static String TOKEN = "forget_login_code";
	    public static String MOBILE = "phone_num";
	    public static String SELECTED_RECORD = "transation_recorder_item";
	    /**
	     * Six fields in all hold "webview_title": webviewTitleKey, TITLE, BANNER_ID, WEB_TITLE,
	     * WEBVIEW_TITLE and PAGE_TITLE.
	     */
	    public static String TITLE = "webview_title";
	    public static String BANNER_ID = "webview_title";
	    public static String URL = "webview_url";
	    public static String BANNER_URL = "webview_url";
	    public static String LINK_TYPE = "webview_type";
	    public static String PAY_PASSWORD_SET = "hasPayPasswrod";
	    public static String CHANNEL_ACCOUNT_OPENED = "hasAccount";
	    public static String FIRST_LOAD = "first_load";
	    public static String LOGIN_PHONE = "phone_num";
	    /**
	     * KEY_RELOGIN and OPEN_TAB_ON_RESUME both equal loginTimeOutKey.
	     */
	    public static String KEY_RELOGIN = "login_time_out";
	    public static String WEB_TITLE = "webview_title";
	    public static String WEBVIEW_TITLE = "webview_title";
	    public static String PAGE_TITLE = "webview_title";
	    public static String WEB_HTML = "webview_content";
	    public static String WEBVIEW_CONTENT = "webview_content";
	    public static String PAGE_CONTENT = "webview_content";
	    public static String WEB_URL = "webview_url";
	    public static String WEB_CONTENT_TYPE = "webview_type";
	    public static String WEB_TYPE = "webview_type";
	    public static String WEBVIEW_TYPE = "webview_type";
	    public static String PAGE_LINK_TYPE = "webview_type";
	    public static String PRODUCT = "pro_detail";
	    public static String PRODUCT_CHANNEL_ID = "product_channel_id";
	    public static String PURCHASE_AMOUNT = "money_amount";
	    /**
	     * PURCHASE_TOTAL and TOTAL_AMOUNT equal moneyCountKey, while PURCHASE_AMOUNT and AMOUNT
	     * equal moneyAmountKey.
	     */
	    public static String PURCHASE_TOTAL = "money_count";
	    public static String TOTAL_AMOUNT = "money_count";
	    public static String PAID_AMOUNT = "paid_amount";
	    public static String HAS_SUB_ACCOUNT = "hasAccount";
	    public static String HAS_PAY_PASSWORD = "hasPayPasswrod";
	    public static String ID_CARD_AUTH = "hasRealName";
	    public static String OPEN_TAB_ON_RESUME = "login_time_out";
	    public static String PAYMENT_PASSWORD = "pay_password";
	    public static String PRODUCT_ACCOUNT = "transation_recorder_item";
	    public static String SHARED_MESSAGE = "message";
}
