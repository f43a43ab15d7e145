/*
 * Keeps search keywords and lists of author and source names in the SQLite file searchHistory.db.
 * The constructor creates four tables if they are absent. Each public method then opens the
 * database through the shared helper, runs its statements or query, and closes the helper in a
 * finally block, so no connection stays open between calls. Failures are printed and swallowed, so
 * callers get an empty list, a default KeyValue, null or a partly filled array instead of an
 * exception. Saves write to the typed table, while getSearchHistory reads the older untyped one.
 */
package org.drarolor.newsapp.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;

import java.util.ArrayList;

import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.model.Notice;
import org.drarolor.newsapp.util.AppConfig;
import org.drarolor.newsapp.util.AppUtils;

public class SearchHistoryManager
{

	private DatabaseHelper helper;
	/**
	 * The older table has no searchType column; in this class it is only read by getSearchHistory
	 * and emptied by clearSearchHistory.
	 */
	private String searchHistoryTable = "SearchHistoryTable";
	/**
	 * The save methods and searchHistoryExists use this typed table, and they match rows by the
	 * keyWord and searchType pair.
	 */
	private String newSearchHistoryTable = "NewSearchHistoryTable";

	private final String idColumn = "id";
	private final String keyWordColumn = "keyWord";
	private final String searchTimeColumn = "searchTime";
	private final String searchTimeMillisColumn = "searchTimeInMillis";
	private final String searchTypeColumn = "searchType";

	private String authorSourceIdColumn = "authorSourceId";
	private String authorSourceNameColumn = "authorSourceName";
	/**
	 * authorTable and sourceTable share one schema from createNameTable: an id string in
	 * authorSourceId and a display name in authorSourceName.
	 */
	private String authorTable = "AuthorTable";
	private String sourceTable = "SourceTable";
	
	public SearchHistoryManager(Context context)
	{
		// The path is joined directly to the file name, with no separator added here.
		String dbPath = AppUtils.getDbPath(context) + "searchHistory.db";

		helper = new DatabaseHelper(context, dbPath);

		// Each create step uses IF NOT EXISTS and closes the helper itself, so building another
		// manager on an existing file keeps its data.
		createSearchHistoryTable();
		createNewSearchHistoryTable();
		
		createNameTable(authorTable);
		createNameTable(sourceTable);

	}

