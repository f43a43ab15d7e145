// Stand-in for Umeng's developer reply (DevReply): b() is its text.
package com.umeng.fb.a;

public class d {
	private final String content;

	public d(String content) {
		this.content = content;
	}

	public String b() {
		return content;
	}
}
