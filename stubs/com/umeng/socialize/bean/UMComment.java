// Stand-in for Umeng's social comment: a is its text.
package com.umeng.socialize.bean;

public class UMComment {
	public String a;
}
