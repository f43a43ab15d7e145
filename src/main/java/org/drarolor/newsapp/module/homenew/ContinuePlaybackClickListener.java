/*
 * Starts playback on the owning article view for any click, whichever view was clicked.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.View;

class ContinuePlaybackClickListener implements View.OnClickListener{
	final ArticleItemView owner;
	
	ContinuePlaybackClickListener(ArticleItemView o){owner=o;}

	@Override
	public void onClick(View v) {			
		owner.startPlayback();
	}
}
