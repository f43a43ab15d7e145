/*
 * Shows one news article. The NewsItem arrives in the intent extras. loadArticle first tries the
 * NewsDao cache and otherwise fetches the detail with a RequestTask that reports to
 * contentCallback, while a progress dialog is showing. The article body is placed into the
 * htmlHead.txt template, loaded into the WebView against AppConfig.baseUrl, and followed by a
 * second request for related articles. Each time a page finishes loading, a script makes every
 * image call ImageJsBridge, which opens ShowWebImageActivity. Any message posted to MessageHandler
 * hides the progress dialog.
 */
package org.drarolor.newsapp.article;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.model.Contact;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.database.NewsDao;
import org.drarolor.newsapp.module.homenew.HomePageActivity;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;
import org.drarolor.newsapp.widget.CustomerDialog;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("deprecation")
public class ArticleReadActivity extends FeedbackActivity {
	LinearLayout relatedLayout; 
	LinearLayout relatedInnerLayout ; 
	private RelativeLayout titleLayout;
	private ScrollView scrollView;
	private WebView webView;
	private ImageView backIcon, shareIcon, noNetBackIcon;
	private RelativeLayout noNetLayout, titleImageLayout;
	LinearLayout headLayout;
	private TextView titleText, authorSourceText;
	/**
	 * Set only from the "bundleArticleEntity" extra; loadArticle, showTitleBackground and
	 * loadRelated read it without a null check, so the activity needs that extra.
	 */
	NewsItem article;
	private ProgressDialog progressDialog;
	/**
	 * True when opened with the "fromStatusBar" extra; goBack then goes to HomePageActivity
	 * instead of popping the back stack.
	 */
	private boolean fromStatusBar = false;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.recordEvent("openPresentArticle");

		// Must run before loadArticle, which reads article.
		readExtras();

