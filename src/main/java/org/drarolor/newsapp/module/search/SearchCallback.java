/*
 * One-method contract for starting a search with a given type string; SearchActivity implements
 * it.
 */
package org.drarolor.newsapp.module.search;

public interface SearchCallback {
	public void onSearch(String searchType);
}
