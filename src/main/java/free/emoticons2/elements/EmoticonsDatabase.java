/*
 * Stores string rows keyed by a unique main column in an app-private SQLite database, using the
 * layout that a subclass supplies through the EmotionsDataSource methods. The constructor opens
 * the database and tries to create the table. updateDatas inserts or updates a row,
 * getDataByMainPrpt reads one back in sub-column order, and getAllId lists the keys. All of them
 * use the myDataBase handle opened in the constructor.
 */
package free.emoticons2.elements;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import free.tools.Func;

import java.util.ArrayList;
import java.util.List;

public abstract class EmoticonsDatabase implements EmotionsDataSource {

	private static final String MAIN_PROPERTY_TYPE="TEXT UNIQUE NOT NULL";
	private static final String OTHER_PROPERTY_TYPE="TEXT";
	
	SQLiteDatabase myDataBase;

	/** create table */
	public EmoticonsDatabase(Context context) {
		// Calls subclass methods from the constructor, so their results must not depend on
		// subclass instance fields, which are not yet set.
		myDataBase = context.openOrCreateDatabase(getDatabaseName(),
				Context.MODE_PRIVATE, null);
		StringBuffer sqlStr = new StringBuffer();
		sqlStr.append("CREATE TABLE ");
		sqlStr.append(getTableName());
		sqlStr.append("(");
		sqlStr.append(getMainProperty());
		sqlStr.append(" ");
		sqlStr.append(MAIN_PROPERTY_TYPE);
		for (int i = 0; i < getSubPropertyCount(); i++) {
			sqlStr.append(",");
			sqlStr.append(getSubPropertyAt(i));
			sqlStr.append(" ");
			sqlStr.append(OTHER_PROPERTY_TYPE);
		}
		sqlStr.append(");");
		// Once the table exists, CREATE TABLE throws, and the exception is only printed.
		try {
			myDataBase.execSQL(sqlStr.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/** update property */
	public void updateDatas(String mainPrpt, String[] datas) {
		// Needs one entry per sub column, and a shorter array is ignored. Null or empty entries
		// are left out so they don't overwrite stored values.
		if (datas.length < getSubPropertyCount()) return;
		
		ContentValues values = new ContentValues();
		for (int i = 0; i < getSubPropertyCount(); i++) {
			if (datas[i] != null && datas[i].length() > 0) {
				values.put(getSubPropertyAt(i), datas[i]);
			}
		}
		
		Cursor cursor = null;
		try {
			cursor = myDataBase.query(getTableName(), null,
					getMainProperty() +"=?", new String[]{mainPrpt},
					null, null, null);
        } catch (Exception e) {
        	e.printStackTrace();
		}
		// If a matching row exists, only the supplied columns are updated, or nothing happens if
		// none were supplied. Otherwise a new row keyed by mainPrpt is inserted.
		if (cursor != null && cursor.getCount() > 0 && cursor.getColumnCount() > 1) {
			cursor.close();
			if (values.size() > 0) myDataBase.update(getTableName(), values,
					getMainProperty() +"=?", new String[]{mainPrpt});
		} else {
			if (cursor != null) cursor.close();
			values.put(getMainProperty(), mainPrpt);
			myDataBase.insert(getTableName(), null, values);
		}
	}
	
	/** get property by mainPrpt */
	public String[] getDataByMainPrpt(String mainPrpt) {
		Cursor cursor = null;
		try {
			cursor = myDataBase.query(getTableName(), null,
					getMainProperty() +"=?", new String[]{mainPrpt},
					null, null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null && cursor.getCount() > 0 && cursor.getColumnCount() > 1) {
			cursor.moveToFirst();
			String[] ss = new String[getSubPropertyCount()];
			StringBuffer sb = new StringBuffer();
			sb.append("(");
			boolean allNull = true;
			for (int i = 0; i < ss.length; i++) {
				ss[i] = cursor.getString(cursor.getColumnIndex(getSubPropertyAt(i)));
				// A value stored as the text "null" counts as missing. If every column is missing,
				// the method returns null, just as it does when no row matches.
				if (ss[i] != null && !"null".equalsIgnoreCase(ss[i])) {
					allNull = false;
				}
				sb.append(getSubPropertyAt(i));
				sb.append(" = ");
				sb.append(ss[i]);
				if (i < ss.length-1) sb.append(", ");
			}
			sb.append(")");
			cursor.close();
			
			if (allNull) {
				Func.DeBugSword("assql getdata mainPrpt="+mainPrpt+" data="+null);
				return null;
			} else {
				Func.DeBugSword("assql getdata mainPrpt="+mainPrpt+" data="+sb.toString());
				return ss;
			}
		} else {
			if (cursor != null) cursor.close();
			return null;
		}
	}
	/** return all main property */
	public List<String> getAllId() {
		return getAllId(null, false);
	}
	/** return all main property */
	public List<String> getAllId(String order, boolean ascend) {
		return getAllId(order, ascend, null, null);
	}
	/** return all main property */
	public List<String> getAllId(String order, boolean ascend, String selection, String [] selectionArgs) {
		List<String> list = new ArrayList<String>();
		// order is a column name; for example, "time" with ascend false becomes "time DESC".
		if (order != null && order.length()>0) {
			if (ascend) {
				order = order+" ASC";
			} else {
				order = order+" DESC";
			}
		} else {
			order = null;
		}
		// An empty selection drops its arguments too, so all rows are read.
		if (selection == null || selection.length()==0) {
			selection = null;
			selectionArgs = null;
		}
		Cursor cursor = myDataBase.query(getTableName(), null,
				selection, selectionArgs,
				null, null, order);
		if (cursor != null) {
			// Column 0 is the main property, since the table creates it first.
			if (cursor.moveToFirst()) {
				list.add(cursor.getString(0));
			}
			while (cursor.moveToNext()) {
				list.add(cursor.getString(0));
			}
			cursor.close();
		}
		return list;
	}
	
	
}
