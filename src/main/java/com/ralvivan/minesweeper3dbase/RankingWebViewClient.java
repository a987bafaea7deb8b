package com.ralvivan.minesweeper3dbase;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
WebViewClient which appends an URL extension to the website URLs.
@file RankingWebViewClient.java
*/
class RankingWebViewClient extends WebViewClient {
	final RankingSelect rankingSelect;
	/**
	 * Host of the first page seen at a click. It is set once and never changed, so later
	 * navigation does not move it.
	 */
	private String sessionHost = null;
	
	/**
	Constructor which initializes the client.
	@param m_rankingSelect the appertaining activity
	*/
	RankingWebViewClient(RankingSelect m_rankingSelect) {
		super();
		rankingSelect = m_rankingSelect;
	}
	
	/**
	Loads an http URL, with additional URL extension if it belongs to the host of the ranking website; other URLs are not loaded.
	@param webView WebView invoking the listener
	@param url string containing the path to the website
	@return always true
	*/
	@Override
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		// Only http: links are followed. Anything else, https included, is dropped, because true
		// is still returned.
		if(url.startsWith("http:")) {
			if(sessionHost == null && webView.getUrl() != null) sessionHost = Uri.parse(webView.getUrl()).getHost();
			String host = Uri.parse(url).getHost();
			// Links to another host load unchanged. On the same host, a URL that has a query gains
			// "&" plus sessionParam, and one without gains "?" plus sessionParam.
			if(sessionHost == null || host == null || !host.equalsIgnoreCase(sessionHost)) webView.loadUrl(url);
			else if(url.contains("?")) webView.loadUrl(url + "&" + rankingSelect.sessionParam);
			else webView.loadUrl(url + "?" + rankingSelect.sessionParam);
		}

		// Returning true means the WebView never loads a link itself; only the loadUrl calls above
		// do.
		return true;
	}    
}
