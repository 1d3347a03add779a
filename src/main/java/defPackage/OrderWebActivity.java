/*
 * Hosts an order-history web page in a WebView and links it to an order view model through a
 * JSBuilder bridge. The constructor builds the page address from a prefix plus the device language
 * code. initView installs the page clients on the builder, then loadPage registers the plugin,
 * loads the page, sends the app title and starts observing view-model data. Page actions come in
 * through handleAction, which dispatches to reset, refund, close, copy or next-page handlers.
 * Order pages and refund state flow back from LiveData observers to the page as custom JS actions,
 * while the activity keeps the accumulated order list that refunds are looked up in.
 */
package defPackage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.HandlerThread;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelLazy;

import com.chaos.engine.js.builder.JSBuilder;
import com.chaos.library.CallbackContext;
import com.chaos.library.PluginResult;
import com.google.gson.Gson;

import java.net.URL;
import java.util.Collection;
import java.util.List;

import kotlin.Lazy;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import org.alex.alexplugin.AlexChaosPlugin;
import org.json.JSONObject;

import trade.cleanup.matrices.ixdezo.api.VipOrder;

import app.ui.base.BaseActivity;
import app.files.opener.ToastDisplay;
import app.privacy.services.StringProvider;
import sdk.fornax.FornaxStatus;
import app.consent.ConsentUpdater;
import app.main.common.init.layout2.CleanerHelper;
import trade.cleanup.matrices.ixdezo.ui.IapH5ViewModel;
import app.cleaner.core.ui.web.WebViewHelper;
import app.common.StringDecoder;
import app.core.SdkFacade;

public final class OrderWebActivity extends BaseActivity<CleanerHelper> {
   /**
    * Resolved on the first getViewModel call, which scopes the view model to this activity's
    * ViewModelStore.
    */
   public final Lazy orderViewModel$delegate;
   public String baseUrl;
   /**
    * Orders accumulated across pages by handleOrders; handleRefund searches it by order id, and it
    * stays null until the first list arrives.
    */
   public List<VipOrder> orders;
   /**
    * Created in setupWebClients; every later use checks for null, so bridge calls made before
    * initView do nothing.
    */
   public JSBuilder jsBuilder;
   /**
    * Last URL offered to shouldOverrideUrlLoading, or baseUrl when that URL was null.
    */
   public String currentUrl;
   public long loadStartTime;
   /**
    * Set when a page starts and cleared by onProgressChanged, so the container is hidden only once
    * per load.
    */
   public boolean isLoading;
   public boolean hasError;

   /**
    * Names of custom JS actions this activity sends to the page, for order pages, title and refund
    * loading state respectively.
    */
   public final String ordersCallback;

   public final String titleCallback;

   public final String loadingCallback;

   /**
    * Action names the page may send; handleAction compares each incoming action against them in a
    * fixed order.
    */
   public final String actionReset;

   public final String actionRefund;

   public final String actionClose;

   public final String actionCopy;

   public final String actionCount;

