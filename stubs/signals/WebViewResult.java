package signals;

/**
 * Stands in for the Mobile Ads SDK's internal webview initialisation result.
 */
public class WebViewResult {
}
