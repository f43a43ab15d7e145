package org.drarolor.newsapp.data;

import java.util.ArrayList;

import org.drarolor.newsapp.model.Article;
import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.model.Session;
import org.drarolor.newsapp.model.UserProfile;
import org.drarolor.newsapp.util.AppConfig;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns server JSON strings into model objects. The list parsers return the entries collected
 * before any JSONException. The detail and URL parsers return null on a JSONException.
 */
public class ContentParser {

	private String nonEmpty(String value) {
		return value.equals("") ? "" : value;
	}

	/**
	 * Reads the "contents" array. A JSONException stops parsing and keeps what came before it, so
	 * a missing key in the fifth entry yields a four-item list.
	 */
	public ArrayList<NewsItem> parseArticles(String articles) {
		ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
		try {
			JSONObject jsonData = new JSONObject(articles);
			JSONArray jsonArray = jsonData.getJSONArray("contents");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				// Entries with an empty publish date are dropped, not added with blank fields.
				if (jsonObj.getString("publish_date") != null
						&& !jsonObj.getString("publish_date").equals("")) {
					NewsItem news = new NewsItem();
					String groupName = jsonObj.getString("group_name");
					// A "[]" group name means no group, so the order is blanked too and the item
					// is treated as ungrouped.
					if (groupName == null || groupName.trim().equals("[]")) {
						news.setGroupName("");
						news.setGroupOrder("");
					} else {						
						news.setGroupName(groupName);
						String groupOrder = jsonObj.getString("group_order");
						news.setGroupOrder(groupOrder);
					}					
					news.setContentId(jsonObj.getString("content_id"));
					news.setPublishDate(jsonObj.getString("publish_date"));
					news.setCreateDate(jsonObj.getString("create_date"));
					news.setCategoryId(jsonObj.getString("category_id"));
					news.setTitle(jsonObj.getString("content_title"));
					news.setContentType(jsonObj.getString("content_type"));
					news.setImageUrl(jsonObj.getString("content_image"));
					
					// "[]" marks an empty value
					String imageThumb = jsonObj.getString("content_image_thumb");
					if (imageThumb.equals("[]")) {
						imageThumb = "";
					}
					news.setImageThumb(imageThumb);
					String author = jsonObj.getString("content_author");
					if (author.equals("[]")) {
						author = "";
					}
					news.setAuthor(author);
					String source = jsonObj.getString("content_source");
					if (source.equals("[]")) {
						source = "";
					}
					news.setSource(source);
					
					news.setUpdateTime(jsonObj.getString("update_time"));
					news.setBriefIntro(jsonObj.getString("content_brief_intro"));					
					newsList.add(news);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return newsList;
	}

	/**
	 * Reads the "category" array. Any JSONException returns null, not an empty list, so callers
	 * must tell null apart from an empty result.
	 */
	public ArrayList<Article> parseCategories(String categories) {
		ArrayList<Article> categoryList = null;
		AppConfig.preferences.getBoolean("needInsertChannel", true);
		try {
			JSONObject jsonData = new JSONObject(categories);						
			categoryList = new ArrayList<Article>();
			JSONArray jsonArray = jsonData.getJSONArray("category");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);				
				Article category = new Article();
				category.setId(jsonObj.getString("category_id"));
				category.setName(jsonObj.getString("category_name"));
				category.setImageUrl(jsonObj.getString("category_image"));
				String isDefault = jsonObj.getString("category_is_default");				
				// Only the exact string "1" marks a category as checked; any other value becomes
				// "0".
				if (isDefault.equals("1")) {
					category.setCheckStatus("1");
				} else {
					category.setCheckStatus("0");
				}
				String defaultTime = jsonObj.getString("category_default_time");
				// A "[]" default time falls back to "08:00".
				if (defaultTime.equals("[]")) {
					defaultTime = "08:00";
				}
				category.setDefaultTime(defaultTime);
				categoryList.add(category);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			categoryList = null;
		}
		return categoryList;
	}

	/**
	 * Reads "searchResult". Unlike parseArticles, entries are not filtered on publish date, and a
	 * group counts as absent only when its name is blank, not "[]".
	 */
	public ArrayList<NewsItem> parseSearchResults(String articles) {
		ArrayList<NewsItem> newsList = new ArrayList<NewsItem>();
		try {
			JSONObject jsonData = new JSONObject(articles);
			JSONArray jsonArray = jsonData.getJSONArray("searchResult");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);
				NewsItem news = new NewsItem();
				String groupName = jsonObj.getString("group_name");
				if (groupName == null || groupName.trim().length() <= 0) {
					news.setGroupName("");
					news.setGroupOrder("");
				} else {					
					news.setGroupName(groupName);
					String groupOrder = jsonObj.getString("group_order");
					// Group order is set only when it is "1"; otherwise NewsItem keeps its own
					// default.
					if (groupOrder != null && groupOrder.equals("1")) {
						news.setGroupOrder(groupOrder);
					}
				}					
				news.setContentId(jsonObj.getString("content_id"));
				news.setPublishDate(jsonObj.getString("publish_date"));
				news.setCreateDate(jsonObj.getString("create_date"));								
				news.setTitle(jsonObj.getString("content_title"));
				news.setContentType(jsonObj.getString("content_type"));
				news.setImageUrl(jsonObj.getString("content_image"));				
				news.setImageThumb(jsonObj.getString("content_image_thumb"));
				news.setBriefIntro(jsonObj.getString("content_brief_intro"));					
				newsList.add(news);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return newsList;
	}

	/**
	 * Builds the article detail from "detailcontents". Author, source and category already held by
	 * news take precedence over the JSON. Every iteration overwrites all fields, so the last entry
	 * wins. An empty array returns a UserProfile with nothing set.
	 */
	public UserProfile parseDetail(NewsItem news, String articleDetail) {
		UserProfile detail = null;
		try {
			JSONObject jsonData = new JSONObject(articleDetail);
			JSONArray jsonArray = jsonData.getJSONArray("detailcontents");
			detail = new UserProfile();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);				
				// Plain articles carry no media, so audio and video are cleared.
				detail.setAudioUrl("");
				detail.setVideoUrl("");
				
				String tempParam = news.getAuthor();
				if (tempParam != null && !tempParam.equals("")) {
					detail.setAuthor(news.getAuthor());
				} else {
					detail.setAuthor("");
					tempParam = jsonObj.getString("content_author");
					// The server uses "[]" for a missing value, so it is treated like an empty
					// string.
					if (!tempParam.equals("") && !tempParam.equals("[]")) {
						detail.setAuthor(tempParam);
					}
				}
				
				tempParam = news.getSource();
				if (tempParam != null && !tempParam.equals("")) {
					detail.setSource(news.getSource());
				} else {
					detail.setSource("");
					tempParam = jsonObj.getString("content_source");
					if (!tempParam.equals("") && !tempParam.equals("[]")) {
						detail.setSource(tempParam);
					}					
				}				
				
				if (news.getCategoryId() == null || news.getCategoryId().equals("")) {
					detail.setCategoryId(jsonObj.getString("category_id"));
				} else {
					detail.setCategoryId(news.getCategoryId());
				}					

				detail.setContentId(jsonObj.getString("content_id"));

				// Strips the brackets, so "[12, 34]" becomes "12, 34" and "[]" becomes "".
				detail.setRelatedIds(nonEmpty(
						jsonObj.getString("content_related_ids")).replace("[", "")
						.replace("]", "").trim());
				detail.setCreateDate(jsonObj.getString("create_date"));
				detail.setTitle(jsonObj.getString("content_title"));
				detail.setContentType(jsonObj.getString("content_type"));
				detail.setBody(jsonObj.getString("content_body"));
				detail.setBriefIntro(jsonObj.getString("content_brief_intro"));
				detail.setImageUrl(jsonObj.getString("content_image"));				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			detail = null;
		}
		return detail;
	}	

