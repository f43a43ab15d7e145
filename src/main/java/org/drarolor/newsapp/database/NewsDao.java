/*
 * Keeps an on-device SQL store of four tables (categories, cached news summaries, article details
 * and notices) and converts rows to and from model objects with one ContentValues builder and one
 * Cursor reader per table. The constructor creates any missing table. After that, every method
 * that touches the database asks dbHelper for a database, runs its statements and closes dbHelper
 * in a finally block, so no connection is held between calls. syncCategories reconciles the
 * category rows with the shared map AppConfig.categories, then refills that map from the rows.
 * Summary rows are joined with categories for the recommended list and paged by
 * AppConfig.loadMoreCount. Database errors are caught and printed, so callers get false, -1, 0,
 * null or a partial list rather than an exception.
 */
package org.drarolor.newsapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.Session;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppConstants;
import org.drarolor.newsapp.util.AppUtils;

/**
 * Table and column names are kept as fields, and every SQL string is assembled from them with
 * String.format, so renaming a column means changing only its field. A table that already exists
 * on disk keeps its old column names.
 */
public class NewsDao {
	//数据库名称
	private static final String DB_NAME = "chinesegoodnews.db";
	//category表字段名称
	private final String categoryTable = "category";
	/**
	 * All category columns are VARCHAR, so categoryTime ordering and the checkStatus test in
	 * getRecommendedContents both work on text.
	 */
	private String categoryIdColumn = "categoryId";
	private String imageUrlColumn = "imageURL";
	private String categoryNameColumn = "categoryName";
	private String categoryTimeColumn = "categoryTime";
	private String checkStatusColumn = "checkStatus";
	//cache Content表字段名称
	private String cacheContentTable = "cacheContent";
	private String contentIdColumn = "contentId";
	/**
	 * Shares the text "categoryId" with categoryIdColumn. In the join in getRecommendedContents,
	 * only the cacheContent side of this column is selected (through a.*), so the cursor holds a
	 * single column with that name.
	 */
	private String contentCategoryIdColumn = "categoryId";
	private String contentTypeColumn = "contentType";
	private String contentTitleColumn = "contentTitle";
	private String contentCreatedColumn = "contentCreated";
	private String contentImageColumn = "contentImage";
	private String isGroupColumn = "isGroup";
	private String groupNameColumn = "groupName";
	/**
	 * Also used as the name of the date column in the notice table, through
	 * noticePublishDateColumn. The tables are separate, so the shared name causes no clash.
	 */
	private String publishDateColumn = "publishDate";
	private String imageThumbColumn = "imageThumb";
	private String updateTimeColumn = "updateTime";
	private String briefIntroduceColumn = "briefIntroduce";
	//Content Detail表字段名称
	private String contentDetailTable = "contentDetail";
	/**
	 * authorName and source are columns of both the cacheContent and contentDetail tables.
	 */
	private String authorNameColumn = "authorName";
	private String sourceColumn = "source";
	private String contentBodyColumn = "contentBody";
	private String relatedIdsColumn = "relatedIds";
	private String audioUrlColumn = "audioUrl";
	private String videoUrlColumn = "videoUrl";
	//Notice表字段名称
	private String noticeTable = "messageNotice";
	private String noticeIdColumn = "noticeId";
	private String titleColumn = "title";
	private String noticeContentColumn = "content";
	private String noticeUpdateTimeColumn = "updateTime";
	private String noticePublishDateColumn = "publishDate";
	private String allowReplyColumn = "allowReply";
	private String replyStatusColumn = "replyStatus";
	private String lookedStatusColumn = "lookedStatus";
	/**
	 * Compared as text against AppUtils.getNowTime() in the notice queries, so expiry checks give
	 * the right answer only when both values use the same format, one that sorts by time when
	 * sorted as text.
	 */
	private String expirationDateColumn = "expiration_date";
	/**
	 * Used only by the cacheContent table and its queries, where it orders the items within a
	 * group.
	 */
	private String groupOrderColumn = "groupOrder";
	//Database Helper
	private DatabaseHelper dbHelper;
	
	//------------------数据库初始化-----------------------------------------
	public NewsDao(Context context){
		// The path is a plain string join with no separator added, so the directory string must
		// already end with one for the file to be placed inside that directory.
		dbHelper = new DatabaseHelper(context, AppUtils.getDbPath(context) + DB_NAME);

		// Runs on every construction. CREATE TABLE IF NOT EXISTS makes repeat runs harmless, but
		// it also means column changes in these methods never reach a table that already exists.
		createCategoryTable();
		createNoticeTable();
		createCacheContentTable();
		createContentDetailTable();
	}
	
