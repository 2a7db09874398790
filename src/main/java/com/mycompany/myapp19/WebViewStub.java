/*
 * Installs JsDialogHelper's Tencent client on a com.tencent.smtt WebView, so page alert() and
 * confirm() show titled native dialogs.
 */
package com.mycompany.myapp19;

import android.app.Activity;

import com.tencent.smtt.sdk.WebView;

//注意：

//Tencent WebView的包为 com.tencent.smtt.sdk.WebView
//其他的包为 android.webkit.WebView
 public class WebViewStub
 {
     public static void set(WebView webView, Activity activity, String 标题)
     {
         // The inner client class needs an enclosing JsDialogHelper, so a fresh instance is built
         // just for that.
         webView.setWebChromeClient(new JsDialogHelper().new TencentJsDialogClient(activity, 标题));
     }
 }
