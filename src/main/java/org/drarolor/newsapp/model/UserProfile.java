/*
 * Plain holder of one content's full detail: text fields, media URLs, the body, and the path of
 * its cached HTML copy, with related ids kept as one string. The reader writes the parsed body to
 * a file and sets bodyPath before saving the detail.
 */
package org.drarolor.newsapp.model;

/**
 * A content detail.
 */
public class UserProfile {
	private String title;
	private String briefIntro;
	private String categoryId;
	private String audioUrl;
	private String contentType;
	private String author;
	/**
	 * Path of the HTML file holding the body; the video screen reads the body from this file when
	 * a stored detail exists.
	 */
	private String bodyPath;
	private String imageThumb;
	/**
	 * Raw body text as parsed; it is written to the bodyPath file when the detail is first loaded.
	 */
	private String body;
	private String imageUrl;
	private String createDate;
	/**
	 * When this is null or empty, the video screen refuses to play.
	 */
	private String videoUrl;
	private String contentId;
	private String source;
	/**
	 * All related ids held in one string; nothing here splits it.
	 */
	private String relatedIds;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBriefIntro() {
		return briefIntro;
	}

	public void setBriefIntro(String briefIntro) {
		this.briefIntro = briefIntro;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public void setAudioUrl(String audioUrl) {
		this.audioUrl = audioUrl;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getBodyPath() {
		return bodyPath;
	}

	public void setBodyPath(String bodyPath) {
		this.bodyPath = bodyPath;
	}

	public void setImageThumb(String imageThumb) {
		this.imageThumb = imageThumb;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public String getRelatedIds() {
		return relatedIds;
	}

	public void setRelatedIds(String relatedIds) {
		this.relatedIds = relatedIds;
	}
}
