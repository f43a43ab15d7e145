/*
 * Plain holder of title, content id and content type for one related entry, with a getter and
 * setter per field and no checks.
 */
package org.drarolor.newsapp.model;

/**
 * A related content.
 */
public class Contact {
	private String title;
	private String contentId;
	private String contentType;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}
}
