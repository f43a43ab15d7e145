/*
 * Runs the news search screen. On creation it may refresh the stored author and source lists, then
 * sets up the search box, range selector, history list and suggestion list. SearchTextWatcher
 * decides which list is visible as the user types. A search saves the keyword to history, swaps
 * author or source names for stored keys and sends a request; SearchResultCallback turns the reply
 * into a result list or a no-result view. The searchType string chosen from the range index is
 * shared by all these steps.
 */
package org.drarolor.newsapp.module.search;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;

import org.drarolor.newsapp.R;
import org.drarolor.newsapp.feedback.FeedbackActivity;
import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.Notice;
import org.drarolor.newsapp.data.RequestTask;
import org.drarolor.newsapp.data.ResultListener;
import org.drarolor.newsapp.database.SearchHistoryManager;
import org.drarolor.newsapp.module.category.SubCategoryAdapter;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;
import org.drarolor.newsapp.util.AppUtils;

public class SearchActivity extends FeedbackActivity implements View.OnClickListener, SearchItemListener, SearchCallback {
	String[] rangeNames;
	TextView rangeLabel;
	EditText searchEdit;
	/**
	 * Pre-selects this entry when the range dialog reopens; RangeChoiceListener keeps it in step
	 * with searchType.
	 */
	int rangeIndex = 0;		// 0标题 1作者 2来源
	/**
	 * Type string sent to the server and used to pick the history and suggestion tables; set to
	 * one of content_title, content_author or content_source.
	 */
	String searchType = "content_title";

