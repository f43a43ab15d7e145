// Stand-in for Umeng's social service factory (UMServiceFactory): a(descriptor) gives the comment service.
package com.umeng.socialize.controller;

public class a_2 {

	public static UMSocialService a(String descriptor) {
		return new UMSocialService();
	}
}
