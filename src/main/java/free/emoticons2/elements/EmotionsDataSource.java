/*
 * Describes a table's layout: its file, table, unique key column and ordered extra columns.
 */
package free.emoticons2.elements;

public interface EmotionsDataSource {
	public String getDatabaseName();
	public String getTableName();
	public String getMainProperty();
	public int getSubPropertyCount();
	public String getSubPropertyAt(int index);
}