	private Button searchButton;
	private RelativeLayout areaLayout;
	private TextView noResultView;
	private ListView resultList;
	private SearchHistoryView historyView;
	private SearchSuggestionController suggestionController;
	private SearchHistoryManager dbHelper;
	private LinearLayout resultLayout;
	private LoadingDialog processDialog;
	private ArrayAdapter<String> suggestionAdapter;
	private ArrayList<KeyValue> articles;
	private Dialog searchingDialog;
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	private ResultListener searchCallback = new SearchResultCallback(this);
	/**
	 * Created during field initialization on the thread that builds the activity, so messages sent
	 * from result callbacks are handled on that thread.
	 */
	Handler dismissHandler = new DismissHandler(this);
	private ResultListener authorSourceCallback = new AuthorSourceCallback(this);
	/**
	 * Package-visible because AuthorSourceCallback starts the sources request with it once the
	 * authors are stored.
	 */
	ResultListener authorSourceRefreshCallback = new AuthorSourceRefreshCallback(this);


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_search);
		// Runs before initViews, so the progress dialog may already be showing while the views are
		// set up.
		this.updateAuthorsAndSources();
		this.initViews();
		this.bindListeners();
	}


	/**
	 * 更新数据库信息
	 */
	private void updateAuthorsAndSources() {
		// dbHelper is set even when offline; without a network the stored lists are left as they
		// are.
		this.dbHelper = new SearchHistoryManager(this);
		if (AppUtils.isNetworkConnected(this)) {
			ArrayList<KeyValue> authors = dbHelper.getAllAuthors();
			ArrayList<KeyValue> sources = dbHelper.getAllSources();
			// A missing update-date preference falls back to a fixed default; a stored date five
			// or more days old marks the lists as outdated.
			boolean outdated = AppUtils.daysSince(
				AppConfig.preferences.getString("lastAuthorSourceUpdateDate", "2014-11-11")) >= 5;
			// An empty author or source table also forces a refresh, for example on a first run.
			if (outdated || authors.size() == 0 || sources.size() == 0) {
				this.showProcessDialog();
				new RequestTask(this,
					AppConfig.authorsUrl, this.authorSourceCallback).execute(new Void[0]);
				// The date is recorded when the request is sent, before any reply arrives.
				AppConfig.preferencesEditor.putString("lastAuthorSourceUpdateDate", AppUtils.getNowDate());
				AppConfig.preferencesEditor.commit();
				return;
			}
		}
	}


	/**
	 * 初始化界面
	 */
	private void initViews() {
		this.searchButton = (Button) this.findViewById(R.id.search_button_search);
		this.searchEdit = (EditText) this.findViewById(R.id.search_edittext);
		this.areaLayout = (RelativeLayout) this.findViewById(R.id.search_relativelayout_area);
		this.noResultView = (TextView) this.findViewById(R.id.search_textview_no_result);
		this.resultList = (ListView) this.findViewById(R.id.search_pullListview_result);
		this.resultLayout = (LinearLayout) this.findViewById(R.id.search_linerelayout_has_result_layout);
		this.historyView = new SearchHistoryView(this);
		this.suggestionController = new SearchSuggestionController(this);
		this.rangeLabel = (TextView) this.findViewById(R.id.search_textview_area);
		this.historyView.setListener(this);
		this.suggestionController.setListener(this);
		this.suggestionController.setVisible(false);
		// Can't be cancelled by back or an outside touch, so it closes only through
		// dismissSearchingDialog once a reply comes.
		this.searchingDialog = new Dialog(this, R.style.search_bible_dialog);
		this.searchingDialog.setContentView(this.getLayoutInflater().inflate(R.layout.searching_process_view, null));
		this.searchingDialog.setCancelable(false);
		this.searchingDialog.setCanceledOnTouchOutside(false);
		this.showKeyboard();
		this.loadHistory();
	}


	final void showKeyboard() {
		this.searchEdit.setFocusable(true);
		this.searchEdit.setFocusableInTouchMode(true);
		this.searchEdit.requestFocus();
		// The keyboard is asked for 200 ms later on the Timer's thread, after focus has been
		// requested.
		new Timer().schedule(new ShowKeyboardTask(this), 200L);
	}


	private void showProcessDialog() {
		// Only the first call creates and shows the dialog; later calls do nothing because the
		// instance is kept.
		if (this.processDialog == null) {
			this.processDialog = new LoadingDialog(this, "正在配置参数，请稍等......");
			this.processDialog.setCancelable(true);
			this.processDialog.show();
		}
	}


	final void dismissProcessDialog() {
		if (this.processDialog != null && this.processDialog.isShowing()) {
			this.processDialog.dismiss();
		}
	}


	final void showSuggestions() {
		// Non-empty trimmed text shows the suggestion list, which is loaded only for author or
		// source types; empty text shows and reloads history for the current type.
		if (this.searchEdit.getText().toString().trim().length() > 0) {
			this.suggestionController.setVisible(true);
			this.historyView.setVisible(false);
			if (this.searchType.equals("content_author")) {
				this.suggestionController.loadSuggestions(
					this.searchEdit.getText().toString().trim(), this.searchType);
			}
			else if (this.searchType.equals("content_source")) {
				this.suggestionController.loadSuggestions(
					this.searchEdit.getText().toString().trim(), this.searchType);
			}
		}
		else {
			this.suggestionController.setVisible(false);
			this.historyView.setVisible(true);
			this.historyView.loadHistory(this.searchType);
		}
		// Results and the no-result message are hidden in both cases.
		this.noResultView.setVisibility(View.GONE);
		this.resultLayout.setVisibility(View.GONE);
	}


	private void bindListeners() {
		this.searchButton.setOnClickListener(this);
		this.areaLayout.setOnClickListener(this);
		this.searchEdit.addTextChangedListener(this.textWatcher);
		this.searchEdit.setOnKeyListener(new EnterKeyListener(this));
	}


	final void loadHistory() {
		this.historyView.loadHistory(this.searchType);
		this.showHistoryView();
	}


	/**
	 * Shows only the history list and hides suggestions, results and the no-result message.
	 */
	final void showHistoryView() {
		this.historyView.setVisible(true);
		this.suggestionController.setVisible(false);
		this.resultLayout.setVisibility(View.GONE);
		this.noResultView.setVisibility(View.GONE);
	}


	final void showResults() {
		this.historyView.setVisible(false);
		this.suggestionController.setVisible(false);
		this.resultLayout.setVisibility(View.VISIBLE);
		this.noResultView.setVisibility(View.GONE);
	}


	@Override
	public void onClick(View view) {
		// The search button hides the keyboard and leaves the screen; searches start from Enter or
		// from list selections.
		if (view == this.searchButton) {
			AppUtils.hideKeyboard(this);
			this.onBackPressed();
		}
		else if (view == this.areaLayout) {
			showRangeDialog();
		}
	}


	final void onInputCleared() {
		// Called after each text change; only an empty box reloads the history list.
		if (this.searchEdit.getText().length() <= 0) {
			this.loadHistory();
		}
	}


	private void showRangeDialog() {
		// The names are loaded here and later read by RangeChoiceListener through the chosen
		// index.
		this.rangeNames = this.getResources().getStringArray(R.array.search_range);
		new AlertDialog.Builder(this).
			setTitle(this.getString(R.string.search_range)).
			setSingleChoiceItems(this.rangeNames, this.rangeIndex, new RangeChoiceListener(this)).
			create().show();
	}


	@Override
	public void onSearch(String searchType) {
		String keyword = this.searchEdit.getText().toString();

		// 确保和输入的值不为空
		if (keyword == null) {
			AppUtils.showToast(this, this.getString(R.string.please_input_search_keywords), true);
		}
		else {
			// 去除首尾空格
			keyword = this.trimKeyword(keyword);
			// Example: the input "  a b " trims to "a b" and passes, while "   " trims to empty
			// and shows a toast.
			if (this.isKeywordValid(keyword)) {
				// From here the typed, trimmed keyword is saved to history before any author or
				// source key replaces it for the request.
				this.historyView.setVisible(false);

				// 保存至数据库
				this.saveHistory(keyword);

				// 通过远程服务器搜索
				if (this.searchType.equals("content_author")) {
					// For author searches, a stored record matching the keyword supplies its key
					// as the value actually sent; with no record or a blank key the typed text is
					// sent.
					KeyValue record = new SearchHistoryManager(this).findAuthor(keyword, this.searchType);
					if (record != null && record.getKey() != null && record.getKey().trim().length() > 0) {
						keyword = record.getKey();
					}
				}
				else if (this.searchType.equals("content_source")) {
					// The same substitution for sources, using the stored sources table.
					KeyValue record = new SearchHistoryManager(this).findSource(keyword, this.searchType);
					if (record != null && record.getKey() != null && record.getKey().trim().length() > 0) {
						keyword = record.getKey();
					}
				}
				// The searching dialog stays up until SearchResultCallback posts to
				// dismissHandler.
				this.searchingDialog.show();
				RequestTask task = null;
				try {
					// The searchType argument and the URL-encoded keyword fill the search URL
					// template in that order; UTF-8 encoding turns a space into + and non-ASCII
					// text into percent escapes.
					task = new RequestTask(this, String.format(Locale.getDefault(),
						AppConfig.searchUrl, searchType, URLEncoder.encode(keyword, "UTF-8")), this.searchCallback);
				}
				catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
				task.execute(new Void[0]);
			}
		}
	}


	/**
	 * Builds a history record stamped with the current time, both as formatted text and as
	 * seconds, and tagged with the current search type.
	 */
	private void saveHistory(String keyword) {
		Notice searchHistory = new Notice();
		searchHistory.setKeyword(keyword);
		Calendar calendar = Calendar.getInstance();
		searchHistory.setSearchTime(
			AppConstants.DATE_TIME_SECOND_FORMAT.format(calendar.getTime()));
		// Dividing by 1000 stores whole seconds since the epoch; for example 1500 ms becomes 1.
		searchHistory.setSearchTimeMillis(calendar.getTimeInMillis() / 1000L);
		searchHistory.setSearchType(this.searchType);
		this.historyView.saveHistory(searchHistory);
	}


	/**
	 * Reports only whether any non-space character remains; spaces are removed from a local copy,
	 * so the caller's keyword keeps its inner spaces.
	 */
	private boolean isKeywordValid(String keyword) {
		boolean valid = false;
		if (keyword.contains(" ")) {
			keyword = keyword.replaceAll(" ", "");
		}
		if (keyword.length() == 0) {
			AppUtils.showToast(this, this.getString(R.string.input_search_keywords), false);
		}
		else {
			valid = true;
		}
		return valid;
	}


	/**
	 * Strips only ASCII space characters from both ends, one at a time; tabs and other whitespace
	 * stay.
	 */
	private String trimKeyword(String keyword) {
		// 删除开头的空格
		while (keyword.startsWith(" ")) {
			keyword = keyword.substring(1);
		}

		// 删除结尾的空格
		while (keyword.endsWith(" ")) {
			keyword = keyword.substring(0, keyword.length() - 1);
		}
		return keyword;
	}


	final void dismissSearchingDialog() {
		if (this.searchingDialog != null && this.searchingDialog.isShowing()) {
			this.searchingDialog.dismiss();
		}
	}


	final void showNoResult() {
		this.historyView.setVisible(false);
		this.resultLayout.setVisibility(View.GONE);
		this.noResultView.setVisibility(View.VISIBLE);
	}


	void showResultList(ArrayList<NewsItem> list) {
		// Each call installs a new adapter over the given list, which replaces earlier results.
		SubCategoryAdapter adapter = new SubCategoryAdapter(this, list);
		this.resultList.setAdapter(adapter);
	}


	@Override
	public void onHistorySelected(Notice searchHistory) {
		// setText fires SearchTextWatcher first, which updates the lists before onSearch hides
		// history and runs the query.
		this.searchEdit.setText(searchHistory.getKeyword());
		// The chosen Notice is passed back to the history store before the search runs.
		this.historyView.saveHistory(searchHistory);
		this.onSearch(this.searchType);
	}


	@Override
	public void onSuggestionSelected(KeyValue recordInfo) {
		// The suggestion's key is shown, saved as history and then searched; onSearch may map it
		// again to a stored author or source key.
		this.searchEdit.setText(recordInfo.getKey());
		this.saveHistory(recordInfo.getKey());
		this.onSearch(this.searchType);
	}


	/**
	 * Maps a range index to its type string; any index outside 0 to 2 gives content_title.
	 */
	String typeForIndex(int rangeIndex) {
		String searchType = "content_title";
		switch (rangeIndex) {

			// 	标题
			case 0:
				searchType = "content_title";
				break;

			// 	作者
			case 1:
				searchType = "content_author";
				break;

			//	来源
			case 2:
				searchType = "content_source";
				break;
		}
		return searchType;
	}


}
