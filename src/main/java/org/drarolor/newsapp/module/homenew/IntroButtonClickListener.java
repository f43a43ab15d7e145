/*
 * Tapping the intro image opens the menu and then dismisses the intro, which also stores that the
 * intro was seen.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.View;

class IntroButtonClickListener implements View.OnClickListener {
	final HomeMenuController owner;
	IntroButtonClickListener(HomeMenuController o){owner=o;}
	@Override
	public void onClick(View v) {
		owner.openMenu();
		owner.dismissIntro();
	}

}
