/*
 * Shows either a remote URL or an inline HTML string in a JavaScript-enabled WebView. The title,
 * the content type and the content all come from PageManager shared data, which the page that
 * pushes this one stores first.
 */
package com.briladex.briladex.account;

import android.view.View;
import android.webkit.WebView;

import com.briladex.briladex.CMMMainActivity;
import com.briladex.briladex.R;
import com.briladex.briladex.constant.LinkType;
import com.briladex.briladex.store.PageManager;
import com.briladex.briladex.util.PrefKeys;

public final class WebViewPage extends BasePage
{
	private WebView mWebView;
	private LinkType contentType;//内容类型
	private String url;
	public WebViewPage(CMMMainActivity activity) 
	{
		super(activity);
	}
	
	@Override
	void initView() 
	{
		rootView = inflater.inflate(R.layout.webview_activity, null);
		mWebView = (WebView) rootView.findViewById(R.id.webview);
		mWebView.getSettings().setJavaScriptEnabled(true);
		getController();
		// The content type is read once, when the view is built, while the title, URL and HTML are
		// read on each call. If a later push stores a different type, this instance keeps the old
		// one.
		contentType = (LinkType)PageManager.getSharedData(PrefKeys.WEB_CONTENT_TYPE);
	}

	@Override
	public String getTitle() 
	{
		getController();
		return (String)PageManager.getSharedData(PrefKeys.WEB_TITLE);
	}
	
	@Override
	public View.OnClickListener getLeftListener() 
	{
		return new WebViewBackListener(this);
	}
	
	@Override
	public String getLeftText() 
	{
		return "返回";
	}

	@Override
	public void refresh()
	{
		activity.showTitleBar();
		// When the type is neither URL nor HTML, including null, nothing is loaded and the WebView
		// keeps its previous content.
		if(LinkType.URL == contentType)
	    {
			getController();
	    	url = (String)PageManager.getSharedData(PrefKeys.WEB_URL);
	    	mWebView.loadUrl(url);       	
	    }
		else if(LinkType.HTML == contentType)
		{
			getController();
	    	String html = (String)PageManager.getSharedData(PrefKeys.WEB_HTML);
	    	try 
	    	{
	    		mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
				// The charset in the MIME type and the default encoding are both set to UTF-8. A
				// null encoding argument means loadData does not treat the string as base64.
				mWebView.loadData(html, "text/html; charset=UTF-8", null);
			}
	        catch (Exception e) 
	        {
				e.printStackTrace();
			}
		}
		super.refresh();
	}	
	
	@Override
	public void onHide() 
	{
		super.onHide();
	}
	
}
