/*
 * Plain holder of a search record: keyword, type, the time as a string and as milliseconds, and an
 * int id, with getters and setters only.
 */
package org.drarolor.newsapp.model;

/**
 * A search history row.
 */
public class Notice {
	private String keyword;
	private String searchType;
	private String searchTime;
	/**
	 * Kept apart from the string time, and nothing here keeps the two in step, so callers set
	 * both.
	 */
	private long searchTimeMillis;
	private int id;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getSearchType() {
		return searchType;
	}

	public void setSearchType(String searchType) {
		this.searchType = searchType;
	}

	public String getSearchTime() {
		return searchTime;
	}

	public void setSearchTime(String searchTime) {
		this.searchTime = searchTime;
	}

	public long getSearchTimeMillis() {
		return searchTimeMillis;
	}

	public void setSearchTimeMillis(long searchTimeMillis) {
		this.searchTimeMillis = searchTimeMillis;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