	/**
	 * id is an INTEGER PRIMARY KEY, so SQLite assigns it whenever an insert leaves it out.
	 */
	private void createSearchHistoryTable()
	{
		String sql = "CREATE TABLE IF NOT EXISTS " + searchHistoryTable + " ( " + idColumn + " INTEGER PRIMARY KEY, " + keyWordColumn + " TEXT, " + searchTimeMillisColumn + " INTEGER, "
				+ searchTimeColumn + " VARCHAR(50));";

		try
		{
			helper.getWritableDatabase().execSQL(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		finally
		{
			helper.close();
		}

	}
	
	private void createNewSearchHistoryTable()
	{
		String sql = "CREATE TABLE IF NOT EXISTS " + newSearchHistoryTable + " ( " + idColumn + " INTEGER PRIMARY KEY, " + keyWordColumn + " TEXT, " + searchTypeColumn + " VARCHAR, "
				+ searchTimeMillisColumn + " INTEGER, " + searchTimeColumn + " VARCHAR(50));";

		try
		{
			helper.getWritableDatabase().execSQL(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		finally
		{
			helper.close();
		}

	}
	
	/**
	 * The table name is concatenated into the SQL, so only the fixed table-name fields are passed
	 * in.
	 */
	private void createNameTable(String tableName)
	{
		String sql = "CREATE TABLE IF NOT EXISTS " + tableName + " ( " + idColumn + " INTEGER PRIMARY KEY, " + authorSourceIdColumn + " VARCHAR, "
				+ authorSourceNameColumn + " VARCHAR );";

		try
		{
			helper.getWritableDatabase().execSQL(sql);
		}
		catch (SQLException e)
		{
			e.printStackTrace();
		}
		finally
		{
			helper.close();
		}

	}

	/**
	 * Updates the row with this keyword and type, or inserts a new one; an id above 0 goes
	 * straight to the update path. For example, saving keyword "rain" with type "news" twice
	 * inserts on the first call, then finds count 1 and overwrites the time fields on the second.
	 */
	public void saveSearchHistory(Notice history)
	{
		ContentValues values = toContentValues(history);
		try
		{
			// searchHistoryExists closes the helper in its own finally block, so the
			// getWritableDatabase call below opens the database again.
			if (history.getId() > 0 || searchHistoryExists(history))
			{
				// The WHERE clause matches keyword and type, not id, so when id is above 0 every
				// matching row also gets that id written.
				helper.getWritableDatabase().update(newSearchHistoryTable, values, "keyWord = ? and searchType = ?", new String[] { String.valueOf(history.getKeyword()), String.valueOf(history.getSearchType()) });
			}
			else
			{
				helper.getWritableDatabase().insert(newSearchHistoryTable, null, values);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
	}
	
	/**
	 * Applies the saveSearchHistory rule to each element in order. An exception stops the loop, so
	 * earlier elements stay saved and later ones are skipped; a null list throws inside the try
	 * and is only printed.
	 */
	public void saveSearchHistories(ArrayList<Notice> histories)
	{
		try
		{
			for (Notice notice : histories) {
				ContentValues values = toContentValues(notice);
				if (notice.getId() > 0 || searchHistoryExists(notice))
				{
					helper.getWritableDatabase().update(newSearchHistoryTable, values, "keyWord = ? and searchType = ?", new String[] { String.valueOf(notice.getKeyword()), String.valueOf(notice.getSearchType()) });
				}
				else
				{
					helper.getWritableDatabase().insert(newSearchHistoryTable, null, values);
				}
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
	}
	
	
	/**
	 * Inserts every author with no duplicate check and returns the row ids in list order;
	 * SQLiteDatabase.insert gives -1 for a failed row. A null list returns null, and an exception
	 * leaves the remaining slots at 0.
	 */
	public long[] insertAuthors(ArrayList<KeyValue> authors)
	{
		long[] IDs = null;
		try{
			if(authors == null){
    			return IDs;
    		}
    		
    		int length = authors.size();
    		IDs = new long[length];
    		
    		for(int index = 0; index < length; index ++){
    			ContentValues values = authorToContentValues(authors.get(index));
    			IDs[index] = helper.getWritableDatabase().insert(authorTable, null, values);
    		}
		} catch(Exception e){
			e.printStackTrace();
		} finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return IDs;
    	
	}
	
	/**
	 * Skips any source whose name is already stored, and skipped slots stay 0: for [A, B] where B
	 * exists, the result is [rowIdOfA, 0]. Repeats within one list are skipped too, because each
	 * earlier insert is visible to the next sourceExists query.
	 */
	public long[] insertSources(ArrayList<KeyValue> sources)
	{
		long[] IDs = null;
		try{
			if(sources == null){
    			return IDs;
    		}
    		
    		int length = sources.size();
    		IDs = new long[length];
    		
    		for(int index = 0; index < length; index ++){
    			if(!sourceExists(sources.get(index))){
	    			ContentValues values = authorToContentValues(sources.get(index));
	    			IDs[index] = helper.getWritableDatabase().insert(sourceTable, null, values);
    			}
    		}
		} catch(Exception e){
			e.printStackTrace();
		} finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return IDs;
    	
	}
	
	/**
	 * Compares with source.getKey(), the field that authorToContentValues stores as the name;
	 * count() always yields exactly one row.
	 */
	private boolean sourceExists(KeyValue source){
		boolean result = false;
		
		String sql = "select count() from " + sourceTable + " where " + authorSourceNameColumn + " = ?";
		
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[] { String.valueOf(source.getKey()) });
			if(cursor != null)
			{
				while(cursor.moveToNext()){
					int count = cursor.getInt(0);
					if(count > 0){
						result = true;
					}
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return result;
	}
	
	/**
	 * Any query error leaves the result false, which sends the save methods down the insert path.
	 */
	private boolean searchHistoryExists(Notice history)
	{
		boolean result = false;
		String sql = "select count() from " + newSearchHistoryTable + " where " + keyWordColumn + " = ? and " + searchTypeColumn + " = ?";
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[] { String.valueOf(history.getKeyword()), String.valueOf(history.getSearchType()) });

			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					int count = cursor.getInt(0);
					if (count > 0)
					{
						result = true;
					}
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		return result;
	}

	
	public void clearNewSearchHistory()
	{
		try
		{
			helper.getWritableDatabase().delete(newSearchHistoryTable, null, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
	}
	
	/**
	 * Empties only the older untyped table; the typed history written by the save methods stays.
	 */
	public void clearSearchHistory()
	{
		try
		{
			helper.getWritableDatabase().delete(searchHistoryTable, null, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
	}
	
	public void clearAuthors()
	{
		try
		{
			helper.getWritableDatabase().delete(authorTable, null, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
	}
	
	public void clearSources()
	{
		try
		{
			helper.getWritableDatabase().delete(sourceTable, null, null);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
	}

	/**
	 * Reads the whole older table with no row limit, newest first by searchTimeInMillis; rows come
	 * back without a search type.
	 */
	public ArrayList<Notice> getSearchHistory()
	{
		ArrayList<Notice> histories = new ArrayList<Notice>();
		String sql = "select * from " + searchHistoryTable + " order by " + searchTimeMillisColumn + " desc";
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);

			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					Notice history = cursorToSearchHistory(cursor);
					histories.add(history);
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		return histories;
	}
	
	
	/**
	 * With pageSize 10 and 25 matching rows, this returns the 10 rows with the largest
	 * searchTimeInMillis.
	 */
	public ArrayList<Notice> getSearchHistoryByType(String type)
	{
		ArrayList<Notice> histories = new ArrayList<Notice>();
		String sql = "select * from " + newSearchHistoryTable + " where " + searchTypeColumn + " = ? order by " + searchTimeMillisColumn + " desc";
		
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[] { String.valueOf(type) });

			int count = 0;
			if (cursor != null)
			{
				// moveToNext runs before the count check, so the cursor moves one row past the
				// last row kept, and that row is never read.
				while (cursor.moveToNext() && count < AppConfig.pageSize)
				{
					Notice history = cursorToSearchHistoryWithType(cursor);
					histories.add(history);
					count++;
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		return histories;
	}

	/**
	 * Matches substrings: the key is wrapped in %, so "ann" matches "Joanna", and any % or _ in
	 * the key also acts as a wildcard; SQLite's LIKE ignores ASCII case by default.
	 */
	public ArrayList<KeyValue> searchAuthors(String searchKey, String searchType)
	{
		ArrayList<KeyValue> results = new ArrayList<KeyValue>();
		String sql = "select * from " + authorTable + " where " + authorSourceNameColumn + " like ? ";
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[] { "%" + searchKey + "%" });

			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					results.add(cursorToAuthor(cursor));
				}
				cursor.close();
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return results;
	}
	
	/**
	 * With no ORDER BY, the first match is whichever row SQLite yields first; if nothing matches
	 * or the query fails, an empty KeyValue is returned.
	 */
	public KeyValue findAuthor(String searchKey, String searchType)
	{
		KeyValue result = new KeyValue();
		String sql = "select * from " + authorTable + " where " + authorSourceNameColumn + " like ? ";
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[] { "%" + searchKey + "%" });
			
			if (cursor != null)
			{
				if (cursor.moveToNext())
				{
					result = cursorToAuthor(cursor);
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return result;
	}
	
	/**
	 * Uses the same lookup as findAuthor on sourceTable, and shares cursorToAuthor because both
	 * tables have one schema.
	 */
	public KeyValue findSource(String searchKey, String searchType)
	{
		KeyValue result = new KeyValue();
		String sql = "select * from " + sourceTable + " where " + authorSourceNameColumn + " like ? ";
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[] { "%" + searchKey + "%" });

			if (cursor != null)
			{
				if (cursor.moveToNext())
				{
					result = cursorToAuthor(cursor);
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return result;
	}
	
	public ArrayList<KeyValue> searchSources(String searchKey, String searchType)
	{
		ArrayList<KeyValue> results = new ArrayList<KeyValue>();
		String sql = "select * from " + sourceTable + " where " + authorSourceNameColumn + " like ? ";
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, new String[] { "%" + searchKey + "%" });

			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					results.add(cursorToAuthor(cursor));
				}
				cursor.close();
			}
			
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return results;
	}
	
	public ArrayList<KeyValue> getAllAuthors()
	{
		ArrayList<KeyValue> results = new ArrayList<KeyValue>();
		String sql = "select * from " + authorTable;
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
			
			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					results.add(cursorToAuthor(cursor));
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return results;
	}
	
	public ArrayList<KeyValue> getAllSources()
	{
		ArrayList<KeyValue> results = new ArrayList<KeyValue>();
		String sql = "select * from " + sourceTable ;
		try
		{
			Cursor cursor = helper.getReadableDatabase().rawQuery(sql, null);
			
			if (cursor != null)
			{
				while (cursor.moveToNext())
				{
					results.add(cursorToAuthor(cursor));
				}
				cursor.close();
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (helper != null)
			{
				helper.close();
			}
		}
		
		return results;
	}


	/**
	 * searchType is left unset because the older table has no such column.
	 */
	private Notice cursorToSearchHistory(Cursor cursor)
	{
		Notice history = new Notice();
		int id = cursor.getColumnIndex(idColumn);
		history.setId(cursor.getInt(id));
		int timeMillis = cursor.getColumnIndex(searchTimeMillisColumn);
		history.setSearchTimeMillis(cursor.getLong(timeMillis));
		int keyWord = cursor.getColumnIndex(keyWordColumn);
		history.setKeyword(cursor.getString(keyWord));
		int time = cursor.getColumnIndex(searchTimeColumn);
		history.setSearchTime(cursor.getString(time));
		return history;
	}
	
	private Notice cursorToSearchHistoryWithType(Cursor cursor)
	{
		Notice history = new Notice();
		int id = cursor.getColumnIndex(idColumn);
		history.setId(cursor.getInt(id));
		int timeMillis = cursor.getColumnIndex(searchTimeMillisColumn);
		history.setSearchTimeMillis(cursor.getLong(timeMillis));
		int keyWord = cursor.getColumnIndex(keyWordColumn);
		history.setKeyword(cursor.getString(keyWord));
		int time = cursor.getColumnIndex(searchTimeColumn);
		history.setSearchTime(cursor.getString(time));
		int searchType = cursor.getColumnIndex(searchTypeColumn);
		history.setSearchType(cursor.getString(searchType));
		return history;
	}
	
	/**
	 * Reverses authorToContentValues: authorSourceId becomes the value and authorSourceName the
	 * key, for author and source rows alike.
	 */
	private KeyValue cursorToAuthor(Cursor cursor)
	{
		KeyValue result = new KeyValue();
		int id = cursor.getColumnIndex(authorSourceIdColumn);
		result.setValue(cursor.getString(id));
		int name = cursor.getColumnIndex(authorSourceNameColumn);
		result.setKey(cursor.getString(name));
		return result;
	}

	/**
	 * id is written only when it is above 0, so new rows leave it out and SQLite assigns one;
	 * searchType is always written, so these values fit only the typed table.
	 */
	private ContentValues toContentValues(Notice history)
	{
		ContentValues values = new ContentValues();
		values.put(keyWordColumn, history.getKeyword());
		values.put(searchTimeColumn, history.getSearchTime());
		values.put(searchTimeMillisColumn, history.getSearchTimeMillis());
		values.put(searchTypeColumn, history.getSearchType());
		if (history.getId() > 0)
		{
			values.put(idColumn, history.getId());
		}
		return values;
	}
	
	private ContentValues authorToContentValues(KeyValue author)
	{
		ContentValues values = new ContentValues();
		values.put(authorSourceIdColumn, author.getValue());
		values.put(authorSourceNameColumn, author.getKey());
		return values;
	}

}