	/**
	 * Video variant. Author, source, category and thumbnail always come from news. The image comes
	 * from news when it is non-empty, else from the JSON.
	 */
	public UserProfile parseVideoDetail(NewsItem news, String articleDetail) {
		UserProfile detail = null;
		try {
			JSONObject jsonData = new JSONObject(articleDetail);
			JSONArray jsonArray = jsonData.getJSONArray("detailcontents");
			detail = new UserProfile();
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);				
				detail.setAudioUrl(jsonObj.getString("content_audio_url"));				
				detail.setAuthor(news.getAuthor());				
				detail.setSource(news.getSource());
				detail.setCategoryId(news.getCategoryId());				
				String tempParam = news.getImageUrl();
				if (tempParam != null && !tempParam.equals("")) {
					detail.setImageUrl(news.getImageUrl());
				} else {
					detail.setImageUrl(jsonObj.getString("content_image"));	
				}
				detail.setImageThumb(news.getImageThumb());
				String youkuVideoId = jsonObj.getString("field_youku_video_id");
				String tudouVideoId = "";
				// The Tudou id is optional. A JSON null leaves it empty, so the literal text
				// "null" never ends up in the URL.
				if (!jsonObj.isNull("field_tudou_video_id")) {
					tudouVideoId = jsonObj.getString("field_tudou_video_id");
				}
				// The URL is built only for a real Youku id, e.g. videoPlayUrl + "abc" +
				// "&tudou_video_id=" + "xyz". Otherwise the video URL is empty.
				if (youkuVideoId != null && !youkuVideoId.equals("")
						&& !youkuVideoId.equals("[]")) {
					detail.setVideoUrl(AppConfig.videoPlayUrl + youkuVideoId + "&tudou_video_id="
							+ tudouVideoId);
				} else {
					detail.setVideoUrl("");
				}				
				detail.setContentId(jsonObj.getString("content_id"));

				detail.setRelatedIds(nonEmpty(
						jsonObj.getString("content_related_ids")).replace("[", "")
						.replace("]", "").trim());
				detail.setCreateDate(jsonObj.getString("create_date"));
				detail.setTitle(jsonObj.getString("content_title"));
				detail.setContentType(jsonObj.getString("content_type"));
				detail.setBody(jsonObj.getString("content_body"));
				detail.setBriefIntro(jsonObj.getString("content_brief_intro"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
			detail = null;
		}
		return detail;
	}
	
	/**
	 * Uses only the first "detailcontents" entry. Unlike parseVideoDetail, a video URL is always
	 * built, even when the Youku id is empty. An empty array returns a UserProfile with nothing
	 * set.
	 */
	public UserProfile parseFirstDetail(NewsItem news, String articleDetail) {
		UserProfile detail = null;
		try {
			JSONObject jsonData = new JSONObject(articleDetail);
			JSONArray jsonArray = jsonData.getJSONArray("detailcontents");
			detail = new UserProfile();			
			for (int i = 0; i < jsonArray.length(); i++) {				
				if (i == 0) {
					JSONObject jsonObj = jsonArray.getJSONObject(i);
					String audioUrl = jsonObj.getString("content_audio_url");
					
					// Both "" and "[]" mean no audio and are stored as "".
					if (audioUrl.equals("") || audioUrl.equals("[]")) {
						audioUrl = "";
					}					
					detail.setAudioUrl(audioUrl);				
					detail.setAuthor(news.getAuthor());				
					detail.setSource(news.getSource());
					detail.setCategoryId(jsonObj.getString("category_id"));
					String youkuVideoId = jsonObj.getString("field_youku_video_id");
					if (youkuVideoId.equals("[]")) {
						youkuVideoId = "";
					}
					if (!jsonObj.isNull("field_tudou_video_id")) {
						String tudouVideoId = jsonObj
								.getString("field_tudou_video_id");
						detail.setVideoUrl(AppConfig.videoPlayUrl + youkuVideoId + "&tudou_video_id="
								+ tudouVideoId);						
					} else {
						detail.setVideoUrl(AppConfig.videoPlayUrl + youkuVideoId + "&tudou_video_id=");
					}
					
					detail.setContentId(jsonObj.getString("content_id"));

					detail.setRelatedIds(nonEmpty(
							jsonObj.getString("content_related_ids")).replace("[", "")
							.replace("]", "").trim());
					detail.setCreateDate(jsonObj.getString("create_date"));
					detail.setTitle(jsonObj.getString("content_title"));
					detail.setContentType(jsonObj.getString("content_type"));
					detail.setBody(jsonObj.getString("content_body"));
					detail.setBriefIntro(jsonObj.getString("content_brief_intro"));					
					
					String imageUrl = news.getImageUrl();
					if (imageUrl != null && !imageUrl.equals("")) {
						detail.setImageUrl(news.getImageUrl());
					} else {
						detail.setImageUrl(jsonObj.getString("content_image"));
					}
					detail.setImageThumb(news.getImageThumb());		
					break;
				}				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			detail = null;
		}
		return detail;
	}
	
	/**
	 * Reads only entry 0, so an empty array throws and the method returns null. A JSON null Tudou
	 * id yields an empty parameter, not "null".
	 */
	public String parseVideoUrl(NewsItem news, String articleDetail) {
		String videoUrl = null;
		try {
			JSONObject jsonData = new JSONObject(articleDetail);
			JSONArray jsonArray = jsonData.getJSONArray("detailcontents");			
			JSONObject jsonObj = jsonArray.getJSONObject(0);
			String youkuVideoId = jsonObj.getString("field_youku_video_id");
			if (youkuVideoId.equals("[]")) {
				youkuVideoId = "";
			}
			if (!jsonObj.isNull("field_tudou_video_id")) {
				String tudouVideoId = jsonObj
						.getString("field_tudou_video_id");
				videoUrl = AppConfig.videoPlayUrl + youkuVideoId + "&tudou_video_id="
						+ tudouVideoId;
			} else {
				videoUrl = AppConfig.videoPlayUrl + youkuVideoId + "&tudou_video_id=";
			}
		} catch (JSONException e) {
			e.printStackTrace();
			videoUrl = null;
		}
		return videoUrl;
	}
	
	/**
	 * Returns the audio URL of the last entry unchanged, including "[]". It returns null when the
	 * array is empty or parsing fails.
	 */
	public String parseAudioUrl(NewsItem news, String articleDetail) {
		String audioUrl = null;
		try {
			JSONObject jsonData = new JSONObject(articleDetail);
			JSONArray jsonArray = jsonData.getJSONArray("detailcontents");
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);				
				audioUrl = jsonObj.getString("content_audio_url");				
			}
		} catch (JSONException e) {
			e.printStackTrace();
			audioUrl = null;
		}
		return audioUrl;
	}