   public OrderWebActivity() {
      super();
      StringDecoder.decode("");
      String urlPrefix = StringDecoder.decode("");
      StringProvider provider = StringProvider.LOCATOR.getInstance();
      Context context = SdkFacade.getContext();
      // Example: a prefix P and language code "en" give P + "en/", so the address always ends with
      // a slash.
      this.baseUrl = urlPrefix + provider.getLanguageCode(context) + "/";
      this.ordersCallback = StringDecoder.decode("");
      this.titleCallback = StringDecoder.decode("");
      this.loadingCallback = StringDecoder.decode("");
      this.actionReset = StringDecoder.decode("");
      this.actionRefund = StringDecoder.decode("");
      this.actionClose = StringDecoder.decode("");
      this.actionCopy = StringDecoder.decode("");
      this.actionCount = StringDecoder.decode("");
      // Lazy holder: the store and factory are only read when the view model is first requested.
      this.orderViewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(IapH5ViewModel.class), this::getViewModelStore, this::getDefaultViewModelProviderFactory);
   }

   public final IapH5ViewModel getViewModel() {
      return (IapH5ViewModel)this.orderViewModel$delegate.getValue();
   }

   @Override
   public CleanerHelper inflateBinding(LayoutInflater inflater) {
      CleanerHelper viewBinding = CleanerHelper.inflate(inflater);
      return viewBinding;
   }

   @Override
   public void initView(CleanerHelper binding, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(binding, StringDecoder.decode(""));
      // setupWebClients must run first because it creates jsBuilder; without it registerPlugins
      // finds a null builder and the page gets no bridge or clients.
      this.setupWebClients();
      this.loadPage();
   }

   private final void setupWebClients() {
      new HandlerThread(StringDecoder.decode("")).start();
      new Gson();
      this.jsBuilder = new JSBuilder();
      WebViewClient webViewClient = new WebViewClient() {
         @Override
         public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            OrderWebActivity.this.isLoading = true;
            OrderWebActivity.this.hasError = false;
            // Marks a fresh load: clears any earlier error and shows the container view until the
            // page finishes or reaches full progress.
            OrderWebActivity.this.loadStartTime = System.currentTimeMillis();
            ((CleanerHelper)OrderWebActivity.this.binding).container.setVisibility(View.VISIBLE);
         }

         @Override
         public void onPageFinished(WebView view, String url) {
            // Hides the container once the page finishes; onProgressChanged may already have
            // hidden it at 100 percent.
            super.onPageFinished(view, url);
            ((CleanerHelper)OrderWebActivity.this.binding).container.setVisibility(View.GONE);
         }

         @Override
         public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            OrderWebActivity.this.hasError = true;
         }

         @Override
         public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            OrderWebActivity.this.hasError = true;
         }

         @Override
         public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            OrderWebActivity.this.hasError = true;
         }

         @Override
         public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only records the URL; returning the default result leaves navigation to the WebView.
            OrderWebActivity.this.currentUrl = url != null ? url : OrderWebActivity.this.baseUrl;
            return super.shouldOverrideUrlLoading(view, url);
         }
      };
      WebChromeClient chromeClient = new WebChromeClient() {
         @Override
         public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The isLoading guard makes repeated 100 percent reports hide the container only once
            // per load.
            if (newProgress >= 100 && OrderWebActivity.this.isLoading) {
               OrderWebActivity.this.isLoading = false;
               ((CleanerHelper)OrderWebActivity.this.binding).container.setVisibility(View.GONE);
            }
         }
      };
      JSBuilder builder = this.jsBuilder;
      if (builder != null) {
         builder.setWebViewClient(webViewClient);
      }

      builder = this.jsBuilder;
      if (builder != null) {
         builder.setWebViewChrome(chromeClient);
      }
   }

   public final void loadPage() {
      this.registerPlugins();
      // fixWebView runs before loadUrl so its settings apply to the first load; sendTitle and
      // observeData follow right after the load is issued, not after it finishes.
      WebViewHelper.fixWebView(((CleanerHelper)this.binding).webView);
      ((CleanerHelper)this.binding).webView.loadUrl(this.baseUrl);
      this.sendTitle();
      this.observeData();
   }

   public final void registerPlugins() {
      // Each builder call returns a builder or null, and a null at any step ends the chain, so the
      // plugin and the action listener are registered, and buider is called, only when every step
      // succeeds.
      WebView webView = ((CleanerHelper)this.binding).webView;
      JSBuilder builder = this.jsBuilder;
      if (builder != null) {
         JSBuilder withView = builder.setWebView(webView);
         if (withView != null) {
            builder = withView.setActivity(this);
            if (builder != null) {
               withView = builder.registerChaosPlugIn(StringDecoder.decode(""), AlexChaosPlugin.class);
               if (withView != null) {
                  JSBuilder withListener = withView.addCustomActionListener((action, jsonObject, responseback) -> {
                     return handleAction(this, action, jsonObject, responseback);
                  });
                  if (withListener != null) {
                     withListener.buider();
                  }
               }
            }
         }
      }
   }

   /**
    * Compares the action against reset, refund, close, count and copy in turn, and the first match
    * wins. Count runs on the calling thread, while the other handlers are posted to the UI thread.
    * An action that matches none does nothing but still gets the OK reply.
    */
   public static final String handleAction(final OrderWebActivity this$0, final String customAction, final JSONObject jsonObject, CallbackContext responseback) {
      Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
      if (Intrinsics.areEqual(customAction, this$0.actionReset)) {
         this$0.runOnUiThread(() -> {
        	 resetAndRefresh(this$0);
         });
      } else if (Intrinsics.areEqual(customAction, this$0.actionRefund)) {
         this$0.runOnUiThread(() -> {
        	 handleRefund(jsonObject, this$0);
         });
      } else if (Intrinsics.areEqual(customAction, this$0.actionClose)) {
         this$0.runOnUiThread(() -> {
        	 handleBack(this$0);
         });
      } else if (Intrinsics.areEqual(customAction, this$0.actionCount)) {
         IapH5ViewModel viewModel = this$0.getViewModel();
         // Example: if getPage returns 3, page 4 is requested, and handleOrders later appends it
         // because the page is not 1.
         int nextCount = this$0.getViewModel().getPage() + 1;
         viewModel.getOrderList(nextCount);
      } else if (Intrinsics.areEqual(customAction, this$0.actionCopy)) {
         this$0.runOnUiThread(() -> {
        	 handleCopy(jsonObject, this$0);
         });
      }

      // The reply is OK whatever the action; a refund's outcome reaches the page later through the
      // refund-state observer.
      if (responseback != null) {
         responseback.sendPluginResult(new PluginResult(PluginResult.Status.OK, StringDecoder.decode("")));
      }

      return StringDecoder.decode("");
   }

   /**
    * Requesting page 1 makes handleOrders replace the stored list instead of appending to it.
    */
   public static final void resetAndRefresh(OrderWebActivity this$0) {
      Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
      this$0.getViewModel().getOrderList(1);
      this$0.sendTitle();
   }

   /**
    * getJSONObject throws if the nested data object is missing, and the throwable is rethrown
    * unchanged. optString gives an empty string and optInt gives 0 for absent keys.
    */
   public static final void handleRefund(JSONObject $jsonObject, OrderWebActivity this$0) {
      try {
         Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
         JSONObject data = $jsonObject.getJSONObject(StringDecoder.decode(""));
         String orderId = data.optString(StringDecoder.decode(""));
         String packageName = data.optString(StringDecoder.decode(""));
         String env = data.optString(StringDecoder.decode(""));
         int sdkType = data.optInt(StringDecoder.decode(""));
         String appName = data.optString(StringDecoder.decode(""));
         String appId = data.optString(StringDecoder.decode(""));
         List<VipOrder> orderList = this$0.orders;
         VipOrder order = null;
         if (orderList != null) {
            for (VipOrder item : orderList) {
               // Takes the first order whose id matches; if none matches, or the list is still
               // null, no refund is requested.
               if (Intrinsics.areEqual(item.getOrderId(), orderId)) {
                  order = item;
                  break;
               }
            }
         }

         if (order != null) {
            IapH5ViewModel viewModel = this$0.getViewModel();
            Intrinsics.checkNotNullExpressionValue(packageName, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(env, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(appName, StringDecoder.decode(""));
            Intrinsics.checkNotNullExpressionValue(appId, StringDecoder.decode(""));
            viewModel.refundOrder(order, packageName, env, appName, sdkType, appId);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public static final void handleBack(OrderWebActivity this$0) {
      Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
      // When the WebView has history this does nothing; only onBackPressed actually goes back a
      // page.
      if (!((CleanerHelper)this$0.binding).webView.canGoBack()) {
         this$0.finish();
      }

   }

   public static final void handleCopy(JSONObject $jsonObject, OrderWebActivity this$0) {
      try {
         Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
         // As in handleRefund, a missing data object throws, while a missing key copies an empty
         // string.
         JSONObject data = $jsonObject.getJSONObject(StringDecoder.decode(""));
         String copyNumber = data.optString(StringDecoder.decode(""));
         this$0.copyToClipboard(this$0, copyNumber);
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Example: with 20 stored orders and page 2, a page of 20 items is appended, giving 40; with
    * page 1, or an empty or null store, the store becomes a mutable copy of the items.
    */
   public static final void handleOrders(final OrderWebActivity this$0, List items) {
      try {
         Collection current = this$0.orders;
         // Append the next page unless the list is empty or was reset to the first page
         if (current != null && !current.isEmpty() && this$0.getViewModel().getPage() != 1) {
            List orderList = this$0.orders;
            if (orderList != null) {
               Intrinsics.checkNotNullExpressionValue(items, StringDecoder.decode(""));
               orderList.addAll(items);
            }
         } else {
            Intrinsics.checkNotNullExpressionValue(items, StringDecoder.decode(""));
            this$0.orders = CollectionsKt.toMutableList(items);
         }

         // Only the newly delivered items are sent, not the whole stored list, so the page
         // receives one page at a time.
         String ordersJson = (new Gson()).toJson(items);
         JSBuilder builder = this$0.jsBuilder;
         if (builder != null) {
            builder.callJsCustomAction(this$0.ordersCallback, (new JSONObject()).put(StringDecoder.decode(""), ordersJson), OrderWebActivity::ignoreJsResult);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * A true value also schedules a consent sync. Either way the flag is sent to the page as the
    * string "true" or "false".
    */
   public static final void handleRefundResult(OrderWebActivity this$0, Boolean isLoading) {
      try {
         Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(""));
         // Throws if the refund state emits null, before anything is sent to the page.
         Intrinsics.checkNotNullExpressionValue(isLoading, StringDecoder.decode(""));
         if (isLoading) {
            ConsentUpdater.instance.scheduleSync(true);
         }

         JSBuilder builder = this$0.jsBuilder;
         if (builder != null) {
            builder.callJsCustomAction(this$0.loadingCallback, (new JSONObject()).put(StringDecoder.decode(""), isLoading.toString()), OrderWebActivity::ignoreLoadResult);
         }
      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   /**
    * Both observers are bound to this activity's lifecycle, so updates arrive only while it is
    * active. Each call adds another pair, so this should run once per activity, as loadPage does
    * from initView.
    */
   public final void observeData() {
      this.getViewModel().getOrderList().observe(this, items -> handleOrders(this, items));
      this.getViewModel().getRefundState().observe(this, result -> handleRefundResult(this, result));
   }

   public final void sendTitle() {
      try {
         JSBuilder builder = this.jsBuilder;
         if (builder != null) {
            // The title is the app name, resolved through StringProvider's resource id for this
            // activity.
            builder.callJsCustomAction(this.titleCallback, (new JSONObject()).put(StringDecoder.decode(""), this.getResources().getString(StringProvider.LOCATOR.getInstance().getAppNameResId(this))), OrderWebActivity::ignoreTitleResult);
         }

      } catch (Throwable e) {
         throw rethrow(e);
      }
   }

   public final void copyToClipboard(Context $this$copyToClipboard, String text) {
      // When FornaxStatus.isAvailable is true, nothing is copied and no toast is shown.
      if (FornaxStatus.isAvailable()) {
         return;
      }

      // A null system service throws right away instead of failing later at the cast.
      Object service = $this$copyToClipboard.getSystemService(StringDecoder.decode(""));
      if (service == null) {
    	  throw new NullPointerException(StringDecoder.decode(""));
      }

      ClipboardManager clipboard = (ClipboardManager)service;
      ClipData clip = ClipData.newPlainText(StringDecoder.decode(""), text);
      clipboard.setPrimaryClip(clip);
      ToastDisplay.showDefault($this$copyToClipboard, StringDecoder.decode(""), 0, 4, null);
   }

   /**
    * No-op callbacks for callJsCustomAction, since the page's replies are not used.
    */
   public static final void ignoreJsResult(String result) {
   }

   public static final void ignoreTitleResult(String it) {
   }

   public static final void ignoreLoadResult(String result) {
   }

   @Override
   public void onBackPressed() {
      // Walks back through web history first. With no history, the activity is left only when the
      // current path is in the allowed list. A null or malformed URL throws, and the exception is
      // swallowed, so back then does nothing.
      if (((CleanerHelper)this.binding).webView.canGoBack()) {
         ((CleanerHelper)this.binding).webView.goBack();
      } else {
         try {
            String url = ((CleanerHelper)this.binding).webView.getUrl();
            String path = (new URL(url)).getPath();
            String routePath = path;
            String[] allowedRoutes = new String[]{StringDecoder.decode("")};
            // The path must match exactly, so "/a/" and "/a" count as different routes.
            if (ArraysKt.contains(allowedRoutes, routePath)) {
               super.onBackPressed();
            }
         } catch (Exception e) {
         }
      }

   }

   // Rethrows any throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at call sites, so checked throwables pass without a
      // throws clause; the return type lets callers write throw rethrow(e).
      throw (T) thrown;
   }
}
