/*
 * Plain holder of a message: id, title, content, update and publish dates, reply flags, expiry and
 * a looked status, all strings. Each field has a getter and setter, and none is parsed or checked.
 */
package org.drarolor.newsapp.model;

/**
 * A message notice.
 */
public class Session {
	private String id;
	private String title;
	private String content;
	private String updateTime;
	private String publishDate;
	/**
	 * Flags and dates stay the raw strings passed to the setters, so callers compare or parse them
	 * themselves.
	 */
	private String allowReply;
	private String replyStatus;
	/**
	 * No method compares this with the current time; judging expiry is left to callers.
	 */
	private String expirationDate;
	private String lookedStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getAllowReply() {
		return allowReply;
	}

	public void setAllowReply(String allowReply) {
		this.allowReply = allowReply;
	}

	public String getReplyStatus() {
		return replyStatus;
	}

	public void setReplyStatus(String replyStatus) {
		this.replyStatus = replyStatus;
	}

	public String getExpirationDate() {
		return expirationDate;
	}

	public void setExpirationDate(String expirationDate) {
		this.expirationDate = expirationDate;
	}

	public String getLookedStatus() {
		return lookedStatus;
	}

	public void setLookedStatus(String lookedStatus) {
		this.lookedStatus = lookedStatus;
	}
}
