/*
 * Robolectric tests for EmoticonsDataSql, checking how rows are written, read and listed. Each
 * test relies on starting from an empty table.
 */
package free.emoticons2.elements;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EmoticonsDataSqlTest {

	/**
	 * Each test gets a fresh instance on the test application.
	 */
	EmoticonsDataSql sql = new EmoticonsDataSql(RuntimeEnvironment.getApplication());
	
	@Test
	public void storesReadsAndListsStickers() {
		sql.updateDatas("a", new String[]{"1", "10"});
		sql.updateDatas("b", new String[]{"2", "20"});
		// A second instance opens the same table and keeps its rows.
		EmoticonsDataSql again = new EmoticonsDataSql(RuntimeEnvironment.getApplication());
		assertArrayEquals(new String[]{"2", "20"}, again.getDataByMainPrpt("b"));
		assertEquals(Arrays.asList("a", "b"), again.getAllId());
	}
	
	@Test
	public void updateSkipsAbsentEntriesAndShortArrays() {
		sql.updateDatas("a", new String[]{"1", "10"});
		// Empty and null entries are skipped per column, so only the non-empty values overwrite:
		// the row goes from ("1","10") to ("1","11") to ("2","11").
		sql.updateDatas("a", new String[]{"", "11"});
		sql.updateDatas("a", new String[]{"2", null});
		assertArrayEquals(new String[]{"2", "11"}, sql.getDataByMainPrpt("a"));
		// An array with fewer than two entries changes nothing and does not create a new row.
		sql.updateDatas("a", new String[]{"3"});
		sql.updateDatas("c", new String[]{"3"});
		assertArrayEquals(new String[]{"2", "11"}, sql.getDataByMainPrpt("a"));
		assertEquals(Arrays.asList("a"), sql.getAllId());
	}
	
	@Test
	public void getDataIsNullForMissingOrAbsentValues() {
		assertNull(sql.getDataByMainPrpt("x"));
		// A row whose values are all absent is still listed, but it reads as null; "NULL" and
		// "null" count as absent too.
		sql.updateDatas("a", new String[]{null, ""});
		sql.updateDatas("b", new String[]{"NULL", "null"});
		assertEquals(Arrays.asList("a", "b"), sql.getAllId());
		assertNull(sql.getDataByMainPrpt("a"));
		assertNull(sql.getDataByMainPrpt("b"));
	}
	
	@Test
	public void getAllIdSortsAndFilters() {
		sql.updateDatas("a", new String[]{"2", "x"});
		sql.updateDatas("b", new String[]{"1", "y"});
		sql.updateDatas("c", new String[]{"3", "y"});
		// Rows sort on the named column, ascending or descending.
		assertEquals(Arrays.asList("b", "a", "c"), sql.getAllId("time", true));
		assertEquals(Arrays.asList("c", "a", "b"), sql.getAllId("time", false));
		// The selection and its arguments filter rows, here to those with lastused "y".
		assertEquals(Arrays.asList("c", "b"), sql.getAllId("time", false, "lastused=?", new String[]{"y"}));
		// An empty order and an empty selection ignore the arguments and return all ids in
		// insertion order.
		assertEquals(Arrays.asList("a", "b", "c"), sql.getAllId("", true, "", new String[]{"y"}));
	}
	
}
