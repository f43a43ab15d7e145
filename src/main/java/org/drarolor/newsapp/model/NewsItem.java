/*
 * Serializable holder of one listed item, all fields strings, each with a getter and setter. Being
 * Serializable lets it travel between screens as an Intent extra.
 */
package org.drarolor.newsapp.model;

import java.io.Serializable;

/**
 * A news item (createDate) as the server lists it.
 */
public class NewsItem implements Serializable {
	/**
	 * Keeping this constant lets instances written before a compatible field change still
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Id used to build the detail request URL, look up the locally stored detail and fill the
	 * shared node link.
	 */
	private String contentId;
	private String publishDate;
	private String createDate;
	private String categoryId;
	private String title;
	/**
	 * Compared with audio and video to choose which screen opens the item.
	 */
	private String contentType;
	/**
	 * The video screen falls back to the detail's image when this is null, empty, [] or lacks
	 * http.
	 */
	private String imageUrl;
	private String imageThumb;
	private String author;
	/**
	 * Appended to the play URL as content_source when a video starts.
	 */
	private String source;
	private String updateTime;
	private String briefIntro;
	/**
	 * Set to an empty string when the item is built from a related entry.
	 */
	private String groupName;
	private String groupOrder;

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getPublishDate() {
		return publishDate;
	}

	public void setPublishDate(String publishDate) {
		this.publishDate = publishDate;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getImageThumb() {
		return imageThumb;
	}

	public void setImageThumb(String imageThumb) {
		this.imageThumb = imageThumb;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getBriefIntro() {
		return briefIntro;
	}

	public void setBriefIntro(String briefIntro) {
		this.briefIntro = briefIntro;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getGroupOrder() {
		return groupOrder;
	}

	public void setGroupOrder(String groupOrder) {
		this.groupOrder = groupOrder;
	}
}