	/**
	 * Reads "authorSource". The title becomes the key and the id the value.
	 */
	public ArrayList<KeyValue> parseAuthors(String authorsList) {
		ArrayList<KeyValue> authors = new ArrayList<KeyValue>();
		try {
			JSONObject jsonData = new JSONObject(authorsList);
			JSONArray jsonArray = jsonData.getJSONArray("authorSource");			
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);				
				KeyValue keyValue = new KeyValue();
				String id = jsonObj.getString("id");
				keyValue.setValue(id);
				String title = jsonObj.getString("title");
				keyValue.setKey(title);
				authors.add(keyValue);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return authors;
	}

	/**
	 * Reads "getNotices". The looked and reply flags are not in the JSON; every notice starts as
	 * "0".
	 */
	public ArrayList<Session> parseNotices(String noticesList) {
		ArrayList<Session> notices = new ArrayList<Session>();
		try {
			JSONObject jsonData = new JSONObject(noticesList);
			JSONArray jsonArray = jsonData.getJSONArray("getNotices");			
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObj = jsonArray.getJSONObject(i);				
				Session notice = new Session();
				String allow_reply = jsonObj.getString("allow_reply");
				notice.setAllowReply(allow_reply);
				String content = jsonObj.getString("content");
				notice.setContent(content);
				String title = jsonObj.getString("title");
				notice.setTitle(title);
				String update_time = jsonObj.getString("update_time");
				notice.setUpdateTime(update_time);
				String publish_date = jsonObj.getString("publish_date");
				notice.setPublishDate(publish_date);
				String nid = jsonObj.getString("nid");
				notice.setId(nid);
				String expiration_date = jsonObj.getString("expiration_date");
				notice.setExpirationDate(expiration_date);				
				notice.setLookedStatus("0");
				notice.setReplyStatus("0");
				notices.add(notice);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return notices;
	}
}
