/*
 * Robolectric tests for JsDialogHelper.set and WebViewStub.set. Each test installs a chrome client
 * on a web view, calls the client's JavaScript alert or confirm hook directly, and fetches the
 * latest alert dialog. It then checks the dialog's title and message, and how clicking or
 * cancelling settles the shared JsResult. confirmed captures what the result reports to its
 * receiver, and the result's shadow tells whether it was cancelled.
 */
package com.mycompany.myapp19;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class JsDialogHelperTest
{
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A one-element array so the lambda below can write to it; it stays false unless the result's
     * receiver reports true.
     */
    private final boolean[] confirmed = new boolean[1];

    /**
     * The receiver runs when the result is confirmed or cancelled, and getResult is true only
     * after a confirm, so confirmed[0] tells the two outcomes apart.
     */
    private final JsResult result = new JsResult(r -> confirmed[0] = r.getResult());

    private AlertDialog confirmDialog()
    {
        WebView webView = new WebView(activity);
        JsDialogHelper.set(webView, activity, "标题");
        // Stands in for page script by calling onJsConfirm on the client that set installed; the
        // dialog it builds is then read back as the most recent AlertDialog.
        shadowOf(webView).getWebChromeClient().onJsConfirm(webView, "file:///page", "删除？", result);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void click(AlertDialog dialog, int button)
    {
        dialog.getButton(button).performClick();
        // Idling the looper runs any handlers posted to the main thread by the click before the
        // test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void confirmShowsTitledDialogAndOkConfirms()
    {
        AlertDialog dialog = confirmDialog();
        assertEquals("标题", shadowOf(dialog).getTitle().toString());
        assertEquals("删除？", shadowOf(dialog).getMessage().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed[0]);
        assertFalse(shadowOf(result).wasCancelled());
    }

    @Test
    public void confirmCancelButtonCancels()
    {
        click(confirmDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(shadowOf(result).wasCancelled());
    }

    @Test
    public void cancellingTheConfirmDialogCancels()
    {
        // Cancelling the dialog without pressing a button must still cancel the result, just as
        // the negative button does.
        confirmDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(result).wasCancelled());
    }

    @Test
    public void alertOkConfirms()
    {
        WebView webView = new WebView(activity);
        JsDialogHelper.set(webView, activity, "标题");
        shadowOf(webView).getWebChromeClient().onJsAlert(webView, "file:///page", "完成", result);
        click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed[0]);
    }

    @Test
    public void tencentWebViewAlertShowsTitledDialogAndOkConfirms()
    {
        com.tencent.smtt.sdk.WebView x5 = new com.tencent.smtt.sdk.WebView(activity);
        WebViewStub.set(x5, activity, "标题");
        // The X5 view is expected to wrap a platform WebView, whose shadow holds the client that
        // WebViewStub.set installed.
        WebView system = (WebView) x5.getView();
        WebChromeClient client = shadowOf(system).getWebChromeClient();
        client.onJsAlert(system, "file:///page", "完成", result);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("标题", shadowOf(dialog).getTitle().toString());
        click(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed[0]);
    }
}
