/*
 * Screen that shares a fixed promotional text, link and logo by SMS, to WeChat friends or to
 * WeChat Moments. onCreate starts ShareSDK and fills the static share fields that onClick and
 * shareTo read; onDestroy stops ShareSDK. The SMS choice hands the text to the messaging app and
 * closes the screen. The two WeChat choices build web-page share params and leave the outcome to
 * ShareActionListener.
 */
package com.briladex.briladex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareActivity extends BaseActivity implements View.OnClickListener {

    /**
     * These fields are static, so they are shared across instances and overwritten by each
     * onCreate.
     */
    public static String shareText;
    public static String shareUrl;
    public static Bitmap shareImage;

    Handler handler = new ShareHandler(this);

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.util_share_layout);
        ShareSDK.initSDK(getApplicationContext());
        findViewById(R.id.share_cancel).setOnClickListener(this);
        findViewById(R.id.share_sms).setOnClickListener(this);
        findViewById(R.id.share_wechat).setOnClickListener(this);
        findViewById(R.id.share_wechat_circle).setOnClickListener(this);
        shareText = "云朵钱包，您的掌上理财好帮手，新注册用户首单返10元，投资累计积分换现金，稳定收益10%-13%，点击：  http://trade.cloudwallet.example/mobile/rest/share/target" +
                ",  更多收益等你来哦！。点击 http://www.cloudwallet.example ，即刻了解，让我们快乐地向钱进！";
        shareUrl = "http://trade.cloudwallet.example/mobile/rest/share/target";
        // The logo is decoded once per creation and sent as imageData to both WeChat targets.
        shareImage = BitmapFactory.decodeResource(getResources(), R.drawable.app_logo);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.share_cancel:
                finish();
                break;
            case R.id.share_sms:
                // An smsto: URI without a number leaves the recipient to the user, and the text
                // goes in the sms_body extra.
                Uri isi = Uri.parse("smsto:");
                Intent it = new Intent(Intent.ACTION_SENDTO, isi);
                it.putExtra("sms_body", shareText);
                startActivity(it);
                finish();
                break;
            case R.id.share_wechat:
                // Codes 1 and 2 match shareTo's branches; any other value shares nothing.
                shareTo(1);
                break;
            case R.id.share_wechat_circle:
                shareTo(2);
                break;
            default:
                break;
        }
    }

    /**
     * 分别微信好友和朋友圈分享
     *
     * @param shareModel 1代表微信好友，2代表微信朋友圈
     */
    private void shareTo(final int shareModel) {
        if (shareModel == 1) {
            Platform platform = ShareSDK.getPlatform(getApplicationContext(), Wechat.NAME);
            // Each share gets a fresh ShareActionListener bound to this activity.
            platform.setPlatformActionListener(new ShareActionListener(this));
            Wechat.ShareParams sp = new Wechat.ShareParams();
            sp.url = shareUrl;
            sp.title = "云朵钱包";
            sp.text = shareText;
            sp.imageData = shareImage;
            sp.shareType = Platform.SHARE_WEBPAGE;
            platform.share(sp);
        } else if (shareModel == 2) {
            Platform platform = ShareSDK.getPlatform(getApplicationContext(), WechatMoments.NAME);
            platform.setPlatformActionListener(new ShareActionListener(this));
            WechatMoments.ShareParams sp = new WechatMoments.ShareParams();
            sp.url = shareUrl;
            // Only the Moments branch also sets the title URL, using the same link.
            sp.setTitleUrl(shareUrl);
            sp.title = "云朵钱包";
            sp.imageData = shareImage;
            sp.text = shareText;
            sp.shareType = Platform.SHARE_WEBPAGE;
            platform.share(sp);
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the initSDK call in onCreate.
        ShareSDK.stopSDK(getApplicationContext());
        super.onDestroy();
    }

}
