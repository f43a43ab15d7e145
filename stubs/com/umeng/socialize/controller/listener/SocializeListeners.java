// Stand-in for Umeng's social listeners: MulStatusListener, a() on start, a(platform, status, entity) on completion.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.e;
import com.umeng.socialize.bean.m;

public class SocializeListeners {

	public interface MulStatusListener {

		void a();

		void a(e platform, int status, m entity);
	}
}
