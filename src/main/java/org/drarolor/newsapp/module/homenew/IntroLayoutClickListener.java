/*
 * Tapping anywhere on the intro overlay opens the menu and then dismisses the intro, the same way
 * the intro image does.
 */
package org.drarolor.newsapp.module.homenew;

import android.view.View;

class IntroLayoutClickListener implements View.OnClickListener{
	final HomeMenuController owner;

	IntroLayoutClickListener(HomeMenuController o){owner=o;}
	@Override
	public void onClick(View v) {
		owner.openMenu();
		owner.dismissIntro();
	}
}
