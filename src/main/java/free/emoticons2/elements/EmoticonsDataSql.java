/*
 * Supplies the concrete schema for EmoticonsDatabase: a private database file whose table is keyed
 * by a sticker id and has two text columns, time and lastused.
 */
package free.emoticons2.elements;

import android.content.Context;

public class EmoticonsDataSql extends EmoticonsDatabase {

	private static final String sub_datas[] = new String[]{"time", "lastused"};
	
	public EmoticonsDataSql(Context context) {
		super(context);
	}
	
	public String getDatabaseName() {
		return "asemoticons.db";
	}

	public String getTableName() {
		return "chatstickerdatas";
	}

	public String getMainProperty() {
		return "stickerid";
	}
	
	public String getSubPropertyAt(int index) {
		return sub_datas[index];
	}
	
	public int getSubPropertyCount() {
		return sub_datas.length;
	}
	
}
