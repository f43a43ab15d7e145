/*
 * Forwards a click to the owning article view only while its swiped flag is false, so a swipe is
 * not also taken as a click.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.View;

class ClickWhenIdleListener implements View.OnClickListener{
	final ArticleItemView owner;
	ClickWhenIdleListener(ArticleItemView o){owner=o;}
	@Override
	public void onClick(View v) {
		if(!owner.swiped)
			owner.onViewClick(v);
	}
}
