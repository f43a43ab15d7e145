/*
 * Feeds inline JSON to ContentParser. In articles, "[]" markers and empty strings become empty
 * values. A category whose default time is "[]" gets 08:00, and preferences are initialised before
 * that parse because TestSupport clears the static preferences before each test.
 */
package org.drarolor.newsapp.data;

import static org.junit.Assert.assertEquals;

import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.model.NewsItem;
import org.drarolor.newsapp.util.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentParserTest extends TestSupport {

	@Test
	public void emptyMarkersBecomeEmptyValuesAndTheDefaultTime() {
		ContentParser parser = new ContentParser();
		NewsItem item = parser.parseArticles("{\"contents\":[{\"content_id\":\"1\",\"publish_date\":\"2020-01-01 00:00:00\","
				+ "\"create_date\":\"\",\"category_id\":\"1\",\"content_title\":\"标题\",\"content_type\":\"article\","
				+ "\"content_image\":\"\",\"content_image_thumb\":\"[]\",\"content_author\":\"[]\",\"content_source\":\"[]\","
				+ "\"update_time\":\"0\",\"content_brief_intro\":\"\",\"group_name\":\"[]\",\"group_order\":\"[]\"}]}").get(0);
		// no group: not a special subject
		assertEquals("", item.getGroupName());
		// Thumbnail, author and source were all "[]" in the input, and each comes back as an empty
		// string.
		assertEquals("", item.getImageThumb());
		assertEquals("", item.getAuthor());
		assertEquals("", item.getSource());

		AppUtils.initPreferences(RuntimeEnvironment.getApplication());
		assertEquals("08:00", parser.parseCategories("{\"category\":[{\"category_id\":\"1\",\"category_name\":\"要闻\","
				+ "\"category_image\":\"\",\"category_is_default\":\"1\",\"category_default_time\":\"[]\"}]}").get(0).getDefaultTime());
	}
}
