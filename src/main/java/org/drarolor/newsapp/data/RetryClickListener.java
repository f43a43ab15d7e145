/*
 * On click, invokes the owning task's callback onAllowed, ignoring the clicked view.
 */
package org.drarolor.newsapp.data;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
	final NetworkCheckTask task;
	
	RetryClickListener(NetworkCheckTask task){
		this.task = task;
	}
	
	@Override
	public void onClick(View v) {
		task.callback.onAllowed();
	}
	
}
