/*
 * Drives in-app navigation as a stack of PageId values, each mapped to one BasePage that is built
 * from the id when it is added. pushPage, popPage, popToRoot and resetStackTo change the stack and
 * the map together, and then refreshCurrentPage hands the top id and its page to CMMMainActivity
 * and refreshes that page. The stack, the page map and the shared-data map are static, so every
 * PageManager instance and the static getters see the same state; only the activity belongs to
 * each instance. The bottom tab is hidden while a pushed page is on top and shown again whenever
 * the stack is back to a single root entry.
 */
package com.briladex.briladex.store;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.account.AboutPage;
import com.briladex.briladex.account.AccountBalanceView;
import com.briladex.briladex.account.AccountCenterFragment;
import com.briladex.briladex.account.ActivityCenterPage;
import com.briladex.briladex.account.BankCardSelectPage;
import com.briladex.briladex.account.BasePage;
import com.briladex.briladex.account.BindBankCardView;
import com.briladex.briladex.account.BuyOrderPage;
import com.briladex.briladex.account.ChangeLoginPasswordPage;
import com.briladex.briladex.account.ChoiceListPage;
import com.briladex.briladex.account.ExchangeRecordFragment;
import com.briladex.briladex.account.ForgotPasswordPage;
import com.briladex.briladex.account.GoodsListPage;
import com.briladex.briladex.account.HelpCenterPage;
import com.briladex.briladex.account.HomePage;
import com.briladex.briladex.account.InvestRecordPage;
import com.briladex.briladex.account.LoginPasswordSubView;
import com.briladex.briladex.account.MessageCenterPage;
import com.briladex.briladex.account.MessageDetailPage;
import com.briladex.briladex.account.MorePage;
import com.briladex.briladex.account.MyAssetFragment;
import com.briladex.briladex.account.OpenChannelFragment;
import com.briladex.briladex.account.PasswordLoginPage;
import com.briladex.briladex.account.PaymentPasswordPage;
import com.briladex.briladex.account.PhoneInputPage;
import com.briladex.briladex.account.ProductAccountPage;
import com.briladex.briladex.account.ProductDetailPage;
import com.briladex.briladex.account.ProductInfoPage;
import com.briladex.briladex.account.ProductListFragment;
import com.briladex.briladex.account.ProjectDescFragment;
import com.briladex.briladex.account.PurchaseFailedView;
import com.briladex.briladex.account.PurchasePage;
import com.briladex.briladex.account.PurchaseSuccessView;
import com.briladex.briladex.account.RealNameAuthPage;
import com.briladex.briladex.account.RechargeRecordFragment;
import com.briladex.briladex.account.RechargeSubView;
import com.briladex.briladex.account.RegisterPage;
import com.briladex.briladex.account.ResetPasswordPage;
import com.briladex.briladex.account.ResetPayPasswordSubView;
import com.briladex.briladex.account.RiskControlFragment;
import com.briladex.briladex.account.ServicePage;
import com.briladex.briladex.account.SetPayPasswordPage;
import com.briladex.briladex.account.TransactionPage;
import com.briladex.briladex.account.WebViewPage;
import com.briladex.briladex.account.WithdrawPage;
import com.briladex.briladex.account.WithdrawRecordPage;
import com.briladex.briladex.constant.PageId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PageManager {

	/**
	 * Root sits at index 0 and the current page last. pushPage refuses duplicates, so each id
	 * appears at most once and remove(id) always removes the entry just read from the top.
	 */
	private static List<PageId> pageStack = new ArrayList<PageId>();
	/**
	 * Holds the page built for each id on the stack. Ids with no constructor case map to null,
	 * which refreshCurrentPage and the pop methods tolerate.
	 */
	private static Map<PageId, BasePage> pageMap = new HashMap<PageId, BasePage>();
	/**
	 * A process-wide key/value store. Putting an existing key replaces its value, and reading an
	 * absent key returns null.
	 */
	private static Map<String, Object> sharedData = new HashMap<String, Object>();
	private CMMMainActivity activity;

	public PageManager(CMMMainActivity mainActivity) {
		this.activity = mainActivity;
	}

	/**
	 * Needs a non-empty stack, since with no entries get(-1) throws IndexOutOfBoundsException.
	 * Returns null when the top id has no page.
	 */
	public static BasePage getCurrentPage() {
		return pageMap.get(pageStack.get(pageStack.size() - 1));
	}

	public static Object getSharedData(String paramString) {
		return sharedData.get(paramString);
	}

	public static void putSharedData(String paramString, Object paramObject) {
		sharedData.put(paramString, paramObject);
	}

	/**
	 * Shows the page through the activity first and then refreshes it, so a page reloads each time
	 * it becomes the top again, including after a pop.
	 */
	private void refreshCurrentPage() {
		PageId id = pageStack.get(-1 + pageStack.size());
		BasePage basePage = pageMap.get(pageStack
				.get(-1 + pageStack.size()));
		activity.showPage(basePage, id);
		if (basePage != null) {
			basePage.refresh();
		}
	}

	/**
	 * Pushing an id that is already anywhere on the stack does nothing: no page is built, nothing
	 * is refreshed and the stack is not reordered.
	 */
	public final void pushPage(PageId paramPageId) {
		if (!pageStack.contains(paramPageId)) {
			pageStack.add(paramPageId);
			CMMMainActivity activity = this.activity;
			BasePage page = null;
			// Only ids for pages pushed over a root have cases here; root ids such as HOME_PAGE
			// fall to default and are stored with a null page.
			switch (paramPageId) {
			case PRODUCTDETAIL:
				page = new ProductDetailPage(activity);
				break;
			case TENDERINPUTMONEY:
				page = new PurchasePage(activity);
				break;
			case ADDBANKCARD:
				page = new BindBankCardView(activity);
				break;
			case CHOICELIST:
				page = new ChoiceListPage(activity);
				break;
			case CONFIRMTENDER:
				page = new BuyOrderPage(activity);
				break;
			case INPUTPHONEREGISTER:
				page = new PhoneInputPage(activity);
				break;
			case SETPASSWORD:
				page = new RegisterPage(activity);
				break;
			case TRANSATIONRECORDS:
				page = new ProductAccountPage(activity);
				break;
			case PRODUCTDETAIL2:
				page = new ProductInfoPage(activity);
				break;
			case IDENTITYCONFIRM:
				page = new RealNameAuthPage(activity);
				break;
			case SUGUESS:
				page = new ServicePage(activity);
				break;
			case MESSAGECENTER:
				page = new MessageCenterPage(activity);
				break;
			case MESSAGEDETAIL:
				page = new MessageDetailPage(activity);
				break;
			case ABOUT:
				page = new AboutPage(activity);
				break;
			case LOGIN:
				page = new PasswordLoginPage(activity);
				break;
			case ACOUNTCENTER:
				page = new AccountCenterFragment(activity);
				break;
			case CHANGELOGINPASSWORDGETCODE:
				page = new ChangeLoginPasswordPage(activity);
				break;
			case RESETLOGINPASSWORD:
				page = new LoginPasswordSubView(activity);
				break;
			case ACTIVITYCENTER:
				page = new ActivityCenterPage(activity);
				break;
			case PAYPASSWORD:
				page = new SetPayPasswordPage(activity);
				break;
			case INPUTPAYPASSWORD:
				page = new PaymentPasswordPage(activity);
				break;
			case HELPCENTER:
				page = new HelpCenterPage(activity);
				break;
			case WEBVIEW:
				page = new WebViewPage(activity);
				break;
			case FORGOTPASSWORD:
				page = new ForgotPasswordPage(activity);
				break;
			case FORGETPWDANDSETPWD:
				page = new ResetPasswordPage(activity);
				break;
			case TENDERRECODERLIST:
				page = new TransactionPage(activity);
				break;
			case CHOOSEBANKCARD:
				page = new BankCardSelectPage(activity);
				break;
			case BUYFAILED:
				page = new PurchaseFailedView(activity);
				break;
			case RESETPAYPASSWORD:
				page = new ResetPayPasswordSubView(activity);
				break;
			case GOODSLIST:
				page = new GoodsListPage(activity);
				break;
			case BUYSUCCESS:
				page = new PurchaseSuccessView(activity);
				break;
			case MYINTEGRALEXCHANGELIST:
				page = new ExchangeRecordFragment(activity);
				break;
			case PROJECTCONTROL:
				page = new RiskControlFragment(activity);
				break;
			case PROJECTDES:
				page = new ProjectDescFragment(activity);
				break;
			case OPENCHANNELACCOUNT:
				page = new OpenChannelFragment(activity);
				break;
			case RECHARGE:
				page = new RechargeSubView(activity);
				break;
			case RECHARGE_LIST:
				page = new RechargeRecordFragment(activity);
				break;
			case WITHDRAW:
				page = new WithdrawPage(activity);
				break;
			case WITHDRAW_LIST:
				page = new WithdrawRecordPage(activity);
				break;
			case INVEST_LIST:
				page = new InvestRecordPage(activity);
				break;
			case AVAILABLE_AMOUNT:
				page = new AccountBalanceView(activity);
				break;
			default:
				break;
			}
			// Stored before the refresh so that refreshCurrentPage finds the new page at the top.
			pageMap.put(paramPageId, page);
			activity.hideBottomTab();
			refreshCurrentPage();
		}
	}

	/**
	 * Starts a fresh stack with only this id as root. Pages dropped by clear() do not receive
	 * onHide, unlike pages removed by the pop methods.
	 */
	public final void resetStackTo(PageId paramPageId) {
		pageStack.clear();
		pageMap.clear();
		pageStack.add(paramPageId);
		CMMMainActivity activity = this.activity;
		BasePage page = null;
		// MY_PLACE and MYASSETS both build a MyAssetFragment; any id without a case here is stored
		// with a null page.
		switch (paramPageId) {
		case HOME_PAGE:
			page = new HomePage(activity);
			break;
		case PRO_LIST:
			page = new ProductListFragment(activity);
			break;
		case MY_PLACE:
			page = new MyAssetFragment(activity);
			break;
		case MOER:
			page = new MorePage(activity);
			break;
		case MYASSETS:
			page = new MyAssetFragment(activity);
			break;
		default:
			break;
		}
		pageMap.put(paramPageId, page);
		activity.showBottomTab();
		refreshCurrentPage();
	}

	/**
	 * Returns false and changes nothing when only the root remains; otherwise it hides and drops
	 * the top page and shows the one below. On an empty stack get(-1) throws.
	 */
	public final boolean popPage() {
		boolean bool = false;
		if (pageStack.size() != 1) {
			bool = true;
			PageId id = pageStack.get(-1 + pageStack.size());
			// An id pushed with no matching case has a null page, which has nothing to hide.
			if (pageMap.get(id) != null) pageMap.get(id).onHide();
			pageMap.remove(id);
			pageStack.remove(id);
			// Back to the root alone, so the bottom tab hidden by pushPage comes back.
			if (pageStack.size() == 1) {
				activity.showBottomTab();
			}
			refreshCurrentPage();
		}
		return bool;
	}

	/**
	 * Pops every entry above the root, calling onHide on each top page in turn, then shows the
	 * bottom tab and refreshes the root. Example: for the stack [HOME_PAGE, PRODUCTDETAIL,
	 * TENDERINPUTMONEY], i = 2 removes TENDERINPUTMONEY, i = 1 removes PRODUCTDETAIL, and at i = 0
	 * HOME_PAGE is shown.
	 */
	public final void popToRoot() {
		for (int i = -1 + pageStack.size();; i--) {
			if (i <= 0) {
				activity.showBottomTab();
				refreshCurrentPage();
				return;
			}
			if (i != 0) {
				// Always takes the current top rather than index i; i only counts how many entries
				// are left to remove.
				PageId id = pageStack.get(-1 + pageStack.size());
				if (pageMap.get(id) != null) pageMap.get(id).onHide();
				pageMap.remove(id);
				pageStack.remove(id);
			}
		}
	}
}
