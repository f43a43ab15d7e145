// Stand-in for Umeng's social comment service: a plain service, posting a comment sends nothing.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.bean.UMComment;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {

	public void a(Context context, UMComment comment, SocializeListeners.MulStatusListener listener) {
	}
}
