/*
 * Exercises SearchHistoryManager on the app database. Search history is kept per keyword and
 * search type: saving a keyword again under the same type replaces its entry and time, and lists
 * come back newest first. Authors and sources are KeyValue rows with the name as key and the id as
 * value. They can be found by part of the name, and inserting the same list twice adds no
 * duplicates.
 */
package org.drarolor.newsapp.database;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import org.drarolor.newsapp.TestSupport;
import org.drarolor.newsapp.model.KeyValue;
import org.drarolor.newsapp.model.Notice;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryManagerTest extends TestSupport {

	private static Notice history(String keyword, String type, long time) {
		Notice notice = new Notice();
		notice.setKeyword(keyword);
		notice.setSearchType(type);
		notice.setSearchTimeMillis(time);
		return notice;
	}

	/**
	 * The name goes in the key and the id in the value, which is why findAuthor's getValue gives
	 * "2".
	 */
	private static KeyValue name(String id, String name) {
		KeyValue value = new KeyValue();
		value.setValue(id);
		value.setKey(name);
		return value;
	}

	@Test
	public void savingAKeywordAgainReplacesItAndTypesStayApart() {
		SearchHistoryManager manager = new SearchHistoryManager(RuntimeEnvironment.getApplication());
		manager.saveSearchHistory(history("春风", "content_title", 1));
		manager.saveSearchHistory(history("过年", "content_title", 2));
		// The same keyword and type as the first save, so the title list stays at two entries,
		// with this one first at time 3.
		manager.saveSearchHistory(history("春风", "content_title", 3));
		manager.saveSearchHistory(history("李明", "content_author", 4));

		ArrayList<Notice> titles = manager.getSearchHistoryByType("content_title");
		assertEquals(2, titles.size());
		assertEquals("春风", titles.get(0).getKeyword());
		assertEquals(3, titles.get(0).getSearchTimeMillis());
		assertEquals("过年", titles.get(1).getKeyword());
		assertEquals(1, manager.getSearchHistoryByType("content_author").size());

		// A single clear removes history of every type.
		manager.clearNewSearchHistory();
		assertEquals(0, manager.getSearchHistoryByType("content_title").size());
		assertEquals(0, manager.getSearchHistoryByType("content_author").size());
	}

	@Test
	public void savingAKeywordUnderOneTypeKeepsItUnderTheOther() {
		SearchHistoryManager manager = new SearchHistoryManager(RuntimeEnvironment.getApplication());
		manager.saveSearchHistory(history("李明", "content_title", 1));
		manager.saveSearchHistory(history("李明", "content_author", 2));
		// Saving under content_title again replaces only the title entry. The author entry from
		// time 2 stays.
		manager.saveSearchHistory(history("李明", "content_title", 3));
		ArrayList<Notice> batch = new ArrayList<>();
		batch.add(history("李明", "content_title", 4));
		// A batch save replaces in the same way, leaving one title entry with time 4.
		manager.saveSearchHistories(batch);

		assertEquals(4, manager.getSearchHistoryByType("content_title").get(0).getSearchTimeMillis());
		assertEquals(1, manager.getSearchHistoryByType("content_title").size());
		ArrayList<Notice> authors = manager.getSearchHistoryByType("content_author");
		assertEquals(1, authors.size());
		assertEquals(2, authors.get(0).getSearchTimeMillis());
	}

	@Test
	public void authorsAndSourcesAreFoundByPartOfTheirName() {
		SearchHistoryManager manager = new SearchHistoryManager(RuntimeEnvironment.getApplication());
		ArrayList<KeyValue> authors = new ArrayList<>();
		authors.add(name("1", "李明"));
		authors.add(name("2", "王芳"));
		manager.insertAuthors(authors);
		ArrayList<KeyValue> sources = new ArrayList<>();
		sources.add(name("1", "新华社"));
		sources.add(name("2", "人民网"));
		manager.insertSources(sources);
		// The second insert of the same sources leaves the count at two.
		manager.insertSources(sources);

		assertEquals(2, manager.getAllSources().size());
		// A single character inside a name is enough to match it.
		assertEquals("李明", manager.searchAuthors("明", "content_author").get(0).getKey());
		assertEquals("2", manager.findAuthor("芳", "content_author").getValue());
		assertEquals("人民网", manager.findSource("人民", "content_source").getKey());
		// A name with no match gives an empty list.
		assertEquals(0, manager.searchSources("央视", "content_source").size());

		manager.clearAuthors();
		manager.clearSources();
		assertEquals(0, manager.getAllAuthors().size());
		assertEquals(0, manager.getAllSources().size());
	}
}
