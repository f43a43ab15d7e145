package org.drarolor.newsapp.module.homenew;

import java.util.ArrayList;

import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.data.ResultListener;

class PublishedNewsCallback implements ResultListener {

	final PublishedNewsLoader owner;
	
	PublishedNewsCallback(PublishedNewsLoader owner) {
		this.owner = owner;
	}
	

	@Override
	public void onUpdate(String json) {
		ArrayList<NewsItem> list = owner.parseArticles(json);
		owner.listener.setItems(list, false);
	}

	@Override
	public void onReady() {
		owner.listener.setLoading(false);
	}

}
