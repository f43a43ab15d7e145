package org.drarolor.newsapp.module.homenew;

import android.view.View;

class CloseMenuClickListener implements View.OnClickListener{
	final ArticleItemView owner;
	
	CloseMenuClickListener(ArticleItemView o){owner=o;}

	@Override
	public void onClick(View v) {			
		owner.startPlayback();
	}
}