	/**
	 * Returns true when the statement runs and false when execSQL throws. The helper is closed
	 * either way.
	 */
	public boolean createCategoryTable(){
		String sql = String.format("CREATE TABLE IF NOT EXISTS %s ( "
				+ " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR "
				+ "); ", categoryTable, categoryIdColumn, imageUrlColumn, categoryNameColumn, categoryTimeColumn, checkStatusColumn);
		try {
			dbHelper.getWritableDatabase().execSQL(sql);
			return true;
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		return false;
	}
	
	public boolean createNoticeTable(){
		// Creates nine VARCHAR columns with no key or constraint. Uniqueness of noticeId depends
		// on saveNotices deleting before it inserts.
		String sql = String.format("CREATE TABLE IF NOT EXISTS %s ( "
				+ " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR," + " %s VARCHAR"
				+ " ); ", noticeTable, noticeIdColumn, titleColumn, noticeContentColumn, noticeUpdateTimeColumn, allowReplyColumn, replyStatusColumn, lookedStatusColumn, expirationDateColumn, noticePublishDateColumn);
		try {
			dbHelper.getWritableDatabase().execSQL(sql);
			return true;
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		return false;
	}
	
	public boolean createCacheContentTable(){
		// Creates fifteen columns. publishDate is the only NOT NULL column, so inserting a summary
		// whose publish date is null fails, and the failure reaches the caller only as a failed
		// insert.
		String sql = String.format("CREATE TABLE IF NOT EXISTS %s ( " +
				" %s VARCHAR, %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, %s VARCHAR not null); ",
				cacheContentTable,
				contentIdColumn, contentCategoryIdColumn, contentTypeColumn,
				contentTitleColumn, contentCreatedColumn, contentImageColumn,
				isGroupColumn, groupNameColumn, groupOrderColumn,
				authorNameColumn, sourceColumn, imageThumbColumn,
				briefIntroduceColumn, updateTimeColumn, publishDateColumn);
		try {
			dbHelper.getWritableDatabase().execSQL(sql);
			return true;
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		return false;
		
	}
	
	public boolean createContentDetailTable(){
		// Creates twelve columns with no constraints. contentBody holds a path to a file on disk,
		// not the article text, as replaceCacheContents shows.
		String sql = String.format("CREATE TABLE IF NOT EXISTS %s ( " +
				" %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, " +
				" %s VARCHAR, %s VARCHAR, %s VARCHAR); ",
				contentDetailTable,
				contentIdColumn, contentCategoryIdColumn,
				contentTypeColumn, contentTitleColumn, contentCreatedColumn,
				contentImageColumn, authorNameColumn,
				sourceColumn, contentBodyColumn,
				relatedIdsColumn, audioUrlColumn, videoUrlColumn);
		try {
			dbHelper.getWritableDatabase().execSQL(sql);
			return true;
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		return false;

    }
	
	//-------------------分类数据库操作---------------------------------
	
	public long insertCategory(Article category) {
		// Checks for neither a null id nor an existing row with the same id. Returns the new row
		// id, or -1 when the argument is null or the insert throws. syncCategories calls it only
		// for ids not yet stored.
		if (category != null) {
			try {
				ContentValues values = categoryToValues(category);
				return dbHelper.getWritableDatabase().insert(categoryTable, null, values);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(dbHelper != null)
					dbHelper.close();
			}
		}
		return -1;
	}
	
	/**
	 * Rewrites only the name column of the rows whose categoryId matches. The time, checkStatus
	 * and image URL stay as they are locally.
	 */
	private void updateCategoryName(Article category) {
		ContentValues values = new ContentValues();
		values.put(categoryNameColumn, category.getName());
		try{
			// Joining with "" turns a null id into the text "null", which matches no ordinary row,
			// so the update then changes nothing.
			String whereArgs[] = { "" + category.getId() };
			dbHelper.getWritableDatabase().update(categoryTable, values, categoryIdColumn + " = ?", whereArgs);
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
	}
	
	// 删除分类
	private void deleteCategory(Article category) {
		if (category != null) {
			try {
				// The id is passed as a bind argument rather than formatted into the SQL, so
				// quotes in the id cannot change the statement.
				String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", categoryTable, categoryIdColumn);
				dbHelper.getWritableDatabase().execSQL(sql, new Object[]{ "" + category.getId() });
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if(dbHelper != null)
					dbHelper.close();
			}
		}
	}


	/**
	 * Writes all five category columns. The same mapping is used for new rows only; updates write
	 * single columns.
	 */
	private ContentValues categoryToValues(Article category) {
		ContentValues values = new ContentValues();
		values.put(categoryIdColumn, category.getId());
		values.put(categoryNameColumn, category.getName());
		values.put(categoryTimeColumn, category.getDefaultTime());
		values.put(checkStatusColumn, category.getCheckStatus());
		values.put(imageUrlColumn, category.getImageUrl());
		return values;
	}

	//以AppConfig.categories为准同步本地分类表，再用本地数据刷新AppConfig.categories
	public void syncCategories() {
		// The local rows are read once before any change, so both loops below compare against the
		// table as it was at the start.
		ArrayList<Article> categories = getCategories();
		for(Article category : categories) {
			String categoryId = category.getId();
			// AppConfig.categories is authoritative. A local row whose id is missing from it is
			// deleted, and a row whose name differs takes the remote name. For example, with
			// remote {A:"News", B:"Sport"} and local {A:"Old", C:"X"}, C is deleted and A is
			// renamed to "News".
			if(!AppConfig.categories.containsKey(categoryId))
				deleteCategory(category);
			else if (!AppConfig.categories.get(categoryId).getName().equals(category.getName()))
				updateCategoryName(AppConfig.categories.get(categoryId));
		}
		// Each remote category with no local row of the same id is inserted with all its fields.
		// In the example above, this inserts B. The nested scan costs remote size times local size
		// comparisons.
		for(Article category : AppConfig.categories.values()){
			boolean isFound = false;
			for(Article categoryLocal : categories) {
				if(category.getId().equals(categoryLocal.getId())) {
					isFound = true;
					break;
				}
			}
			if(!isFound)
				insertCategory(category);
		}
		// The map is refilled from the table, so it ends up holding the stored objects. Their
		// checkStatus and time come from the local rows, not from the objects that were first in
		// the map.
		categories = getCategories();
		AppConfig.categories.clear();
		for(Article category : categories)
			AppConfig.categories.put(category.getId(), category);
	}

	//转换category表cursor到分类对象
	private Article cursorToCategory(Cursor cursor){
		// Looks columns up by name, so the cursor must contain every category column, as the
		// select * in getCategories provides.
		Article category = new Article();
		category.setId(cursor.getString(cursor.getColumnIndex(categoryIdColumn)));
		category.setName(cursor.getString(cursor.getColumnIndex(categoryNameColumn)));
		category.setDefaultTime(cursor.getString(cursor.getColumnIndex(categoryTimeColumn)));
		category.setCheckStatus(cursor.getString(cursor.getColumnIndex(checkStatusColumn)));
		category.setImageUrl(cursor.getString(cursor.getColumnIndex(imageUrlColumn)));
		return category;
	}
	
	//获取全部的分类信息
	public ArrayList<Article> getCategories() {
		ArrayList<Article> categories = new ArrayList<>();
		// Orders by categoryTime compared as text, so "9:00" sorts after "10:00" unless the times
		// are zero-padded.
		String sql = String.format(Locale.getDefault(), "select * from %s order by %s ", 
				categoryTable, categoryTimeColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			while(cursor != null && cursor.moveToNext())
				categories.add(cursorToCategory(cursor));
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return categories;
	}
	
	//更新分类选中状态
	public void updateCategoryStatus(Article category){
		// Writes only checkStatus. getRecommendedContents includes a category's news only while
		// this value is the text '1'.
		try{
			String whereClause = categoryIdColumn + " = ?";
			String whereArgs[] = { "" + category.getId() };
			ContentValues values = new ContentValues();
			values.put(checkStatusColumn, category.getCheckStatus());
			dbHelper.getWritableDatabase().update(categoryTable, values, whereClause, whereArgs);
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
	}
	
	//更新分类时间
	public void updateCategoryTime(Article category) {
		// Stores the category's default time, which isPublished later adds to each publish date to
		// decide when an item becomes visible.
		ContentValues values = new ContentValues();
		values.put(categoryTimeColumn, category.getDefaultTime());
		try{
			String whereArgs[] = { "" + category.getId() };
			dbHelper.getWritableDatabase().update(categoryTable, values, categoryIdColumn + " = ?", whereArgs);
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
	}
	
	//-------------------------新闻信息数据库操作-----------------------------
	//插入新闻信息
	public long[] insertCacheContent(ArrayList<NewsItem> cacheContents) {
		// The returned array has one slot per input item. A slot stays 0 when its contentId is
		// already stored and holds -1 when the insert fails. If an exception stops the loop, the
		// remaining slots stay 0. A null list returns null and an empty list returns an empty
		// array.
		long[] rowId = null;
		if (cacheContents != null) {
			try {
				int ccSize = cacheContents.size();
				rowId = new long[ccSize];
				for(int i = 0; i < ccSize; i++)
					if(!cacheContentExists(cacheContents.get(i))) {
						ContentValues values = cacheContentToValues(cacheContents.get(i));
						rowId[i] = dbHelper.getWritableDatabase().insert(cacheContentTable, null, values);
					}
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if(dbHelper != null)
					dbHelper.close();
			}
		}
		return rowId;
	}

	/**
	 * Returns -1 for a null item, for a contentId that is already stored, and when the insert
	 * throws. Otherwise it returns the new row id.
	 */
	public long insertCacheContent(NewsItem cacheContent) {
		if (cacheContent != null) {
			try {
				if(!cacheContentExists(cacheContent)) {
					ContentValues values = cacheContentToValues(cacheContent);
					return dbHelper.getWritableDatabase().insert(cacheContentTable, null, values);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if(dbHelper != null)
					dbHelper.close();
			}
		}
		return -1;
	}
	
	//判断contentId是否存在
	private boolean cacheContentExists(NewsItem cacheContent) {
		// Matches on contentId alone, so a changed version of a stored item is reported as
		// existing. replaceCacheContents is the path that overwrites a stored item.
		String sql = String.format(Locale.US, "select %s from %s where %s = ? ",
				contentIdColumn, cacheContentTable, contentIdColumn);
		int count = 0;
		try{
			// A null contentId becomes the text "null" here, so it matches only a row stored with
			// that literal text.
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + cacheContent.getContentId() });
			if(cursor != null) {
				cursor.moveToFirst();
				count = cursor.getCount();
				cursor.close();
			}
			if(count > 0)
				return true;
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		
		return false;
	}
	
	//将新闻信息转换成ContentValues
	private ContentValues cacheContentToValues(NewsItem cacheContent){
		// Writes fourteen of the table's columns, taking each value from the matching getter on
		// NewsItem.
		ContentValues values = new ContentValues();
        values.put(groupNameColumn, cacheContent.getGroupName());
        values.put(contentImageColumn, cacheContent.getImageUrl());
        values.put(groupOrderColumn, cacheContent.getGroupOrder());
        values.put(contentIdColumn, cacheContent.getContentId());
        values.put(contentCreatedColumn, cacheContent.getCreateDate());
        values.put(contentTitleColumn, cacheContent.getTitle());
        values.put(contentTypeColumn, cacheContent.getContentType());
        values.put(contentCategoryIdColumn, cacheContent.getCategoryId());
        values.put(publishDateColumn, cacheContent.getPublishDate());
        values.put(authorNameColumn, cacheContent.getAuthor());
        values.put(sourceColumn, cacheContent.getSource());
        values.put(imageThumbColumn, cacheContent.getImageThumb());
        values.put(updateTimeColumn, cacheContent.getUpdateTime());
        values.put(briefIntroduceColumn, cacheContent.getBriefIntro());
        return values;
	}

	//获取已选中分类中已发布的新闻信息列表
	public ArrayList<NewsItem> getRecommendedContents() {
		ArrayList<NewsItem> contents = new ArrayList<>();
		// Joins summaries with their categories. A row is kept if its groupName is the empty
		// string, or if its groupName is non-empty and its groupOrder equals 1, so only the first
		// item of each group appears. A NULL groupName fails both tests and drops the row. Only
		// categories whose checkStatus is '1' count. Rows are ordered by publishDate, then
		// categoryTime, then contentId, all descending, and at most AppConfig.maxItems rows are
		// read.
		String sql = String.format(Locale.getDefault(), "select a. *, b.%s, b.%s from %s as a,%s as b where a.%s = b.%s and (a.%s == '%s' or (a.%s != '%s' and a.%s = 1)) and " +
						"b.%s = '1' order by a.%s desc, b.%s desc, a.%s desc limit %d",
				categoryNameColumn, categoryTimeColumn, cacheContentTable, categoryTable,
				contentCategoryIdColumn, categoryIdColumn,
				groupNameColumn, "", groupNameColumn, "", groupOrderColumn, checkStatusColumn,
				publishDateColumn, categoryTimeColumn, contentIdColumn, AppConfig.maxItems);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			if(cursor != null) {
				while(cursor.moveToNext()) {
					// The publish check runs after the SQL limit, so the list can come back
					// shorter than maxItems when some of the rows read are not yet due.
					// categoryTime comes from the joined category row.
					if(isPublished(cursor.getString(cursor.getColumnIndex(publishDateColumn)), cursor.getString(cursor.getColumnIndex(categoryTimeColumn))))
						contents.add(cursorToCacheContent(cursor));
				}
				cursor.close();
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return contents;
	}

	//发布日期加上分类时间不晚于当前时间时返回true
	private boolean isPublished(String date, String time) {
		// Returns false for a null or blank date and for any date shorter than ten characters.
		if(date != null && date.trim().length() > 0 && date.length() >= 10) {
			try {
				// Keeps the first ten characters of the date and appends the category time. For
				// example, a value of ten date characters followed by " 12:00:00", with the time
				// "08:30", gives those ten characters followed by " 08:30". That string must match
				// AppConstants.DATE_TIME_MINUTE_FORMAT, or the parse throws and the method returns
				// false.
				String dateTime = date.substring(0, 10) + " " + time;
				Date dt = AppConstants.DATE_TIME_MINUTE_FORMAT.parse(dateTime);
				// An item dated exactly now counts as published, because compareTo returns 0.
				if(dt != null && dt.compareTo(new Date(System.currentTimeMillis())) <= 0)
					return true;
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	//获取第一条新闻信息
	public NewsItem getFirstCacheContent() {
		NewsItem cacheContent = null;
		// Takes the lowest contentId compared as text, so "10" comes before "9". Returns null when
		// the table is empty.
		String sql = String.format(Locale.US, "select * from %s order by %s limit 0,1", cacheContentTable, contentIdColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			if(cursor != null) {
				cursor.moveToFirst();
				int count = cursor.getCount();
				if(count > 0)
					cacheContent = cursorToCacheContent(cursor);
				cursor.close();
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		return cacheContent;
	}
	
	//返回最新的新闻信息更新时间
	public String getLatestCacheUpdateTime() {
		String updateTime = null;
		// Returns the largest updateTime compared as text. NULL values sort last in descending
		// order, so a NULL comes back only when every row is NULL. Returns null for an empty
		// table.
		String sql = String.format(Locale.US, "select %s from %s order by %s desc limit 0,1", 
				updateTimeColumn, cacheContentTable, updateTimeColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			if(cursor != null) {
				cursor.moveToFirst();
				int count = cursor.getCount();
				if(count > 0)
					updateTime = cursor.getString(0);
				cursor.close();
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		return updateTime;
	}
	
	//获取指定分类的新闻信息列表
	public ArrayList<NewsItem> getCacheContentsByCategory(String categoryId, int offset) {
		ArrayList<NewsItem> cacheContents = new ArrayList<>();
		// Returns one page of loadMoreCount rows ordered by contentId as text. For example, with a
		// page size of 20 and an offset of 40, it returns rows 41 to 60 of that order.
		String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? " +
						"order by %s limit %d offset %d", cacheContentTable,
				contentCategoryIdColumn, contentIdColumn, AppConfig.loadMoreCount, offset);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + categoryId });
			while(cursor != null && cursor.moveToNext())
				cacheContents.add(cursorToCacheContent(cursor));
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return cacheContents;
	}
	
	//获取指定新闻信息组的新闻信息列表
	public ArrayList<NewsItem> getCacheContentsByGroup(String groupName) {
		ArrayList<NewsItem> cacheContents = new ArrayList<>();
		// Orders by groupOrder as text, so an order of "10" comes before "2".
		String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? " +
						"order by %s asc", cacheContentTable,
				groupNameColumn, groupOrderColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + groupName });
			while(cursor != null && cursor.moveToNext())
				cacheContents.add(cursorToCacheContent(cursor));
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return cacheContents;
	}

	// Get CacheContent by contentId
	public NewsItem getCacheContentById(String contentId) {
		// Returns only the first matching row, or null when no row matches or the query throws.
		String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? ",
				cacheContentTable, contentIdColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + contentId });
			if(cursor != null && cursor.moveToNext()){
				NewsItem newsItem = cursorToCacheContent(cursor);
				cursor.close();
				return newsItem;
			}
			if(cursor != null)
				cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return null;
	}
	
	//获取指定页的新闻信息列表
	public ArrayList<NewsItem> getCacheContentsPage(String categoryId, 
			int offset) {
		ArrayList<NewsItem> cacheContents = new ArrayList<>();
		// Builds today's date text with DATE_FORMAT. Only rows whose publishDate sorts strictly
		// before it are returned, newest first, one page at a time. A publish date that starts
		// with today's date and carries a time after it sorts after the bare date, so items from
		// today are left out.
		java.sql.Date today = new java.sql.Date(System.currentTimeMillis());
		String sDate = AppConstants.DATE_FORMAT.format(today);
		String sql = String.format(Locale.getDefault(), "select * from %s where %s = ? and %s < '%s' " +
						"order by %s desc limit %d offset %d", cacheContentTable,
				contentCategoryIdColumn, publishDateColumn, sDate, publishDateColumn, AppConfig.loadMoreCount, offset);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + categoryId });
			while(cursor != null && cursor.moveToNext())
				cacheContents.add(cursorToCacheContent(cursor));
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return cacheContents;
	}
	
	//将cursor转换成CacheContent
	private NewsItem cursorToCacheContent(Cursor cursor){
		// Reads columns by name. getColumnIndex returns -1 for a missing name and getString then
		// throws, so any query feeding this method must select every summary column. a.* does this
		// for the join.
		NewsItem cacheContent = new NewsItem();
		cacheContent.setGroupName(cursor.getString(cursor.getColumnIndex(groupNameColumn)));
		cacheContent.setImageUrl(cursor.getString(cursor.getColumnIndex(contentImageColumn)));
		cacheContent.setGroupOrder(cursor.getString(cursor.getColumnIndex(groupOrderColumn)));
		cacheContent.setContentId(cursor.getString(cursor.getColumnIndex(contentIdColumn)));
		cacheContent.setPublishDate(cursor.getString(cursor.getColumnIndex(publishDateColumn)));
        cacheContent.setCreateDate(cursor.getString(cursor.getColumnIndex(contentCreatedColumn)));
        cacheContent.setCategoryId(cursor.getString(cursor.getColumnIndex(contentCategoryIdColumn)));
        cacheContent.setTitle(cursor.getString(cursor.getColumnIndex(contentTitleColumn)));
        cacheContent.setContentType(cursor.getString(cursor.getColumnIndex(contentTypeColumn)));
        cacheContent.setAuthor(cursor.getString(cursor.getColumnIndex(authorNameColumn)));
        cacheContent.setSource(cursor.getString(cursor.getColumnIndex(sourceColumn)));
        cacheContent.setImageThumb(cursor.getString(cursor.getColumnIndex(imageThumbColumn)));
        cacheContent.setUpdateTime(cursor.getString(cursor.getColumnIndex(updateTimeColumn)));
        cacheContent.setBriefIntro(cursor.getString(cursor.getColumnIndex(briefIntroduceColumn)));
        return cacheContent;
	}
	
	//返回根据日期和分类ID查找新闻信息
	public NewsItem getCacheContentByDateAndCategory(String categoryId, String date) {
		// The date must equal the stored publishDate text exactly, time included. The bind
		// arguments are given in placeholder order, date first and then category.
		String sql = "select * from " + cacheContentTable + " where " + publishDateColumn + " = ?" + 
				" and " + contentCategoryIdColumn + " = ?";
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + date, "" + categoryId });
			if(cursor != null && cursor.moveToFirst()){
				NewsItem cacheContent = cursorToCacheContent(cursor);
				cursor.close();
				return cacheContent;
			}
			if(cursor != null)
				cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return null;
	}

	//---------------------------新闻信息详细数据库操作----------------------
	//插入新闻详细信息
	public long insertContentDetail(UserProfile contentDetail) {
		// Returns -1 for a null detail, for a contentId already stored, and on failure. Otherwise
		// it returns the new row id.
		if (contentDetail != null) {
			try {
				if(!contentDetailExists(contentDetail)) {
					ContentValues values = contentDetailToValues(contentDetail);
					return dbHelper.getWritableDatabase().insert(contentDetailTable, null, values);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if(dbHelper != null)
					dbHelper.close();
			}
		}
		return -1;
	}
	
	//判断ContentId是否存在
	private boolean contentDetailExists(UserProfile contentDetail) {
		// Checks the detail table by contentId in the same way cacheContentExists checks the
		// summary table.
		String sql = String.format(Locale.US, "select %s from %s where %s = ? ",
				contentIdColumn, contentDetailTable, contentIdColumn);
		int count = 0;
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + contentDetail.getContentId() });
			if(cursor != null) {
				cursor.moveToFirst();
				count = cursor.getCount();
				cursor.close();
			}
			if(count > 0)
				return true;
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		
		return false;
	}
	
	//将ContentDetail转换成ContentValues
	private ContentValues contentDetailToValues(UserProfile contentDetail){
		// Stores the body path returned by getBodyPath in the contentBody column.
		// replaceCacheContents later reads that column and deletes the file it names.
		ContentValues values = new ContentValues();
        values.put(audioUrlColumn, contentDetail.getAudioUrl());
        values.put(contentBodyColumn, contentDetail.getBodyPath());
        values.put(authorNameColumn, contentDetail.getAuthor());
        values.put(contentCategoryIdColumn, contentDetail.getCategoryId());
        values.put(contentIdColumn, contentDetail.getContentId());
        values.put(contentCreatedColumn, contentDetail.getCreateDate());
        values.put(contentTitleColumn, contentDetail.getTitle());
        values.put(contentTypeColumn, contentDetail.getContentType());
        values.put(relatedIdsColumn, contentDetail.getRelatedIds());
        values.put(sourceColumn, contentDetail.getSource());
        values.put(videoUrlColumn, contentDetail.getVideoUrl());
        values.put(contentImageColumn, contentDetail.getImageUrl());
        return values;
	}
	
	//获取指定ContentId的ContentDetail
	public UserProfile getContentDetailById(String contentId) {
		// Returns the first row for the id, or null when none exists. Once replaceCacheContents
		// has run for an id, this returns null until the detail is stored again.
		String sql = String.format(Locale.getDefault(), "select * from %s where %s = ?", contentDetailTable, 
				contentIdColumn);
		UserProfile contentDetail =  null;
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[]{ "" + contentId });
			if(cursor != null && cursor.moveToNext())
				contentDetail =  cursorToContentDetail(cursor);
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return contentDetail;
	}
	
	//将cursor转换成ContentDetail
	private UserProfile cursorToContentDetail(Cursor cursor){
		// Reads the twelve detail columns by name and fills a new object from them.
		UserProfile contentDetail = new UserProfile();
		contentDetail.setAudioUrl(cursor.getString(cursor.getColumnIndex(audioUrlColumn)));
		contentDetail.setAuthor(cursor.getString(cursor.getColumnIndex(authorNameColumn)));
		contentDetail.setVideoUrl(cursor.getString(cursor.getColumnIndex(videoUrlColumn)));
		contentDetail.setBodyPath(cursor.getString(cursor.getColumnIndex(contentBodyColumn)));
		contentDetail.setCategoryId(cursor.getString(cursor.getColumnIndex(contentCategoryIdColumn)));
		contentDetail.setContentId(cursor.getString(cursor.getColumnIndex(contentIdColumn)));
		contentDetail.setRelatedIds(cursor.getString(cursor.getColumnIndex(relatedIdsColumn)));
		contentDetail.setSource(cursor.getString(cursor.getColumnIndex(sourceColumn)));
		contentDetail.setCreateDate(cursor.getString(cursor.getColumnIndex(contentCreatedColumn)));
		contentDetail.setTitle(cursor.getString(cursor.getColumnIndex(contentTitleColumn)));
		contentDetail.setContentType(cursor.getString(cursor.getColumnIndex(contentTypeColumn)));
		contentDetail.setImageUrl(cursor.getString(cursor.getColumnIndex(contentImageColumn)));
		return contentDetail;
	}

	//删除全部新闻详细信息
	public void clearContentDetails() {
		try{
			// Deletes every detail row. The files named in contentBody are not removed by this
			// method.
			dbHelper.getReadableDatabase().delete(contentDetailTable, null, null);
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
	}

	//获得全部新闻信息的出版日期
	public ArrayList<String> getDistinctPublishDates() {
		ArrayList<String> dates = new ArrayList<>();
		// Reads the distinct full publishDate values, newest first as text, and keeps only the
		// first ten characters of each.
		String sql = String.format(Locale.getDefault(), "select distinct %s from %s order by %s desc", publishDateColumn, cacheContentTable,
				publishDateColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			while(cursor != null && cursor.moveToNext()) {
				String date = cursor.getString(0);
				// A value shorter than ten characters is skipped.
				if(date.length() >= 10)
					dates.add(date.substring(0, 10));
			}
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		java.sql.Date today = new java.sql.Date(System.currentTimeMillis());
		String sDate = AppConstants.DATE_FORMAT.format(today);
		// ArrayList.remove(Object) removes only the first entry equal to today's formatted date,
		// so this works only when DATE_FORMAT produces ten-character text.
		dates.remove(sDate);
		return dates;
	}
	
	//替换新闻列表
	public void replaceCacheContents(ArrayList<NewsItem> cacheContents) {
		try {
			// Handles each item in five steps: delete its old summary row, insert the new one,
			// look up the detail's body path, delete that file, then delete the detail row. There
			// is no transaction, so an exception partway leaves earlier items replaced and stops
			// at the current one. A null list is caught as an exception.
			for(NewsItem cacheContent : cacheContents) {
				String sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", cacheContentTable, contentIdColumn);
				dbHelper.getWritableDatabase().execSQL(sql, new Object[]{ "" + cacheContent.getContentId() });
				
				//save new content into database
				ContentValues values = cacheContentToValues(cacheContent);
				dbHelper.getWritableDatabase().insert(cacheContentTable, null, values);
				
				//delete the stored content body file and the content detail
				sql = String.format(Locale.getDefault(), "select %s from %s where %s = ?", contentBodyColumn, contentDetailTable, contentIdColumn);
				Cursor cursor = dbHelper.getWritableDatabase().rawQuery(sql, new String[]{ "" + cacheContent.getContentId() });
				if(cursor != null && cursor.moveToFirst()) {
					String filePath = cursor.getString(0);
					// The path comes from the detail row for the same contentId. The file is
					// deleted only if it exists.
					File file = new File(filePath);
					if(file.exists())
						file.delete();
				}
				if(cursor != null)
					cursor.close();
				// Removing the detail row means a later getContentDetailById for this id returns
				// null, so the detail must be fetched again.
				sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", contentDetailTable, contentIdColumn);
				dbHelper.getWritableDatabase().execSQL(sql, new Object[]{ "" + cacheContent.getContentId() });
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
	}
	
	/*************************notice******************************/
	public void insertNotice(Session notice) {
		// Inserts without checking for an existing noticeId, so calling it twice creates two rows.
		// saveNotices is the path that avoids this.
		if (notice != null) {
			try {
				ContentValues values = noticeToValues(notice);
				dbHelper.getWritableDatabase().insert(noticeTable, null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				if(dbHelper != null)
					dbHelper.close();
			}
		}
	}

	// 将notice信息转换成ContentValues
	private ContentValues noticeToValues(Session notice){
		// Writes all nine notice columns.
		ContentValues values = new ContentValues();
		values.put(titleColumn, notice.getTitle());
		values.put(noticeIdColumn, notice.getId());
		values.put(noticeContentColumn, notice.getContent());
		values.put(noticeUpdateTimeColumn, notice.getUpdateTime());
		values.put(allowReplyColumn, notice.getAllowReply());
		values.put(noticePublishDateColumn, notice.getPublishDate());
		values.put(replyStatusColumn, notice.getReplyStatus());
		values.put(expirationDateColumn, notice.getExpirationDate());
		values.put(lookedStatusColumn, notice.getLookedStatus());
		return values;
	}

	//返回最新的notice的信息更新时间
	public String getLatestNoticeUpdateTime() {
		String updateTime = null;
		// Same rule as getLatestCacheUpdateTime: the largest updateTime compared as text, or null
		// when the table is empty.
		String sql = String.format(Locale.US, "select %s from %s order by %s desc limit 0,1", 
				noticeUpdateTimeColumn, noticeTable, noticeUpdateTimeColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			if(cursor != null) {
				cursor.moveToFirst();
				int count = cursor.getCount();
				if(count > 0)
					updateTime = cursor.getString(0);
				cursor.close();
			}
		}catch(Exception e) {
			e.printStackTrace();
		}finally {
			dbHelper.close();
		}
		return updateTime;
	}
	
	//保存notices列表，返回新保存的notice数量
	public int saveNotices(ArrayList<Session> notices) {
		try {
			// count holds the notices that are not written. The return value of size minus count
			// is therefore the number of notices written by this call.
			int count = 0;
			for(Session notice : notices) {
				// Looks for a stored row with the same id and the same updateTime. An equal pair
				// means the notice is unchanged.
				String sql = String.format(Locale.getDefault(), 
						"select count() from %s where %s = ? and %s = ?", noticeTable, 
						noticeIdColumn, noticeUpdateTimeColumn);
				Cursor cursor = dbHelper.getWritableDatabase().rawQuery(sql,
						new String[]{ "" + notice.getId(), "" + notice.getUpdateTime() });
				
				// A notice whose expiration text sorts at or before now is skipped, even if it was
				// never stored. A null expiration date throws here, and the method then returns 0
				// even if earlier notices were already written.
				if(notice.getExpirationDate().compareTo(AppUtils.getNowTime()) <= 0)
					count++;
				else if(cursor != null && cursor.moveToNext() && cursor.getInt(0) > 0) {
					count++;
				}else{
					// A new or changed notice replaces every row with its id. For example, with 5
					// notices of which 1 is expired and 2 are unchanged, 2 are written and the
					// method returns 2.
					sql = String.format(Locale.getDefault(), "delete from %s where %s = ?", noticeTable, noticeIdColumn);
					dbHelper.getWritableDatabase().execSQL(sql, new Object[]{ "" + notice.getId() });
					ContentValues values = noticeToValues(notice);
					dbHelper.getWritableDatabase().insert(noticeTable, null, values);
				}
				if(cursor != null)
					cursor.close();
			}
			return notices.size() - count;
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		// Reached only after an exception.
		return 0;
	}
	
	//返回没失效的notice列表
	public ArrayList<Session> getUnexpiredNotices() {
		ArrayList<Session> notices = new ArrayList<>();
		// Returns notices whose expiration text sorts after now, ordered by publishDate as text,
		// oldest first.
		String sql = String.format(Locale.getDefault(), "select * from %s where %s > '%s' " +
						"order by %s", noticeTable, expirationDateColumn, AppUtils.getNowTime(),
				noticePublishDateColumn);
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			while(cursor != null && cursor.moveToNext())
				notices.add(cursorToNotice(cursor));
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return notices;
	}

	//returns count of unread notices
	public int countUnreadNotices() {
		// Counts unexpired notices whose lookedStatus is the text '0'. A NULL lookedStatus is not
		// counted. Returns 0 if the query throws.
		String sql = String.format(Locale.getDefault(), "select count() from %s where %s = '%s' and %s > '%s'", noticeTable, 
				lookedStatusColumn, "0", expirationDateColumn, AppUtils.getNowTime());
		int count = 0;
		try{
			Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, null);
			if(cursor != null) {
				cursor.moveToFirst();
				count = cursor.getInt(0);
			}
			cursor.close();
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
		return count;
	}
	
	//将cursor转换成Notice
	private Session cursorToNotice(Cursor cursor){
		// Reads the nine notice columns by name into a new object.
		Session notice = new Session();
		notice.setId(cursor.getString(cursor.getColumnIndex(noticeIdColumn)));
		notice.setTitle(cursor.getString(cursor.getColumnIndex(titleColumn)));
		notice.setContent(cursor.getString(cursor.getColumnIndex(noticeContentColumn)));
		notice.setUpdateTime(cursor.getString(cursor.getColumnIndex(noticeUpdateTimeColumn)));
		notice.setPublishDate(cursor.getString(cursor.getColumnIndex(noticePublishDateColumn)));
		notice.setAllowReply(cursor.getString(cursor.getColumnIndex(allowReplyColumn)));
		notice.setReplyStatus(cursor.getString(cursor.getColumnIndex(replyStatusColumn)));
		notice.setExpirationDate(cursor.getString(cursor.getColumnIndex(expirationDateColumn)));
		notice.setLookedStatus(cursor.getString(cursor.getColumnIndex(lookedStatusColumn)));
		return notice;
	}
	
	//更新notice的回复状态
	public void markNoticeReplied(Session notice){
		// Sets replyStatus to "1" on every row with the notice's id.
		try{
			String whereClause = noticeIdColumn + " = ?";
			String whereArgs[] = { "" + notice.getId() };
			ContentValues values = new ContentValues();
			values.put(replyStatusColumn, "1");
			dbHelper.getWritableDatabase().update(noticeTable, values, whereClause, whereArgs);
		}catch (Exception e){
			e.printStackTrace();
		}finally {
			if(dbHelper != null)
				dbHelper.close();
		}
	}

	/**
	 * Marks every unexpired notice as looked at. Expired rows keep their status, but
	 * countUnreadNotices already leaves them out.
	 */
	public void markNoticesLooked(){
		try{
            String sql = String.format(Locale.getDefault(), "update %s set %s = '%s' where %s > '%s'",
                    noticeTable, lookedStatusColumn, "1", expirationDateColumn, AppUtils.getNowTime());
            dbHelper.getWritableDatabase().execSQL(sql);
		}catch(Exception e){
            e.printStackTrace();
        }
        finally {
			if (dbHelper != null)
				dbHelper.close();
		}
	}
}
