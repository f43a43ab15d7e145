package org.drarolor.newsapp.module.homenew;

public interface WheelItemProvider {

	/**
	 * Getter method for the item view at the given index
	 * 
	 * @param index the item index
	 * @return the view for item specified
	 */
	ArticleItemView getItem(int index);
}
