/*
 * Builds the account "more" page. initView routes the items and the logout button to onClick,
 * which pushes pages, opens other apps, shows the follow prompt, starts the version check or logs
 * out. Results of the three requests return to onSuccess, keyed by request code. The dot check
 * sent on refresh sets the activity and message markers, and the version check chooses a forced,
 * optional or up-to-date dialog. The update listeners share downloadDialog, and the optional
 * download thread reports to updateHandler, which leads to installApk.
 */
package com.briladex.briladex.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.briladex.api.ApiClient;
import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.ShareActivity;
import com.briladex.briladex.api.MoreDotRequest;
import com.briladex.briladex.constant.PageId;
import com.briladex.briladex.net.ApiException;
import com.briladex.briladex.net.ApiListener;
import com.briladex.briladex.net.ApiResponse;
import com.briladex.briladex.net.PostParameter;
import com.briladex.briladex.util.AppConfig;
import com.briladex.briladex.util.PatternPrefs;
import com.briladex.briladex.util.StringUtil;
import com.briladex.briladex.util.ToastUtil;
import com.briladex.briladex.widge.DialogBuilder;
import com.briladex.briladex.widge.CustomDialog;
import com.briladex.briladex.widge.SettingItemView;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public final class MorePage extends BasePage implements View.OnClickListener, ApiListener {
   private SettingItemView activityItem;
   /**
    * Shared with the update click listeners, which create and show it, and with the optional
    * download thread, which passes it to the downloader and dismisses it. It is null until a
    * download starts.
    */
   ProgressDialog downloadDialog;
   // request codes
   private final int requestDot = 0;
   private final int requestLogout = 1;
   private final int requestUpdate = 2;
   private SettingItemView messageItem;
   private Button outButton;
   /**
    * Created together with the page, so its messages run on the thread that built the page. The
    * download thread posts its result here.
    */
   Handler updateHandler = new MoreUpdateHandler(this);
   private SettingItemView versionItem;


   public MorePage(CMMMainActivity activity) {
      super(activity);
   }

   /**
    * Called from updateHandler with the downloaded file. If the signature check fails, only the
    * download-failed toast is shown; otherwise a VIEW intent on the file URI with the
    * package-archive type is started.
    */
   protected final void installApk(File apkFile) {
      if (!this.matchesInstalledSignature(apkFile)) {
         ToastUtil.show(this.activity, "文件下载失败");
         return;
      }
      Intent intent = new Intent();
      intent.setAction("android.intent.action.VIEW");
      intent.addCategory("android.intent.category.DEFAULT");
      intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
      this.activity.startActivity(intent);
   }

   /**
    * Returns true only when the archive parses, carries at least one signature, has this app's
    * package name and has a signature array equal to the installed app's. Arrays.equals compares
    * element by element, so order and count must match. NameNotFoundException also gives false.
    */
   private boolean matchesInstalledSignature(File apkFile) {
      try {
         PackageManager packageManager = this.activity.getPackageManager();
         String packageName = this.activity.getPackageName();
         PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
         if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
               || !packageName.equals(archiveInfo.packageName)) {
            return false;
         }
         PackageInfo installedInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
         return Arrays.equals(archiveInfo.signatures, installedInfo.signatures);
      } catch (PackageManager.NameNotFoundException e) {
         return false;
      }
   }

   @Override
   public final String getTitle() {
      return "更多";
   }

   @Override
   final void initView() {
      // Each clickable item uses this page as its listener, so an id added here needs a case in
      // onClick; any id without one falls to default and does nothing.
      this.rootView = this.inflater.inflate(2130903089, null);
      this.outButton = (Button)this.rootView.findViewById(2131034326);
      this.outButton.setOnClickListener(this);
      this.versionItem = (SettingItemView)this.rootView.findViewById(2131034324);
      this.versionItem.setValueText((new StringBuilder("当前版本")).append(ToastUtil.getVersionName(this.activity)).toString());
      this.activityItem = (SettingItemView)this.rootView.findViewById(2131034317);
      this.activityItem.setOnClickListener(this);
      this.messageItem = (SettingItemView)this.rootView.findViewById(2131034318);
      this.messageItem.setOnClickListener(this);
      this.rootView.findViewById(2131034319).setOnClickListener(this);
      this.rootView.findViewById(2131034320).setOnClickListener(this);
      this.rootView.findViewById(2131034321).setOnClickListener(this);
      this.rootView.findViewById(2131034322).setOnClickListener(this);
      this.rootView.findViewById(2131034323).setOnClickListener(this);
      this.rootView.findViewById(2131034324).setOnClickListener(this);
      this.rootView.findViewById(2131034325).setOnClickListener(this);
   }

   @Override
   public final boolean isArrowVisible() {
      return false;
   }

   @Override
   public final void onClick(View view) {
      switch(view.getId()) {
      case 2131034317:
         MobclickAgent.onEvent(this.activity, "showActivity");
         this.getController().pushPage(PageId.ACTIVITYCENTER);
         break;
      case 2131034318:
         MobclickAgent.onEvent(this.activity, "showMSG");
         this.getController().pushPage(PageId.MESSAGECENTER);
         break;
      case 2131034319:
         MobclickAgent.onEvent(this.activity, "showHelp");
         this.getController().pushPage(PageId.HELPCENTER);
         break;
      case 2131034320:
         this.activity.startActivity(new Intent(this.activity, ShareActivity.class));
         break;
      case 2131034321:
         this.getController().pushPage(PageId.SUGUESS);
         break;
      case 2131034322:
         // The follow prompt's positive button launches the other app and its negative button only
         // dismisses the prompt. Touches outside the prompt do not cancel it.
         DialogBuilder builder = new DialogBuilder(this.activity);
         builder.setMessage("您可在微信-通讯录-添加朋友-查找公众号中搜索'黄金猫'，点击关注，可更方便的获取我们的最新信息。").setPositiveButton("去关注", new WeChatLaunchClickListener(this)).setNegativeButton("取消", new WeChatFollowCancelListener(this));
         CustomDialog dialog = builder.create();
         dialog.setCanceledOnTouchOutside(false);
         dialog.show();
         break;
      case 2131034323:
         try {
            Intent marketIntent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.briladex.briladex"));
            this.activity.startActivity(marketIntent);
         } catch (Exception e) {
            ToastUtil.logException(e);
            CMMMainActivity mainActivity = this.activity;
            ToastUtil.show(mainActivity, "未安装手机助手");
         }
         break;
      case 2131034324:
         MobclickAgent.onEvent(this.activity, "checkUpdate");
         CMMMainActivity mainActivity = this.activity;
         // The current version code lets the server decide needUpdate.
         ApiClient.requestAppVersion(mainActivity, "正在加载数据", this, requestUpdate, ToastUtil.getVersionCode(mainActivity));
         break;
      case 2131034325:
         this.getController().pushPage(PageId.ABOUT);
         break;
      case 2131034326:
         // Local state is reset right after sending the request, without waiting for its result.
         // The pattern password is emptied, the pattern lock turned off and the login flag cleared.
         MobclickAgent.onEvent(this.activity, "logout");
         mainActivity = this.activity;
         ApiClient.requestLogout(mainActivity, true, "正在退出", this, requestLogout);
         // The success toast appears here at once, and onSuccess shows it again if the logout
         // request succeeds.
         ToastUtil.show(this.activity, "退出成功！");
         PatternPrefs.savePatternPwd(this.activity, "");
         PatternPrefs.savePatternEnabled(this.activity, false);
         AppConfig.isLoggedIn = false;
         break;
      default:
         break;
      }
   }

   @Override
   public final void onError(ApiException exception) {
      ToastUtil.show(this.activity, exception.message);
   }

   @Override
   public final void onStart(ApiException exception) {}

   @Override
   public final void onSuccess(Object om, int requestCode) {
      if (requestCode == requestLogout) {
         ToastUtil.show(activity, "退出成功！");
      }

      if (requestCode == requestUpdate) {
         // The response's data holds a nested "data" object with needUpdate, forceUpdate and
         // updateURL.
         JSONObject data = ((ApiResponse) om).data.getJSONObject("data");
         boolean needUpdate = data.getBoolean("needUpdate");
         boolean forceUpdate = data.getBoolean("forceUpdate");
         String downloadUrl = data.getString("updateURL");
         // If needUpdate, forceUpdate and a URL are all present, the forced dialog opens. If
         // forceUpdate is false and a URL is present, the optional dialog opens. If the URL is
         // blank, neither branch runs and nothing is shown. If needUpdate is false, the
         // current-version dialog opens.
         if (needUpdate) {
            if (forceUpdate && !StringUtil.isBlank(downloadUrl)) {
               // Any earlier file at the target path is deleted and an empty one created before
               // the dialog appears. An IOException from createNewFile is only printed, and the
               // dialog still opens.
               String sdCardPath = Environment.getExternalStorageDirectory().toString() + File.separator + "qianmamaupdate.apk";
               File sdCardFile = new File(sdCardPath);
               if (sdCardFile.exists()) {
                  sdCardFile.delete();
               }
               try {
                  sdCardFile.createNewFile();
               } catch (IOException e) {
                  e.printStackTrace();
               }
               // The prompt text is loaded as HTML, with no base URL, into a WebView inside the
               // inflated layout.
               RelativeLayout updateLayout = (RelativeLayout) View.inflate(activity, 2130903068, null);
               WebView webView = (WebView) updateLayout.findViewById(2131034250);
               webView.setBackgroundColor(activity.getResources().getColor(
                     2131099658));
               webView.loadDataWithBaseURL(null, "是否更新到可用版本？",
                     "text/html", "utf-8", null);
               android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(activity);
               alertBuilder.setTitle("当前版本需要升级才能使用");
               alertBuilder.setView(updateLayout);
               // With cancel turned off and only a positive button, the confirm button is the only
               // way to close the forced dialog.
               alertBuilder.setCancelable(false);
               alertBuilder.setPositiveButton("确认升级", new ForceUpdateClickListener(this, downloadUrl, sdCardPath));
               alertBuilder.show();
            } else if (needUpdate && !StringUtil.isBlank(downloadUrl)) {
               String sdCardPath = Environment.getExternalStorageDirectory().toString() + File.separator + "qianmamaupdate.apk";
               File sdCardFile = new File(sdCardPath);
               if (sdCardFile.exists()) {
                  sdCardFile.delete();
               }
               try {
                  sdCardFile.createNewFile();
               } catch (IOException e) {
                  e.printStackTrace();
               }
               RelativeLayout updateLayout = (RelativeLayout) View.inflate(activity, 2130903068, null);
               WebView webView = (WebView) updateLayout
                     .findViewById(2131034250);
               webView.setBackgroundColor(activity.getResources().getColor(2131099658));
               webView.loadDataWithBaseURL(null, "是否下载新版本？",
                     "text/html", "utf-8", null);
               android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(activity);
               alertBuilder.setTitle("发现新版本");
               alertBuilder.setView(updateLayout);
               alertBuilder.setCancelable(false);
               alertBuilder.setPositiveButton("立即升级", new OptionalUpdateClickListener(this, downloadUrl, sdCardPath));
               // This listener does nothing; the dialog closes on its own, as AlertDialog buttons
               // do.
               alertBuilder.setNegativeButton("暂不更新", new NoOpDialogListener(this));
               alertBuilder.show();
            }
         } else {
            View updateView = View.inflate(activity, 2130903133, null);
            TextView versionText = (TextView) updateView.findViewById(2131034481);
            versionText.setText("当前版本号：" + ToastUtil.getVersionName(activity));
            Button confirmButton = (Button) updateView.findViewById(2131034483);
            // The confirm button belongs to the custom view, not to the dialog's own buttons, so
            // it needs DismissIfShowingListener to close the dialog. The listener is attached
            // after show().
            Dialog versionDialog = (new android.app.AlertDialog.Builder(activity)).setView(updateView).create();
            versionDialog.show();
            confirmButton.setOnClickListener(new DismissIfShowingListener(this, versionDialog));
         }
      } else if (requestCode == requestDot) {
         // A null lastActivity or lastMessage counts as 0. Since 0 is not greater than the default
         // of 0, the marker stays hidden when nothing has been stored.
         JSONObject data = ((ApiResponse) om).data.getJSONObject("data");
         long activityTime;
         if (data.getLong("lastActivity") == null) {
            activityTime = 0L;
         } else {
            activityTime = data.getLong("lastActivity");
         }

         long messageTime;
         if (data.getLong("lastMessage") == null) {
            messageTime = 0L;
         } else {
            messageTime = data.getLong("lastMessage");
         }

         long seenActivityTime = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getLong("activity_time", 0L);
         byte visibility;
         // For example, a lastActivity of 1500 against a stored activity_time of 1000 shows the
         // activity marker; an equal or older server time hides it.
         if (activityTime > seenActivityTime) {
            visibility = 1;
         } else {
            visibility = 0;
         }

         activityItem.setDividerVisible(visibility != 0);

         // MessageCenterPage writes message_time whenever its list loads, so after the message
         // center is opened, the next refresh hides this marker.
         long seenMessageTime = activity.getSharedPreferences("user_info", Context.MODE_PRIVATE).getLong("message_time", 0L);
         if (messageTime > seenMessageTime) {
            visibility = 1;
         } else {
            visibility = 0;
         }

         messageItem.setDividerVisible(visibility != 0);
      }

   }

   @Override
   public final void refresh() {
      // Each refresh shows the title bar and sends the dot request again with no parameters and an
      // empty progress text, so the markers follow the latest stored times.
      super.refresh();
      this.activity.showTitleBar();
      CMMMainActivity mainActivity = this.activity;
      MoreDotRequest moreDotRequest = new MoreDotRequest(mainActivity, "", this);
      moreDotRequest.setRequestId(this.requestDot);
      moreDotRequest.execute(new PostParameter[0]);
   }
}
