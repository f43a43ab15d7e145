/*
 * Plain holder of an id, name, image URL, check status and default time string. copy returns a new
 * instance with the same five values, so setting fields on the copy leaves the original untouched.
 */
package org.drarolor.newsapp.model;

/**
 * A category.
 */
public class Article {
	private String id;
	private String name;
	private String imageUrl;
	private String checkStatus;
	private String defaultTime;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getCheckStatus() {
		return checkStatus;
	}

	public void setCheckStatus(String checkStatus) {
		this.checkStatus = checkStatus;
	}

	public String getDefaultTime() {
		return defaultTime;
	}

	public void setDefaultTime(String defaultTime) {
		this.defaultTime = defaultTime;
	}

	/**
	 * Field-by-field copy: any field added to the class must also be copied here, or the copy will
	 * lack it.
	 */
	public Article copy() {
		Article article = new Article();
		article.setId(getId());
		article.setName(getName());
		article.setImageUrl(getImageUrl());
		article.setCheckStatus(getCheckStatus());
		article.setDefaultTime(getDefaultTime());
		return article;
	}
}
