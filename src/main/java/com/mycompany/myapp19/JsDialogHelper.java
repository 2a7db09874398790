/*
 * Shows JavaScript alert and confirm calls from a web page as native light-themed AlertDialogs,
 * titled with a string the caller gives. Two parallel clients do the same work, one over the
 * com.tencent.smtt SDK types and one over android.webkit. set installs only the android.webkit
 * one, on a WebView. Each dialog's buttons and cancel path are wired to small listeners that hold
 * the page's JsResult and settle it with confirm or cancel. The activity passed in supplies the
 * dialog's context.
 */
package com.mycompany.myapp19;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class JsDialogHelper
{
    /**
     * A non-static inner class, so an instance can only be created through a JsDialogHelper
     * instance. It mirrors AndroidJsDialogClient over the SDK's WebView and JsResult types.
     */
    class TencentJsDialogClient extends com.tencent.smtt.sdk.WebChromeClient
    {
        /**
         * As in AndroidJsDialogClient, every way of closing the dialog settles result: OK
         * confirms, while the Cancel button, the back key and an outside touch all cancel.
         */
        @Override
		public boolean onJsConfirm(com.tencent.smtt.sdk.WebView view, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			builder.setTitle(标题);
			builder.setMessage(message);
			builder.setNegativeButton("取消", new TencentConfirmCancelClickListener(result));
			builder.setPositiveButton("确定", new TencentConfirmOkClickListener(result));
			builder.setOnCancelListener(new TencentConfirmCancelListener(result));
			AlertDialog dialog = builder.create();
			// Makes an outside touch a cancel, which reaches the OnCancelListener, so result is
			// still settled.
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			return true;
		}
	
		/**
		 * An alert has only an OK button. Dismissing it by back key or outside touch goes to the
		 * cancel listener instead, so result is settled either way.
		 */
		@Override
		public boolean onJsAlert(com.tencent.smtt.sdk.WebView view, String url, String message, com.tencent.smtt.export.external.interfaces.JsResult result)
		{	
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			builder.setTitle(标题);
			builder.setMessage(message);
			builder.setPositiveButton("确定", new TencentAlertOkClickListener(result));
			builder.setOnCancelListener(new TencentAlertCancelListener(result));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			
			return true;
		}
        
        /**
         * Supplies the dialog's context; 标题 is used as every dialog's title.
         */
        private final Activity activity;
        private final String 标题;
        
        /**
         * Each listener holds the one JsResult of its dialog and settles it from a single path;
         * this one handles the Cancel button of a confirm.
         */
        class TencentConfirmCancelClickListener implements DialogInterface.OnClickListener
        {
            private final com.tencent.smtt.export.external.interfaces.JsResult result;

            @Override
            public void onClick(DialogInterface di, int i)
            {
                result.cancel();
			}

            TencentConfirmCancelClickListener(com.tencent.smtt.export.external.interfaces.JsResult result)
            {
                this.result = result;
            }
		}

        class TencentConfirmOkClickListener implements DialogInterface.OnClickListener
        {
            private final com.tencent.smtt.export.external.interfaces.JsResult result;

            @Override
            public void onClick(DialogInterface di, int i)
            {
                result.confirm();
			}

            TencentConfirmOkClickListener(com.tencent.smtt.export.external.interfaces.JsResult result)
            {
                this.result = result;
            }
		}

        /**
         * Handles a confirm closed without a button, from the back key or an outside touch, and
         * answers like Cancel.
         */
        class TencentConfirmCancelListener implements DialogInterface.OnCancelListener
        {
            private final com.tencent.smtt.export.external.interfaces.JsResult result;

            @Override
            public void onCancel(DialogInterface di)
            {
                result.cancel();
			}

            TencentConfirmCancelListener(com.tencent.smtt.export.external.interfaces.JsResult result)
            {
                this.result = result;
            }
		}
		
		class TencentAlertOkClickListener implements DialogInterface.OnClickListener
        {
            private final com.tencent.smtt.export.external.interfaces.JsResult result;

            @Override
            public void onClick(DialogInterface di, int i)
            {
                result.confirm();
			}

            TencentAlertOkClickListener(com.tencent.smtt.export.external.interfaces.JsResult result)
            {
                this.result = result;
            }
		}
		
		class TencentAlertCancelListener implements DialogInterface.OnCancelListener
        {
            private final com.tencent.smtt.export.external.interfaces.JsResult result;

            @Override
            public void onCancel(DialogInterface di)
            {
                result.cancel();
			}

            TencentAlertCancelListener(com.tencent.smtt.export.external.interfaces.JsResult result)
            {
                this.result = result;
            }
		}
        
        TencentJsDialogClient(Activity activity, String 标题)
        {
            this.activity = activity;
            this.标题 = 标题;
        }
    }
    
    /**
     * Installed by set. It is a static nested class, so it holds no reference to a JsDialogHelper.
     */
    static class AndroidJsDialogClient extends WebChromeClient
    {
        /**
         * Returning true means the app handles the confirm, and the script waits until
         * result.confirm or result.cancel gives it true or false. The three listeners make sure
         * every way out of the dialog makes one of those calls.
         */
        @Override
		public boolean onJsConfirm(WebView view, String url, String message, android.webkit.JsResult result)
		{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			builder.setTitle(标题);
			builder.setMessage(message);
			builder.setNegativeButton("取消", new AndroidConfirmCancelClickListener(result));
			builder.setPositiveButton("确定", new AndroidConfirmOkClickListener(result));
			builder.setOnCancelListener(new AndroidConfirmCancelListener(result));
			AlertDialog dialog = builder.create();
			// An outside touch cancels the dialog, which runs AndroidConfirmCancelListener, so the
			// script receives false rather than being left waiting.
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			return true;
		}
	
		/**
		 * For an alert, confirm and cancel both just let the script continue. Having both
		 * listeners makes sure the OK button and any dismissal settle result.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, android.webkit.JsResult result)
		{	
			AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
			builder.setTitle(标题);
			builder.setMessage(message);
			builder.setPositiveButton("确定", new AndroidAlertOkClickListener(result));
			builder.setOnCancelListener(new AndroidAlertCancelListener(result));
			AlertDialog dialog = builder.create();
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
			
			return true;
		}
        
        private final Activity activity;
        private final String 标题;
        
        /**
         * Negative button of a confirm: the script's confirm returns false.
         */
        class AndroidConfirmCancelClickListener implements DialogInterface.OnClickListener
        {
            private final android.webkit.JsResult result;

            @Override
            public void onClick(DialogInterface di, int i)
            {
                result.cancel();
			}

            AndroidConfirmCancelClickListener(android.webkit.JsResult result)
            {
                this.result = result;
            }
		}

        /**
         * Positive button of a confirm: the script's confirm returns true.
         */
        class AndroidConfirmOkClickListener implements DialogInterface.OnClickListener
        {
            private final android.webkit.JsResult result;

            @Override
            public void onClick(DialogInterface di, int i)
            {
                result.confirm();
			}

            AndroidConfirmOkClickListener(android.webkit.JsResult result)
            {
                this.result = result;
            }
		}

        /**
         * Back key or outside touch on a confirm dialog; answers false like the Cancel button.
         */
        class AndroidConfirmCancelListener implements DialogInterface.OnCancelListener
        {
            private final android.webkit.JsResult result;

            @Override
            public void onCancel(DialogInterface di)
            {
                result.cancel();
			}

            AndroidConfirmCancelListener(android.webkit.JsResult result)
            {
                this.result = result;
            }
		}
		
		/**
		 * OK button of an alert; lets the script go on past its alert call.
		 */
		class AndroidAlertOkClickListener implements DialogInterface.OnClickListener
        {
            private final android.webkit.JsResult result;

            @Override
            public void onClick(DialogInterface di, int i)
            {
                result.confirm();
			}

            AndroidAlertOkClickListener(android.webkit.JsResult result)
            {
                this.result = result;
            }
		}
		
		/**
		 * Back key or outside touch on an alert; settles result so the page is not left waiting.
		 */
		class AndroidAlertCancelListener implements DialogInterface.OnCancelListener
        {
            private final android.webkit.JsResult result;

            @Override
            public void onCancel(DialogInterface di)
            {
                result.cancel();
			}

            AndroidAlertCancelListener(android.webkit.JsResult result)
            {
                this.result = result;
            }
		}
        
        AndroidJsDialogClient(Activity activity, String 标题)
        {
            this.activity = activity;
            this.标题 = 标题;
        }
    }
    
    /**
     * A WebView holds one chrome client, so this replaces any set before.
     */
    public static void set(WebView webView, Activity activity, String 标题)
    {
        webView.setWebChromeClient(new AndroidJsDialogClient(activity, 标题));
    }
    
    /**
     * Extends WebChromeClient with no overrides, so it keeps the platform's default handling of
     * alert and confirm.
     */
    static class DefaultWebChromeClient extends WebChromeClient
    {
        
    }
}