		setContentView(R.layout.activity_article);
		initViews();
		bindListeners() ;
		loadArticle();
	}

	private void readExtras() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			article = (NewsItem) bundle
					.getSerializable("bundleArticleEntity");
			fromStatusBar = bundle.getBoolean("fromStatusBar");
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 37 reloads the article; other results are ignored.
		if (requestCode == 37) {
			loadArticle() ;
		}
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		backIcon = (ImageView) findViewById(R.id.article_icon_back);
		shareIcon = (ImageView) findViewById(R.id.article_icon_share);

		noNetBackIcon = (ImageView) findViewById(R.id.article_icon__no_netback);
		noNetLayout = (RelativeLayout) findViewById(R.id.article_no_net_content_layout);

		headLayout = (LinearLayout) findViewById(R.id.article_content_layout);
		titleImageLayout = (RelativeLayout) findViewById(R.id.article_title_imagebutton_layout);

		webView = (WebView) findViewById(R.id.article_webview);
		relatedLayout = (LinearLayout) findViewById(R.id.article_related_layout);
		relatedInnerLayout = (LinearLayout) findViewById(R.id.article_related_inner_layout);
		titleText = (TextView) findViewById(R.id.article_title_tv);
		authorSourceText = (TextView) findViewById(R.id.article_author_source_tv);
		titleLayout = (RelativeLayout) findViewById(R.id.article_title_relativelayout);
		scrollView = (ScrollView) findViewById(R.id.article_scrollview);
		// This second lookup overwrites the article_content_layout view assigned above, so
		// headLayout is the head layout; it stays hidden until showTitle shows it.
		headLayout = (LinearLayout) findViewById(R.id.article_head_layout);
		headLayout.setVisibility(View.GONE);
		
		webView.getSettings().setDefaultTextEncodingName("utf-8"); 
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
		webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		webView.getSettings().setDomStorageEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setAppCacheEnabled(true);
		// The name "imagelistener" must match window.imagelistener in the script from
		// injectImageClickScript.
		webView.addJavascriptInterface(new ImageJsBridge(this), "imagelistener");
		webView.setWebViewClient(new ArticleWebViewClient());

		// Unset defaults to 16 (NORMAL). Only 12, 16, 18 and 20 map to a text size; any other
		// stored value leaves the WebView default.
		int fontSize = AppConfig.preferences.getInt("readingFontSize", 16);
		if (fontSize == 12)
			webView.getSettings().setTextSize(WebSettings.TextSize.SMALLER);
		else if (fontSize == 16)
			webView.getSettings().setTextSize(WebSettings.TextSize.NORMAL);
		else if (fontSize == 18)
			webView.getSettings().setTextSize(WebSettings.TextSize.LARGER);
		else if (fontSize == 20)
			webView.getSettings().setTextSize(WebSettings.TextSize.LARGEST);
	}
	
	private void bindListeners() {
		backIcon.setOnClickListener(new BackClickListener(this)) ;
		noNetBackIcon.setOnClickListener(new NoNetBackListener(this)) ;
		shareIcon.setOnClickListener(new ShareClickListener(this)) ;
		noNetLayout.setOnClickListener(new RetryClickListener(this)) ;
	}
	
	final void showNetworkError() {
		CustomerDialog dialog = new CustomerDialog(this);
		dialog.showAtTop();
		dialog.setTitle(R.string.system_announce, Gravity.CENTER) ;
		dialog.setContent("请检查您的网络连接！", Gravity.LEFT);
		dialog.setOkButton(R.string.OK, null);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Hides any progress dialog before leaving; goBack runs before the default key
			// handling.
			handler.sendEmptyMessage(0) ;
			goBack() ;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	final void goBack() {
		// A launch from the status bar may have no task behind it, so the home page is started
		// explicitly and this activity finished.
		if (this.fromStatusBar) {
			Intent intent = new Intent(this, HomePageActivity.class);
			this.startActivity(intent);
			this.finish();
		} else
			this.onBackPressed();
	}
	
	final void loadArticle() {
		NewsDao dao = new NewsDao(this);
		UserProfile cachedDetail = dao.getContentDetailById(article.getContentId());

		// A cache hit needs a stored detail with a non-empty image URL; a row without one is
		// fetched again from the network.
		if (cachedDetail != null && cachedDetail.getImageUrl() != null
				&& !cachedDetail.getImageUrl().equals("")) {
			showCachedDetail(cachedDetail);
		} else {
			if (AppUtils.isNetworkConnected(this)) {
				String contentId = article.getContentId();
				// "[]" is treated as empty, like null and "", so no request is sent for it.
				if (contentId != null && !contentId.equals("")
						&& !contentId.equals("[]")) {
					// This dialog is hidden through a message to handler.
					showProgress();
					RequestTask task = new RequestTask(this, String.format(
							AppConfig.contentUrl, contentId), this.contentCallback);
					task.execute();

				} else {
					AppUtils.showToast(this, "抱歉，获取内容失败!", true);
				}
			} else {
				// Offline and uncached: the no-network panel replaces the content and a toast is
				// shown.
				this.showNoNet();
				this.showLoadFailed();
			}
		}
	}

	void fillArticleFields(UserProfile detail) {
		// The article's brief intro, image URL and title are replaced together, and only when its
		// brief intro is null or empty; otherwise the article is left unchanged.
		if (article.getBriefIntro() == null || article.getBriefIntro().equals("")) {
			article.setBriefIntro(detail.getBriefIntro());
			article.setImageUrl(detail.getImageUrl());
			article.setTitle(detail.getTitle());
		}
	}
	
	/**
	 * Built during construction with this activity, so both listeners exist before onCreate runs.
	 */
	private ResultListener contentCallback = new ContentResultListener(this);
	
	private ResultListener relatedCallback = new RelatedResultListener(this);
	
	final void showLoadFailed() {
		AppUtils.showToast(this, "获取内容失败，请检查网络连接!", true);
	}
	
	private void showNoNet() {
		// noNetLayout and the content views are toggled as a pair; showContent reverses it.
		noNetLayout.setVisibility(View.VISIBLE);
		scrollView.setVisibility(View.GONE);
		titleImageLayout.setVisibility(View.GONE);
	}

	final void showContent() {
		noNetLayout.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
		titleImageLayout.setVisibility(View.VISIBLE);
	}

	
	void showDetail(UserProfile profile) {
		showTitle(profile);
		loadContentHtml(profile);
		// Related articles are requested only when the id list is not null, "" or "[]".
		if ((profile.getRelatedIds() != null && !profile.getRelatedIds()
						.equals("")) && ( ! profile.getRelatedIds().equals("[]"))) {
			loadRelated();
		}
	}
	

	private void showCachedDetail(UserProfile cachedDetail) {

		showTitle(cachedDetail);
		showTitleBackground(cachedDetail);

		// The cached body is stored as a file at getBodyPath; the profile holds only its path.
		String content = AppUtils.readTextFile(cachedDetail
				.getBodyPath());
		String header = AppUtils.readAssetText(this, "htmlHead.txt");
		// The template is a format string and the body fills its placeholder. The base URL
		// resolves relative links and also sets the host that ArticleWebViewClient keeps inside
		// the WebView.
		webView.loadDataWithBaseURL(AppConfig.baseUrl,
				String.format(Locale.getDefault(), header, content), "text/html",
				"utf-8", "");
		// The cache path sends no request, so any progress dialog is hidden here.
		handler.sendEmptyMessage(0) ;
		
		if ((cachedDetail.getRelatedIds() != null && !cachedDetail
				.getRelatedIds().equals(""))
				&& ( ! cachedDetail.getRelatedIds().equals("[]"))) {
			loadRelated();
		}
		
	}

	private void showTitle(UserProfile profile) {
		titleText.setText(profile.getTitle());
		authorSourceText.setText(AppUtils.buildAuthorSourceLine(this,
				profile).toString());
		headLayout.setVisibility(View.VISIBLE);
	}
	

	private void loadContentHtml(UserProfile contentEntity) {
		String header = AppUtils.readAssetText(this, "htmlHead.txt");		
		webView.loadDataWithBaseURL(AppConfig.baseUrl,
				String.format(Locale.getDefault(), header,
						contentEntity.getBody()), "text/html", "utf-8",
				"");
	}
	

	/**
	 * Picks the cover image. An article URL that is null, "", "[]" or lacks "http" is replaced by
	 * the detail's URL. Then, whenever the detail has a non-null brief intro, the detail's URL
	 * wins if the trimmed values differ. For example, article "a.jpg" and detail "http…/b.jpg"
	 * gives b.jpg; a detail with a null brief intro and an article URL containing "http" keeps the
	 * article's URL.
	 */
	final void showTitleBackground(UserProfile detail) {
		
		String coverUrl = this.article.getImageUrl();
		if(coverUrl==null || coverUrl.equals("")|| coverUrl.equals("[]")) {
			coverUrl = detail.getImageUrl();
		} else if(!coverUrl.contains("http")) {
			coverUrl = detail.getImageUrl();
		}
		
		if(detail.getBriefIntro()!=null) {
			String detailCoverUrl = detail.getImageUrl() ;
			if(!coverUrl.trim().equals(detailCoverUrl.trim())) {
				coverUrl = detail.getImageUrl();
			}			
		}
		
		AppUtils.displayImage(coverUrl, titleLayout, true, this) ;
		
	}
	

	private void loadRelated() {
		// AppConfig.relatedUrl is filled with the article id; relatedCallback handles the result.
		RequestTask task = new RequestTask(this, String.format(Locale.getDefault(),AppConfig.relatedUrl, article.getContentId()),this.relatedCallback);
		task.execute();
	}
	

	final void saveArticle(UserProfile contentEntity) {
		NewsDao dao = new NewsDao(this);
		dao.insertContentDetail(contentEntity);
	}

	/**
	 * Expects an object whose "relates" array holds objects with content_title, content_id and
	 * content_type. An empty array gives an empty list. Any JSON error, such as a missing key,
	 * discards the partial list and returns null, so callers must check for null.
	 */
	ArrayList<Contact> parseRelated(String responseJson) {
		ArrayList<Contact> items = null;
		try {
			JSONObject jObject = new JSONObject(responseJson);
			items = new ArrayList<Contact>();
			JSONArray jArray = jObject.getJSONArray("relates");
			for (int i = 0; i < jArray.length(); i++) {
				JSONObject jsonObject = jArray.getJSONObject(i);
				Contact related = new Contact();

				related.setTitle(jsonObject.getString("content_title"));
				related.setContentId(jsonObject.getString("content_id"));
				related.setContentType(jsonObject.getString("content_type"));

				items.add(related);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			items = null;
		}
		return items;
	}
	
	private void showProgress() {
		// Created once and reused; cancelable, so the user can dismiss it with back.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCancelable(true);
		}

		// Showing a dialog on a finishing activity would fail, so it is skipped then, as it is
		// when already visible.
		if (!progressDialog.isShowing() && (!this.isFinishing()))
			progressDialog.show();
	}

	private void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}

	}
	
	/**
	 * Holds the activity weakly so queued messages do not keep it alive. Every message, whatever
	 * its what value, hides the progress dialog.
	 */
	static class MessageHandler extends Handler
	{
		WeakReference<ArticleReadActivity>  activityRef ;

		public  MessageHandler(ArticleReadActivity activity)
		{
			this.activityRef = new WeakReference<ArticleReadActivity>(activity) ;
		}
		
		@Override
		public void handleMessage(Message msg) {
			
			activityRef.get().hideProgress() ;
		}
		
	};
	
	int counter = 0 ;
	MessageHandler handler = new MessageHandler(this) ;
	/**
	 * Attaches onclick to the img elements present when it runs, passing each image's src to
	 * ImageJsBridge.openImage. It runs on each onPageFinished because a newly loaded page has lost
	 * the handlers.
	 */
	private void injectImageClickScript() {

		webView.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()" + "      {"
				+ "          window.imagelistener.openImage(this.src);"
				+ "      }  " + "}" + "})()");
	}

	public class ImageJsBridge {

		private Context context;

		public ImageJsBridge(Context c) {
			this.context = c;
		}

		@JavascriptInterface
		public void openImage(String img) {
			System.out.println(img);
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			bundle.putString("image", img);
			bundle.putSerializable("imageCacheEntity", article);
			intent.setClass(context, ShowWebImageActivity.class);
			intent.putExtras(bundle);
			context.startActivity(intent);
		}
	}
	
	private class ArticleWebViewClient extends WebViewClient{
		/**
		 * Returning super's result lets the WebView load same-host URLs. A URL with a different
		 * host, or none, is sent to an ACTION_VIEW intent, and true stops the WebView from loading
		 * it.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// only the news site's own pages load here, beside the image bridge; other links open in the browser
			if (Uri.parse(AppConfig.baseUrl).getHost().equals(Uri.parse(url).getHost()))
				return super.shouldOverrideUrlLoading(view, url);
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
			return true;
		}
		@Override
		public void onPageFinished(WebView view, String url) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageFinished(view, url);
			
			// The page DOM is complete now, so every image can be wired.
			injectImageClickScript();
		}
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			view.getSettings().setJavaScriptEnabled(true);
			super.onPageStarted(view, url, favicon);
		}
		@Override
		public void onReceivedError(WebView view, int errorCode,String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

	}

}
