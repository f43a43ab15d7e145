package org.drarolor.newsapp.model;

/**
 * A category.
 */
public class Article {
	private String time;
	private String imageUrl;
	private String title;
	private String url;
	private String subtitle;

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public Article copy() {
		Article article = new Article();
		article.setTime(getTime());
		article.setImageUrl(getImageUrl());
		article.setTitle(getTitle());
		article.setUrl(getUrl());
		article.setSubtitle(getSubtitle());
		return article;
	}
}
